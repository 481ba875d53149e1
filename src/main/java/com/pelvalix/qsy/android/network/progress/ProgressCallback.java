package com.pelvalix.qsy.android.network.progress;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hears a transfer's progress: as a Retrofit callback (bytes of the body read), or from
 * DownloadManager.download (bytes done, total, fraction and speed in bytes per second).
 */
public class ProgressCallback<T> implements Callback<T> {

    public void onSuccess(Call<T> call, Response<T> response) {
    }

    public void onProgress(long total, long progress) {
    }

    public void onProgress(long done, long total, float progress, float bytesPerSecond) {
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onSuccess(call, response);
    }
}
