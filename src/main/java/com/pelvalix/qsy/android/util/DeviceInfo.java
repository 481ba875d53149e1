package com.pelvalix.qsy.android.util;

import android.os.Build;

/** What the request headers say about the device and the app. */
public class DeviceInfo {

    public static long getTimestamp() {
        return System.currentTimeMillis() / 1000;
    }

    public static String getSoftName() {
        return "qushuiyin";
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
