/*
 * Holds one name and value pair, which DownloadManager adds to a request as a header.
 */
package com.pelvalix.qsy.android.net.http;

/** One request header. */
public class Header {

    public final String name;
    public final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
