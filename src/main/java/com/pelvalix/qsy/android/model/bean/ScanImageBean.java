/*
 * Serializable record of a long size, a file path, a long time and an int type, all assigned by
 * its single constructor.
 */
package com.pelvalix.qsy.android.model.bean;

import java.io.Serializable;

public class ScanImageBean implements Serializable {

    public long size;
    public String filePath;
    public long time;
    public int type;

    public ScanImageBean(long size, String filePath, long time, int type) {
        this.size = size;
        this.filePath = filePath;
        this.time = time;
        this.type = type;
    }
}
