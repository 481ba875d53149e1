/*
 * Serializable value with two coordinate pairs, a previous point and a current one, plus an int
 * color; the constructor assigns all five fields.
 */
package com.pelvalix.qsy.android.model.bean;

import java.io.Serializable;

public class DrawBean implements Serializable {

    public float last_x;
    public float last_y;
    public float x;
    public float y;
    public int color;

    public DrawBean(float last_x,float last_y,float x,float y, int color) {
        this.last_x = last_x;
        this.last_y = last_y;
        this.x = x;
        this.y = y;
        this.color = color;
    }
}
