/*
 * Holds code, type, url and msg plus a support_me boolean, with no logic.
 */
package com.pelvalix.qsy.android.model.bean;

public class VideoExtractBean {

    public int code;
    public String type;
    public String url;
    public String msg;
    public boolean support_me;
}
