package com.pelvalix.qsy.android.model.bean;

import java.io.Serializable;

/**
 * A media file found on storage: size in bytes, absolute path, last-modified time, play time in ms
 * and file name.
 */
public class VoiceBean implements Serializable {

    public long size;
    public String filePath;
    public long time;
    public long playtime;
    public String name;

    public VoiceBean(long size, String filePath, long time, long playtime, String name) {
        this.size = size;
        this.filePath = filePath;
        this.time = time;
        this.playtime = playtime;
        this.name = name;
    }
}
