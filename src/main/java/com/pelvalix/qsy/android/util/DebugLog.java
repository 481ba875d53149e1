/*
 * Thin wrapper over android.util.Log at debug level: debug and debugWithTag write only while
 * AppApplication.logEnabled is true, while forceDebug always writes under the pelvalix_debug tag.
 */
package com.pelvalix.qsy.android.util;

import android.util.Log;

import com.pelvalix.qsy.android.base.AppApplication;

public class DebugLog {
    public static void debug(String msg) {
        if (AppApplication.logEnabled) {
            Log.d("pelvalix_debug", msg);
        }
    }

    public static void forceDebug(String msg) {
        Log.d("pelvalix_debug", msg);
    }

    public static void debugWithTag(String tag, String msg) {
        if (AppApplication.logEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void setDebug(boolean on_off) {
    }
}
