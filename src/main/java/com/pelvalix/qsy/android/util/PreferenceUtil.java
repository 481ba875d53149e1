/*
 * Reads and writes single values in one private SharedPreferences file named image2Preferences.
 * Getters return 0, an empty string or false when the context is null or the key is missing.
 * Putters write synchronously with commit and ignore its result.
 */
package com.pelvalix.qsy.android.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("image2Preferences", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key) {
        if(context == null) {
            return 0;
        }
        return getPrefs(context).getInt(key, 0);
    }

    public static String getString(Context context, String key) {
        if(context == null) {
            return "";
        }
        return getPrefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // Null is stored as an empty string, so a later getString cannot tell it apart from an
        // empty or missing value.
        if(value == null){
            value = "";
        }
        getPrefs(context).edit().putString(key, value).commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        if(context == null) {
            return false;
        }
        return getPrefs(context).getBoolean(key, false);
    }
}
