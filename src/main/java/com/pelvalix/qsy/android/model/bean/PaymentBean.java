/*
 * Response holder whose DataBean has an order number plus two nested groups: PayinfoBean with
 * appid, path, user name and a pay URL, and QrcodeBean with a link and an image link for each of
 * the wechat_ and alipay_ field prefixes.
 */
package com.pelvalix.qsy.android.model.bean;

public class PaymentBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String order_no;
        public PayinfoBean payinfo;
        public QrcodeBean qrcode;

        public static class PayinfoBean {

            public String appid;
            public String path;
            public String user_name;
            public String pay_url;
        }

        public static class QrcodeBean {

            public String wechat_url;
            public String wechat_image_url;
            public String alipay_url;
            public String alipay_image_url;
        }
    }
}
