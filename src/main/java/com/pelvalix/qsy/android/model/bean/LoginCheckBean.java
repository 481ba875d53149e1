/*
 * Three-level response holder: the top object carries code, msg and a DataBean, the DataBean
 * carries account fields and a VipBean, and the VipBean carries plan, type, dates and int flags.
 */
package com.pelvalix.qsy.android.model.bean;

public class LoginCheckBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public int id;
        public String session;
        public String nickname;
        public String avatar;
        public String wechat_union_id;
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
            public int haopin_vip;
            /**
             * Boxed Boolean, unlike the int flags around it, so these two fields can be null when
             * left unset.
             */
            public Boolean open_ad_splash;
            public Boolean has_feedback_reply;
        }
    }
}
