package com.pelvalix.qsy.android.util;

import android.text.TextUtils;

/** Tells whether a support key is a number (a QQ number) rather than a link. */
public class DigitUtils {

    public static boolean isDigitsOnly(String text) {
        return TextUtils.isDigitsOnly(text);
    }
}
