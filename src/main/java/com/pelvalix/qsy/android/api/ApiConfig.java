package com.pelvalix.qsy.android.api;

public class ApiConfig {

    public static String channelCode = "";

    public static String userToken = "";

    public static String deviceKey = "";

    public static String userPhone = "";

}
