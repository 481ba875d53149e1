package com.pelvalix.qsy.android.net.http;

/** One multipart form field: a text value, or the path of a file to send. */
public class FormField {

    public final String name;
    public final String value;
    public final boolean isFile;

    public FormField(String name, String value) {
        this(name, value, false);
    }

    public FormField(String name, String value, boolean isFile) {
        this.name = name;
        this.value = value;
        this.isFile = isFile;
    }
}
