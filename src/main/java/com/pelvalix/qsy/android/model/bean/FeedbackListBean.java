/*
 * Response shape with a code, a long time, a message and a list of FeedbackBean items; each item
 * holds ids, content, reply, status ints, int timestamps and their string forms.
 */
package com.pelvalix.qsy.android.model.bean;

import java.util.List;

public class FeedbackListBean {

    public int code;
    public long time;
    public String msg;
    public List<FeedbackBean> data;

    public static class FeedbackBean {

        public int id;
        public String sid;
        public String content;
        public String reply;
        public int status;
        public int reply_read;
        public int created_at;
        public int updated_at;
        public String created_dt;
        public String updated_dt;
    }
}
