/*
 * BusBean subtype carrying a long number; the constructor sets it and the Type tag.
 */
package com.pelvalix.qsy.android.model.bean;

public class NumBusBean extends BusBean{

    public long num;
    public NumBusBean(int type,long num){
        this.Type = type;
        this.num = num;
    }
}
