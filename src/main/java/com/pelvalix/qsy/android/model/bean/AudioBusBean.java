/*
 * BusBean subtype pairing the inherited Type tag with a path string, both set by the constructor.
 */
package com.pelvalix.qsy.android.model.bean;

public class AudioBusBean extends BusBean {

    public String path;

    public  AudioBusBean(int type , String url){
        this.Type = type;
        this.path = url;
    }
}
