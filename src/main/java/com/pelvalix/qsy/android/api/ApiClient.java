/*
 * Wraps the app's backend calls as static methods that each build a URL from ApiConfig.apiRoot
 * plus a path and query, then hand it to doGet, or to doPost for the video-process upload. Both
 * pass the request to the shared RetrofitClient with a GetCallback or PostCallback. That callback
 * logs the reply and reposts it on AppApplication.mainHandler, so the ResultListener runs on the
 * main thread and gets the code 0 that every caller passes. downloadApk builds its own
 * progress-reporting Retrofit service, saves the body as base.apk in the app's files directory and
 * starts its install.
 */
package com.pelvalix.qsy.android.api;

import android.text.TextUtils;

import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.network.HttpCallback;
import com.pelvalix.qsy.android.network.download.ApiService;
import com.pelvalix.qsy.android.network.download.ProgressResponseBody;
import com.pelvalix.qsy.android.network.progress.ProgressCallback;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.Base64Util;
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.util.RetrofitClient;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.wxapi.WxConfig;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static void wxLogin(String wxCode, ResultListener listener) {
        ServiceHelper.getDeviceId();
        // wxCode is appended unencoded, so it must already be URL-safe.
        String url = ApiConfig.apiRoot + "users/wx_login?code=" + wxCode + "&appId=" + WxConfig.appId;
        doGet(url, listener, 0);
    }

    public static void sendSmsCode(String phoneString, ResultListener listener) {
        String url = ApiConfig.apiRoot + "users/send_yzm?mobile=" + phoneString;
        doGet(url, listener, 0);
    }

    public static void smsLogin(String phoneString, String yzmCode, ResultListener listener) {
        ServiceHelper.getDeviceId();
        String url = ApiConfig.apiRoot + "users/sms_login?mobile=" + phoneString + "&code=" + yzmCode;
        doGet(url, listener, 0);
    }

    /**
     * Joins url and query with '?', so url must not already carry a query; with no listener the
     * reply is logged and then dropped.
     */
    public static void getWithQuery(String url, String query) {
        doGet(url + "?" + query, null, 0);
    }

    public static void getAppRecommend(ResultListener listener) {
        String url = ApiConfig.apiRoot + "soft/app_recommend";
        doGet(url, listener, 0);
    }

    public static void getVersion(ResultListener listener) {
        AppApplication.appContext.getPackageName();
        String url = ApiConfig.apiRoot + "soft/version";
        doGet(url, listener, 0);
    }

    public static void getPrivacy(ResultListener listener) {
        ServiceHelper.getUmengChannel(AppApplication.appContext);
        String url = ApiConfig.apiRoot + "soft/privacy";
        doGet(url, listener, 0);
    }

    public static void getAgreement(ResultListener listener) {
        ServiceHelper.getUmengChannel(AppApplication.appContext);
        String url = ApiConfig.apiRoot + "soft/agreement";
        doGet(url, listener, 0);
    }

    public static void markFeedbackReplyRead(String sid) {
        String url = ApiConfig.apiRoot + "users/feedback_reply_read?sid=" + sid;
        doGet(url, null, 0);
    }

    public static void deleteAccount(String session, ResultListener listener) {
        ServiceHelper.getDeviceId();
        String url = ApiConfig.apiRoot + "users/delete_account";
        doGet(url, listener, 0);
    }

    public static void getFeedbackList(ResultListener listener) {
        ServiceHelper.getUmengChannel(AppApplication.appContext);
        String url = ApiConfig.apiRoot + "users/feedback_list";
        doGet(url, listener, 0);
    }

    public static void getSupportMe(ResultListener listener) {
        String url = ApiConfig.apiRoot + "users/support_me";
        doGet(url, listener, 0);
    }

    public static void createOrder(int prodId, ResultListener listener) {
        // pay_type is fixed at 2 here; createOrderWithPayType lets the caller choose it.
        String url = ApiConfig.apiRoot + "orders/create?price_id=" + prodId + "&pay_type=2";
        doGet(url, listener, 0);
    }

    public static void createOrderWithPayType(int prodId, int payType, ResultListener listener) {
        String url = ApiConfig.apiRoot + "orders/create?price_id=" + prodId + "&pay_type=" + payType;
        doGet(url, listener, 0);
    }

    public static void logout(String userInfo, ResultListener listener) {
        String deviceId = ServiceHelper.getDeviceId();
        // Unlike the other builders here, logout puts the soft name, the device id and the given
        // session into its query.
        String url = ApiConfig.apiRoot + "users/logout?soft=" + getSoftName() + "&device_id=" + deviceId + "&session=" + userInfo;
        doGet(url, listener, 0);
    }

    public static void checkLogin(ResultListener listener) {
        ServiceHelper.getDeviceId();
        String url = ApiConfig.apiRoot + "users/check_login";
        doGet(url, listener, 0);
    }

    public static void getUserInfo(ResultListener listener) {
        String url = ApiConfig.apiRoot + "users/info";
        doGet(url, listener, 0);
    }

    public static void submitFeedback(String content, String contact, ResultListener listener) {
        ServiceHelper.getUmengChannel(AppApplication.appContext);
        ServiceHelper.getDeviceId();
        // Both free-text values go through encodeParam, so spaces, '&' or non-ASCII text in them
        // cannot split or break the query.
        String url = ApiConfig.apiRoot + "soft/feedback?content=" + encodeParam(content) + "&contact=" + encodeParam(contact);
        doGet(url, listener, 0);
    }

    public static void submitVideoProcess(String videoInfo, ResultListener listener) {
        // The info string is Base64-encoded and sent as the form field data in a POST body rather
        // than in the URL.
        String base64Data = Base64Util.encodeBase64(videoInfo);
        String url = ApiConfig.apiRoot + "soft/video_process";
        Map<String, String> params = new HashMap<>();
        params.put("data", base64Data);
        doPost(url, params, listener, 0);
    }

    public static void queryPayStatus(String orderId, ResultListener listener) {
        String url = ApiConfig.apiRoot + "orders/pay_status?order_no=" + orderId;
        doGet(url, listener, 0);
    }

    public static void getProducts(ResultListener listener) {
        String url = ApiConfig.apiRoot + "orders/products";
        doGet(url, listener, 0);
    }

    public static void getSettings(ResultListener listener) {
        ServiceHelper.getUmengChannel(AppApplication.appContext);
        String url = ApiConfig.apiRoot + "soft/settings";
        doGet(url, listener, 0);
    }

    /**
     * Fixed soft identifier that logout sends.
     */
    private static String getSoftName() {
        return "qushuiyin";
    }

    // Percent-encodes a query value; null is passed through unchanged.
    private static String encodeParam(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Reached only if the platform lacks UTF-8; the raw value is then used unencoded.
            return value;
        }
    }

    /**
     * Receives a request's outcome on the main thread together with the code given to doGet or
     * doPost; in the callbacks shown here onError always gets an empty message.
     */
    public interface ResultListener {

        void onSuccess(String data, int code);

        void onError(String message, int code);

    }

    /**
     * Used only by downloadApk: onProgress gets whole percentages, onSuccess an empty string, and
     * onError a message.
     */
    public interface DownloadCallback {

        void onSuccess(String filePath);

        void onError(String error);

        void onProgress(int progress);

    }

    /**
     * Adapts RetrofitClient's HttpCallback to a ResultListener and moves each result onto the main
     * thread; it keeps the listener and code so the posted runnables can use them.
     */
    private final static class GetCallback implements HttpCallback {

        final ResultListener listener;
        final int code;

        GetCallback(ResultListener listener, int code) {
            this.listener = listener;
            this.code = code;
        }

        @Override
        public void onSuccess(final String jsonString) {
            DebugLog.debug("HttpClient:" + jsonString);
            AppApplication.mainHandler.post(new SuccessRunnable(jsonString));
        }

        @Override
        public void onError(String error) {
            // The error text is not passed on; the listener only learns that the call failed, plus
            // its code.
            AppApplication.mainHandler.post(new ErrorRunnable());
        }

        private final class SuccessRunnable implements Runnable {
            final String data;

            SuccessRunnable(String data) {
                this.data = data;
            }

            @Override
            public void run() {
                // An empty body counts as a failure. onError here is the enclosing callback's
                // method, which posts an ErrorRunnable, so the listener's onError runs on a later
                // main-loop turn. With no listener, both paths end by doing nothing.
                if (TextUtils.isEmpty(data) || listener == null) {
                    onError("");
                } else {
                    listener.onSuccess(data, code);
                }
            }
        }

        private final class ErrorRunnable implements Runnable {
            @Override
            public void run() {
                // Calls such as markFeedbackReplyRead pass no listener, so their outcome is
                // dropped here.
                if (listener != null) {
                    listener.onError("", code);
                }
            }
        }

    }

    /**
     * Handles POST replies the same way GetCallback handles GET replies; only the log prefix
     * differs.
     */
    private final static class PostCallback implements HttpCallback {

        final ResultListener listener;

        final int code;

        PostCallback(ResultListener listener, int code) {
            this.listener = listener;
            this.code = code;
        }

        @Override
        public void onSuccess(String jsonString) {
            DebugLog.debug("HttpClient:POST_RESULT:" + jsonString);
            AppApplication.mainHandler.post(new PostSuccessRunnable(jsonString));
        }

        @Override
        public void onError(String error) {
            AppApplication.mainHandler.post(new PostErrorRunnable());
        }

        private final class PostSuccessRunnable implements Runnable {

            final String data;

            PostSuccessRunnable(String data) {
                this.data = data;
            }

            @Override
            public void run() {
                // As in GetCallback, an empty body or a missing listener is routed through
                // onError, which reposts to the main thread.
                if (TextUtils.isEmpty(data) || listener == null) {
                    onError("");
                } else {
                    listener.onSuccess(data, code);
                }
            }
        }

        private final class PostErrorRunnable implements Runnable {

            @Override
            public void run() {
                if (listener != null) {
                    listener.onError("", code);
                }
            }
        }

    }

    private static void doGet(String url, ResultListener listener, int code) {
        DebugLog.debug("HttpClient:" + url);
        // Each request gets a fresh callback carrying its own listener and code, so concurrent
        // requests share no callback state.
        RetrofitClient.getInstance().get(url, new GetCallback(listener, code));
    }

    private static void doPost(String url, Map<String, String> params, ResultListener listener, int code) {
        DebugLog.debug("HttpClient:POST:" + url);
        RetrofitClient.getInstance().post(url, params, new PostCallback(listener, code));
    }

    public static void downloadApk(String url, final DownloadCallback listener) {
        // Every download lands at this one path, so a new download replaces the previous file.
        final String path = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/base.apk";
        ProgressCallback<ResponseBody> callback = new ProgressCallback<ResponseBody>() {

            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    InputStream is = response.body().byteStream();
                    is.available();
                    File file = new File(path);
                    // Removes the file left by an earlier download before the new one is written.
                    if (file.exists()) {
                        file.delete();
                    }
                    FileOutputStream fos = new FileOutputStream(file);
                    BufferedInputStream bis = new BufferedInputStream(is);
                    byte[] buffer = new byte[1024];
                    int len;
                    // Copies the body in 1024-byte chunks until read returns -1 at the end of the
                    // stream.
                    while ((len = bis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.flush();
                    fos.close();
                    bis.close();
                    is.close();
                    // The install starts only after the file is fully written and closed, and
                    // before the listener hears of success.
                    ActivityNavigator.installApk("", path);
                    DebugLog.debug("onSuccess is done");
                    AppApplication.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess("");
                            }
                        }
                    });
                } catch (IOException e) {
                    // Any read or write failure reports a fixed network-failure message instead of
                    // the exception text.
                    e.printStackTrace();
                    AppApplication.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError("下载失败！请检测网络是否通畅！");
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, final Throwable t) {
                // Transport failures pass the throwable's message straight to the listener.
                DebugLog.debug("onFailure=" + t.getMessage());
                AppApplication.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onError(t.getMessage());
                        }
                    }
                });
            }

            // Holds the last percentage sent, so each whole percent is posted at most once; a new
            // callback is built per download, so downloads do not share it.
            private int lastP = 0;

            @Override
            public void onProgress(long total, long progress) {
                super.onProgress(total, progress);
                // The percentage is progress over total times 100, truncated: 500 of 2000 bytes
                // gives 25, and 1999 of 2000 gives 99 until the last byte makes it 100.
                final int p = (int) (((float) progress / total) * 100);
                if (lastP != p) {
                    lastP = p;
                    AppApplication.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onProgress(p);
                            }
                        }
                    });
                }
            }
        };
        // The same callback is used twice: createService wires it into the response body for
        // progress, and enqueue gets it for success or failure.
        createService(callback).download(url).enqueue(callback);
    }

    private static <T> ApiService createService(final ProgressCallback<T> callback) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // With logging off, the client connects directly and ignores any system proxy; with
        // logging on, it uses the default proxy settings.
        if (!AppApplication.logEnabled) {
            DebugLog.debug("net_proxy:no_proxy");
            builder.proxy(Proxy.NO_PROXY);
        } else {
            DebugLog.debug("net_proxy:can_proxy");
        }
        // Wraps every response body so that reading the stream in onSuccess drives onProgress as
        // bytes arrive.
        builder.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                okhttp3.Response response = chain.proceed(chain.request());
                return response.newBuilder().body(new ProgressResponseBody<>(response.body(), callback)).build();
            }
        });
        // A new service is built for each download, with apiRoot as the base URL, which Retrofit
        // requires to end in '/'.
        return new Retrofit.Builder().baseUrl(ApiConfig.apiRoot).client(builder.build()).addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
    }

}
