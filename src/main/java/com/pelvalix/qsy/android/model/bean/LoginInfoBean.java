/*
 * Same three-level layout as LoginCheckBean, with code and msg wrapping a DataBean that wraps a
 * VipBean, but DataBean adds an int type and drops wechat_union_id, and VipBean has no haopin_vip
 * or Boolean flags.
 */
package com.pelvalix.qsy.android.model.bean;

public class LoginInfoBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public int type;
        public int id;
        public String session;
        public String nickname;
        public String avatar;
        public VipBean vip;

        public static class VipBean {

            public int plan_id;
            public int vip_type;
            public String vip_name;
            public String vip_start_date;
            public String vip_end_date;
            public String now_date;
            public int is_forever;
            public int is_expired;
            public int status;
        }
    }
}
