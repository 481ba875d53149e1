/*
 * Base for the BusBean subtypes; each subtype constructor writes its type argument into the public
 * Type field.
 */
package com.pelvalix.qsy.android.model.bean;

public class BusBean {

    public int Type;
}
