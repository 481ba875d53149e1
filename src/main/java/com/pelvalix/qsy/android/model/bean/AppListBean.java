/*
 * Response shape for an app list: an integer code, a message and a list of nested AppItemBean
 * entries, with no logic.
 */
package com.pelvalix.qsy.android.model.bean;

import java.util.List;

public class AppListBean {

    public int code;
    public String msg;
    public List<AppItemBean> data;

    public static class AppItemBean {

        public int id;
        public String name;
        public String packageName;
        public String icon;
        public String introduce;
        public String detail;
        public long createTime;
    }
}
