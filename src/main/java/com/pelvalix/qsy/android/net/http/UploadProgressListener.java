package com.pelvalix.qsy.android.net.http;

/** Hears how an upload goes, on the main thread: bytes sent, total, their fraction and bytes per second. */
public interface UploadProgressListener {
    void onProgress(long current, long total, float progress, float speed);
}
