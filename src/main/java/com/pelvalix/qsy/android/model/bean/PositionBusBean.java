/*
 * BusBean subtype carrying an int position; the constructor sets it and the Type tag.
 */
package com.pelvalix.qsy.android.model.bean;

public class PositionBusBean extends BusBean{

    public int position;
    public PositionBusBean(int type,int position){
        this.Type = type;
        this.position = position;
    }
}
