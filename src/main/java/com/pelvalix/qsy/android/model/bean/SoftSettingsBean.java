/*
 * Wraps a SettingsBean as data alongside an integer code and a msg string.
 */
package com.pelvalix.qsy.android.model.bean;

public class SoftSettingsBean {

    public int code;
    public SettingsBean data;
    public String msg;
}
