/*
 * Loads the pelvalix-lib native library once, when the class initializes; signParams is
 * implemented there.
 */
package com.pelvalix.qsy.android.util;

public class MD5 {
    static {
        System.loadLibrary("pelvalix-lib");
    }

    public static native String signParams(String paramString);
}
