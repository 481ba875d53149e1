/*
 * Response holder whose DataBean has three strings: agreement, privacy_policy and page_url.
 */
package com.pelvalix.qsy.android.model.bean;

public class PrivacyBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String agreement;
        public String privacy_policy;
        public String page_url;
    }
}
