/*
 * Holds code, order_num and the appid, mch_id, prepay_id, nonce_str and sign strings, with no
 * methods.
 */
package com.pelvalix.qsy.android.model.bean;

public class WeiXinSdkBean {

    public int code;
    public String order_num;
    public String appid;
    public String mch_id;
    public String prepay_id;
    public String nonce_str;
    public String sign;
}
