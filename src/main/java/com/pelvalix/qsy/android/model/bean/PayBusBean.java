/*
 * BusBean subtype carrying a message string; its constructor fills that and the inherited Type
 * field.
 */
package com.pelvalix.qsy.android.model.bean;

public class PayBusBean extends BusBean {

    public String message;

    public PayBusBean(int type, String message) {
        this.Type = type;
        this.message = message;
    }
}
