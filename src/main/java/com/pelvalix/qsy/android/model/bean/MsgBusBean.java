/*
 * BusBean subtype carrying a message string alongside the Type tag set in its constructor.
 */
package com.pelvalix.qsy.android.model.bean;

public class MsgBusBean extends BusBean{

    public String msg;

    public MsgBusBean(int type,String msg){
        this.Type = type;
        this.msg = msg;
    }
}
