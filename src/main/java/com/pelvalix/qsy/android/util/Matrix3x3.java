/*
 * Holds nine floats in the index layout Android's Matrix uses (0 scale x, 2 translate x, 4 scale
 * y, 5 translate y) and copies arrays in and out, so callers never share the backing array.
 */
package com.pelvalix.qsy.android.util;

public class Matrix3x3 {
    private float[] values;

    public Matrix3x3() {
        values = new float[9];
    }

    /**
     * Copies start.length entries. A shorter array leaves the remaining entries unchanged, and a
     * longer one throws ArrayIndexOutOfBoundsException.
     */
    public void setValues(float[] start) {
        int len = start.length;
        for (int i = 0; i < len; i++) {
            values[i] = start[i];
        }
    }

    public float[] getValues() {
        float[] to = new float[9];
        System.arraycopy(values, 0, to, 0, 9);
        return to;
    }

    /**
     * Inverts only scale and translation and resets the other entries to identity. Scale 2 with
     * translation 10 becomes scale 0.5 with translation -5, and a zero scale gives infinities.
     */
    public Matrix3x3 invert(){
        float[] values = this.copy().getValues();

        float curScaleX  = values[0];
        float curScaleY  = values[4]; ;
        float cursTransX = values[2];
        float cursTransY = values[5];

        values[0] =  1 / curScaleX;
        values[1] = 0;
        values[2] = cursTransX / curScaleX * -1;
        values[3] = 0;
        values[4] = 1 / curScaleY;
        values[5] = cursTransY / curScaleY * -1;
        values[6] = 0;
        values[7] = 0;
        values[8] = 1;

        return new Matrix3x3(values);
    }

    public Matrix3x3(float[] values) {
        this();
        this.setValues(values);
    }

    public Matrix3x3 copy() {
        float[] values = this.getValues();
        return new Matrix3x3(values);
    }
}
