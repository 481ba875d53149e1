/*
 * Serializable pair of a file path and an int playtime; the constructor's playTime argument is
 * stored in the lowercase playtime field.
 */
package com.pelvalix.qsy.android.model.bean;

import java.io.Serializable;

public class VideoCropBean implements Serializable {

    public String filePath;
    public int playtime;

    public VideoCropBean( String filePath,int playTime) {
        this.filePath =filePath;
        this.playtime = playTime;
    }
}
