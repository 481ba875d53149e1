/*
 * Wraps one shared Gson instance: fromJson turns a parse exception into null, while parseList lets
 * exceptions propagate and builds elements with Gson's defaults for an untyped list, not as T.
 */
package com.pelvalix.qsy.android.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtil {

    private static Gson gson = new Gson();

    public static <T> T fromJson(String str, Class<T> clazz) {
        T t = null;

        try {
            t = gson.fromJson(str, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T> List<T> parseList(String str) {
        return gson.fromJson(str,new TypeToken<List<?>>() {}.getType());
    }
}
