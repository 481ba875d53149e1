/*
 * Record type that MessageReceiver fills when a notification is shown; it exposes a getter for
 * activity and five setters for title, content, id, time and action type.
 */
package com.pelvalix.qsy.android.push;

public class PushShowRecord {
    private String activity;
    public String getActivity() {
        return activity;
    }

    public void setTitle(String title) {
    }

    public void setContent(String content) {
    }

    public void setMsgId(long id) {
    }

    public void setTime(String time) {
    }

    public void setActionType(int notificationActionType) {
    }
}
