/*
 * Retrofit interface with two raw calls: get fetches a full URL, and post sends params as a
 * URL-encoded form; both return the unparsed ResponseBody.
 */
package com.pelvalix.qsy.android.task;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    Call<ResponseBody> get(@Url String url);

    @POST
    @FormUrlEncoded
    Call<ResponseBody> post(@Url String url, @FieldMap Map<String, String> params);

}
