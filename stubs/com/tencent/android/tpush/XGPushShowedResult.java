// Stand-in for Tencent XG push's notification shown result, which can't be had here.
package com.tencent.android.tpush;

public class XGPushShowedResult {

    long msgId;
    String title, content;
    int notificationActionType;

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }
}
