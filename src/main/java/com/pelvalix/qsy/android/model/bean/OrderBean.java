/*
 * Holds an integer code and an order_num string, with no methods.
 */
package com.pelvalix.qsy.android.model.bean;

public class OrderBean {

    public int code;
    public String order_num;
}
