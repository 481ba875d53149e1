package com.pelvalix.qsy.android.network.download;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/** Streams a file from a full URL. */
public interface ApiService {

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);
}
