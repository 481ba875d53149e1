package com.pelvalix.qsy.android.net.http;

/** Settings of the transfer manager: log switch, tag and request mode. */
public class DownloadRequest {

    public boolean debug;
    public String tag;
    public boolean postMode;
    public boolean getMode;

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPostMode(boolean postMode) {
        this.postMode = postMode;
    }

    public void setGetMode(boolean getMode) {
        this.getMode = getMode;
    }
}
