package com.pelvalix.qsy.android.wxapi;

/** The WeChat open-platform app id that login and the mini-program payment use. */
public class WxConfig {

    public static String appId = "wx0000000000000000";
}
