/*
 * Response holder whose DataBean has an update URL, its own int code separate from the outer one,
 * and is_market and is_force booleans.
 */
package com.pelvalix.qsy.android.model.bean;

public class UpgradeBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String update_url;
        public int code;
        public boolean is_market;
        public boolean is_force;
    }
}
