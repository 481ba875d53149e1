/*
 * Subclass of the Huawei push PushReceiver that logs each callback it overrides through
 * DebugLog.debug and still hands every call on to the superclass.
 */
package com.pelvalix.qsy.android.push;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.pelvalix.qsy.android.util.DebugLog;

/**
 * 接收透传消息、下行数据消息、普通的通知消息点击事件/通知栏删除事件等。
 */
public class HwMsgReceiver extends PushReceiver {


    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        // The superclass runs before logging here and in both onToken overloads, while onPushState
        // and both onPushMsg overloads log first.
        super.onEvent(context, event, extras);
        DebugLog.debug("HWonEvent->" + event + " Bundle " + extras);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        // new String(byte[]) decodes with the platform default charset; the boolean returned is
        // whatever the superclass returns.
        DebugLog.debug("HWonPushMsg->" + new String(msg) + " Bundle " + bundle);
        return super.onPushMsg(context, msg, bundle);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        DebugLog.debug("HWonPushState->" + pushState);
        super.onPushState(context, pushState);
    }

    /**
     * 当华为推送的透传消息过来的时候，会回调此方法
     */
    @Override
    public void onPushMsg(Context context, byte[] data, String token) {
        // This overload gets the token as a String instead of a Bundle and returns nothing.
        DebugLog.debug("HWononPushMsg->" + new String(data) + " arg2 " + token);
        super.onPushMsg(context, data, token);
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        super.onToken(context, token, extras);
        DebugLog.debug("HWonToken->" + token + "bundke " + extras);
    }

    @Override
    public void onToken(Context context, String token) {
        super.onToken(context, token);
        DebugLog.debug("HWonToken->" + token);
    }
}
