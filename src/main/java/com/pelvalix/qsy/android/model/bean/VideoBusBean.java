/*
 * BusBean subtype with a path and an int playTime; the constructor sets both plus the inherited
 * Type field.
 */
package com.pelvalix.qsy.android.model.bean;

public class VideoBusBean extends BusBean {

    public String path;
    public int playTime;

    public VideoBusBean(int type, String url ,int playTime) {
        Type = type;
        path = url;
        this.playTime = playTime;
    }
}
