/*
 * Response holder whose DataBean lists plan and VIP details: type, name, start and end dates, the
 * current date, a phone number, an explanation and an is_forever int.
 */
package com.pelvalix.qsy.android.model.bean;

public class PayStatusBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public int is_forever;
        public String vip_start_date;
        public String vip_end_date;
        public int vip_type;
        public String vip_name;
        public String now_date;
        public String phone_no;
        public String vip_explain;
        public int plan_id;
    }
}
