/*
 * Static helpers for app-wide state and window styling. The device id, session string and VIP
 * level live in preferences read through PreferenceUtil with the application context, while tap
 * throttling keeps one static timestamp shared by every caller. Of the status-bar methods, the
 * three that call setSystemUiVisibility replace its flags rather than add to them, so the last one
 * called wins.
 */
package com.pelvalix.qsy.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.view.KefuDialog;

import java.util.UUID;

/**
 * Device and session identity, the VIP flag, tap throttling, customer service and status-bar styles.
 */
public class ServiceHelper {

    /**
     * Time of the last isRapidTap call in milliseconds; starting at 0 makes the first call return
     * false, and one value covers taps on every control.
     */
    private static long lastTapTime = 0;

    public static String getDeviceId() {
        String id = PreferenceUtil.getString(AppApplication.appContext, "device_id");
        // An empty stored id means none has been made yet; a random UUID without hyphens (32 hex
        // characters) is saved so later calls return the same one.
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            PreferenceUtil.putString(AppApplication.appContext, "device_id", id);
        }
        return id;
    }

    /** The channel from the manifest's UMENG_CHANNEL meta-data, or "official". */
    public static String getUmengChannel(Context context) {
        try {
            // GET_META_DATA is needed for metaData to be filled; without it the bundle is null and
            // "official" is returned.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.getString("UMENG_CHANNEL") != null) {
                return meta.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "official";
    }

    public static String readSessionData() {
        return PreferenceUtil.getString(AppApplication.appContext, "session");
    }

    public static void saveSessionData(String session) {
        PreferenceUtil.putString(AppApplication.appContext, "session", session);
    }

    public static boolean isVipUser() {
        // Any stored vip_type above zero counts as VIP; zero or a negative value does not.
        return PreferenceUtil.getInt(AppApplication.appContext, "vip_type") > 0;
    }

    /** True when this tap follows the last one within a second. */
    public static boolean isRapidTap() {
        long now = System.currentTimeMillis();
        boolean rapid = now - lastTapTime < 1000;
        // The timestamp is updated even on a rapid tap, so each tap is measured from the one
        // before: taps at 0, 600 and 1700 ms give false, true, false.
        lastTapTime = now;
        return rapid;
    }

    public static boolean isFastClick() {
        return isRapidTap();
    }

    public static void openAppMarket(Context context) {
        ActivityNavigator.openAppMarket(context, context.getPackageName());
    }

    public static void openPrimaryService(Activity activity) {
        new DialogKefu(activity);
    }

    /** The second support channel is the web page the settings give as kefu_url2. */
    public static void openSecondaryService(Context context) {
        new KefuDialog(context, AppApplication.userId);
    }

    public static void setFullscreenLayout(Activity activity) {
        // Lets content lay out behind the status bar; the layout must leave room itself, for
        // example with setStatusBarPlaceholder.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setImmersiveStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void setLightStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The window only paints the colour from setStatusBarColor when this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0xFFFFFFFF);
        // The light flag asks for dark status-bar icons so they show on the white bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setDarkStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0xFF000000);
        // Passing 0 clears every system-UI flag, including the light-bar flag, giving light icons
        // on black.
        window.getDecorView().setSystemUiVisibility(0);
    }

    /** Sizes a placeholder view to the status bar's height. */
    public static void setStatusBarPlaceholder(Context context, View view) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A missing status_bar_height resource gives id 0 and a height of 0; the view must already
        // have layout params.
        lp.height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(lp);
    }
}
