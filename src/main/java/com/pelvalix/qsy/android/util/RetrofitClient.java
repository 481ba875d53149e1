/*
 * Lazily created shared HTTP client that builds a Retrofit instance when initRetrofit supplies a
 * base URL. It then sends asynchronous GET and POST requests through ApiService and passes the raw
 * body string or an error message to an HttpCallback. initRetrofit must run first; until it
 * succeeds, get and post only report an error. Requests pass through HeaderInterceptor and then
 * SignInterceptor, and parsing the body is left to the caller.
 */
package com.pelvalix.qsy.android.util;

import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.network.HttpCallback;
import com.pelvalix.qsy.android.task.ApiService;
import com.pelvalix.qsy.android.task.HeaderInterceptor;
import com.pelvalix.qsy.android.task.SignInterceptor;

import java.net.Proxy;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private Retrofit retrofit = null;

    public static RetrofitClient instance;

    /**
     * Double-checked locking on the class object creates the single instance on the first call.
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    /* 请设置baseUrl:包括协议、主机名、端口号.
     * @param connTimeout 设置链接超时时间(秒), 默认为8秒
     */
    public void initRetrofit(String base_url, int connTimeout) {
        // An empty base_url leaves any earlier Retrofit instance in place. Retrofit's builder also
        // rejects a base URL whose path does not end in a slash.
        if (base_url.isEmpty()) {
            return;
        }
        // Zero selects 8 seconds, which is used for the connect, write and read timeouts alike.
        if (connTimeout == 0) {
            connTimeout = 8;
        }
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so SignInterceptor sees the
        // request after HeaderInterceptor has processed it.
        httpClientBuilder.addInterceptor(new HeaderInterceptor());
        httpClientBuilder.addInterceptor(new SignInterceptor());

        httpClientBuilder.connectTimeout(connTimeout, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(connTimeout, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(connTimeout, TimeUnit.SECONDS);
        // With logging off, Proxy.NO_PROXY makes connections go direct and ignores any system
        // proxy. With logging on, the default proxy selection applies.
        if (!AppApplication.logEnabled) {
            DebugLog.debug("pelvalix_proxy:no_proxy");
            httpClientBuilder.proxy(Proxy.NO_PROXY);
        } else {
            DebugLog.debug("pelvalix_proxy:can_proxy");
        }

        retrofit = new Retrofit.Builder()
                .baseUrl(base_url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClientBuilder.build())
                .build();
    }

    public void get(String path, final HttpCallback callback) {
        if (retrofit == null) {
            callback.onError("请设置baseUrl!");
            return;
        }

        // A new ApiService proxy is created for each call. enqueue runs the request off the
        // calling thread, and on Android Retrofit delivers the callback on the main thread.
        ApiService service = retrofit.create(ApiService.class);
        Call<ResponseBody> req = service.get(path);
        req.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onError(t.getMessage());
                call.cancel();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For a non-2xx response body() is null, so the resulting NullPointerException
                    // is caught and reported through onError.
                    String rspString = response.body().string();
                    callback.onSuccess(rspString);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(e.getMessage());
                }
                call.cancel();
            }
        });
    }

    public void post(String path, Map<String, String> datas, final HttpCallback callback) {
        if (retrofit == null) {
            callback.onError("请设置baseUrl!");
            return;
        }

        ApiService service = retrofit.create(ApiService.class);
        // A null map is reported through onError and no request is sent.
        if (datas == null) {
            callback.onError("参数集不能为空!");
            return;
        }
        Call<ResponseBody> req = service.post(path, datas);
        req.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onError(t.getMessage());
                call.cancel();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String rspString = response.body().string();
                    callback.onSuccess(rspString);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(e.getMessage());
                }
                call.cancel();
            }
        });
    }
}
