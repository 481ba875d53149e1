package com.pelvalix.qsy.android.api;

public class ApiConfig {

    /** Root of every API URL; the system property "qsy.api.root" points it at another server. */
    public static String apiRoot = System.getProperty("qsy.api.root", "https://api.backend.example/api/");

    public static String splashAdUnitId = "";

    public static String channelCode = "";

    public static String userToken = "";

    public static String deviceKey = "";

    public static String userPhone = "";

}
