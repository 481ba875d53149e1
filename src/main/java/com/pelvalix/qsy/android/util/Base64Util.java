/*
 * Encodes a string's UTF-8 bytes as URL-safe Base64 with no padding or line breaks, and returns an
 * empty string if encoding throws.
 */
package com.pelvalix.qsy.android.util;

import android.util.Base64;

public class Base64Util {

    public static String encodeBase64(String input) {
        String base64Str = "";
        try {
            // For "hi" this yields "aGk", not "aGk=".
            base64Str = Base64.encodeToString(input.getBytes("UTF-8"),
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return base64Str;
    }
}
