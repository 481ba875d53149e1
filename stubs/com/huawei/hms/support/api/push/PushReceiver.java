// Stand-in for Huawei push's base receiver, which can't be had here: its broadcasts (token,
// message, click, state) reach the callbacks.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushReceiver extends BroadcastReceiver {

    public enum Event { NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN, PLUGINRSP }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle b = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        String a = String.valueOf(intent.getAction());
        if (a.endsWith("push.intent.REGISTRATION")) {
            onToken(context, b.getString("device_token"), b);
        } else if (a.endsWith("push.intent.RECEIVE")) {
            onPushMsg(context, b.getByteArray("msg_data"), b);
        } else if (a.endsWith("push.intent.CLICK")) {
            // Only a click becomes an event here, always NOTIFICATION_OPENED; Huawei's receiver
            // also reports NOTIFICATION_CLICK_BTN for notification buttons.
            onEvent(context, Event.NOTIFICATION_OPENED, b);
        } else if (a.endsWith("PUSH_STATE")) {
            onPushState(context, b.getBoolean("push_state"));
        }
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        onPushMsg(context, msg, bundle.getString("device_token"));
        return true;
    }

    public void onPushMsg(Context context, byte[] msg, String token) {
    }

    public void onPushState(Context context, boolean pushState) {
    }

    public void onToken(Context context, String token, Bundle extras) {
        onToken(context, token);
    }

    public void onToken(Context context, String token) {
    }
}
