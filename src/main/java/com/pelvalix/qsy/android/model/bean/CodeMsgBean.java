/*
 * Minimal holder of an integer code and a message string, with no logic.
 */
package com.pelvalix.qsy.android.model.bean;

public class CodeMsgBean {

    public int code;
    public String msg;
}
