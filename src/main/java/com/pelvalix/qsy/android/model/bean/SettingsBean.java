/*
 * Flat settings holder with ids, VIP fields, several URL and key strings and a pay_channel list;
 * state starts true, and the two Boolean flags start false rather than null.
 */
package com.pelvalix.qsy.android.model.bean;

import java.util.List;

public class SettingsBean {

    public int code;
    public int id;
    public boolean state = true;
    public int trial_num;
    public String vip_name;
    public String vip_end_date;
    public int is_expired;
    public String vip_explain;
    public int haopin_vip;
    public String qq_url;
    public String kefu_url2;
    public String qiyukf_key;
    public String ad_platform;
    public String kf_type;
    public List<String> pay_channel;

    //是否开启開屏广告
    public Boolean open_ad_splash = false;
    //有人脉回复内容
    public Boolean has_feedback_reply = false;
}
