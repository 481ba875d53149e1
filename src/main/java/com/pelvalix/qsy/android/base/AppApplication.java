package com.pelvalix.qsy.android.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelvalix.qsy.android.api.ApiConfig;
import com.pelvalix.qsy.android.model.bean.SettingsBean;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.PreferenceUtil;
import com.pelvalix.qsy.android.util.RetrofitClient;

import okhttp3.HttpUrl;

/**
 * Holds the process-wide state: context, main handler, cloud settings and the customer-service keys.
 */
public class AppApplication extends Application {

    public static AppApplication instance;
    public static Context appContext;
    public static Handler mainHandler;
    /** Replaced by the cloud settings on start; the default lets screens read it before that. */
    public static SettingsBean settings = new SettingsBean();
    public static String versionCode = "";
    public static boolean logEnabled = false;
    public static boolean isDebugMode = false;
    public static int launchCount = 0;
    public static String token = "";
    public static String userId = "";

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        versionCode = String.valueOf(ActivityNavigator.getVersionCode(this));
        // "open_log" is stored by the splash screen's hidden switch and takes effect on the next start.
        logEnabled = PreferenceUtil.getBoolean(this, "open_log");
        // The base is the API host, since some paths are given relative to it ("api/orders/...").
        RetrofitClient.getInstance().initRetrofit(HttpUrl.get(ApiConfig.apiRoot).resolve("/").toString(), 0);
    }

    /** Runs once the privacy terms are agreed; the analytics, ad and push SDKs here need no set-up. */
    public void initThirdParty() {
    }
}
