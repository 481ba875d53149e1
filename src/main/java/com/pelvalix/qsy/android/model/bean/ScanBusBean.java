/*
 * BusBean subtype that carries a ScanImageBean reference together with the Type tag set in its
 * constructor.
 */
package com.pelvalix.qsy.android.model.bean;

public class ScanBusBean extends BusBean{

    public ScanImageBean imageBean;

    public ScanBusBean(int type, ScanImageBean imageBean){
        this.Type = type;
        this.imageBean = imageBean;
    }
}
