/*
 * Response holder with a list of price entries; each has id, vip_type, name, an original_price
 * string, an int price and an is_default int.
 */
package com.pelvalix.qsy.android.model.bean;

import java.util.List;

public class PricesBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public int vip_type;
        public String name;
        public String original_price;
        public int price;
        public int is_default;
    }
}
