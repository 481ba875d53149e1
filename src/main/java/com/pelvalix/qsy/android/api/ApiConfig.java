package com.pelvalix.qsy.android.api;

public class ApiConfig {

    /** Root of every API URL; the system property "qsy.api.root" points it at another server. */
    public static String apiRoot = System.getProperty("qsy.api.root", "https://api.backend.example/api/");

    /** Root of the upload host; the system property "qsy.upload.root" points it at another server. */
    public static String uploadRoot = System.getProperty("qsy.upload.root", "https://app.example/");

    public static String splashAdUnitId = "";

    public static String channelCode = "";

    public static String userToken = "";

    public static String deviceKey = "";

    public static String userPhone = "";

}
