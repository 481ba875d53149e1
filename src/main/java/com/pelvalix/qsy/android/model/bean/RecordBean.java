/*
 * Holds two long times and a path, all set by the constructor; toString prints all three and wraps
 * the path in single quotes.
 */
package com.pelvalix.qsy.android.model.bean;

public class RecordBean {

    public long start_time;
    public long end_time;
    public String path;

    public RecordBean( long start_time, long end_time, String path) {
        this.start_time = start_time;
        this.end_time = end_time;
        this.path = path;
    }

    @Override
    public String toString() {
        return "RecordBean{" +
                "start_time=" + start_time +
                ", end_time=" + end_time +
                ", path='" + path + '\'' +
                '}';
    }
}
