/*
 * Tencent push callback receiver: each handler turns one push event (tag set or delete, register,
 * unregister, text message, notification shown or clicked) into a DebugLog.debug line with a
 * numbered push prefix. Most handlers return early when context is null, and success is decided by
 * errorCode equal to 0. Custom content in text and clicked messages is parsed as JSON to look for
 * a "key" entry. The shown handler also copies the notification into a PushShowRecord with a
 * formatted timestamp.
 */
package com.pelvalix.qsy.android.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.pelvalix.qsy.android.util.DebugLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 腾讯移动推送各个事件发生后的回调，结果写入日志。
 */
public class MessageReceiver extends XGPushBaseReceiver {

    public MessageReceiver() {
        new Intent ("com.qq.xgdemo.activity.UPDATE_LISTVIEW");
    }
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        // errorCode 0 picks the success wording; any other value is appended to the failure text,
        // so tag "a" with code 5 logs the quoted tag, the failure wording and 5.
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        }
        else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        DebugLog.debug( "4push->"+text);
    }

    @Override
    // 通知点击回调 actionType = 2为该消息被清除，actionType = 0为该消息被点击
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult message) {
        // Every notification of the app is cleared through NotificationManager.cancelAll whenever
        // a click or clear result arrives.
        NotificationManager mManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mManager.cancelAll();
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // getActionType is compared with long literals; action types other than 0 and 2 leave text
        // empty.
        if (message.getActionType() == 0L) {
            // 通知在通知栏被点击
            text = "通知被打开 :" + message;
        } else if (message.getActionType() == 2L) {
            // 通知被清除
            text = "通知被清除 :" + message;
        }
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // Null or empty custom content skips JSON parsing; malformed JSON only prints a stack
        // trace and the method still reaches its log line.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // key为前台配置的key
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // The final log records the whole result object via its toString.
        DebugLog.debug( "6push->"+message.toString());
    }

    @Override
    // 通知展示回调
    public void onNotifactionShowedResult(Context context,
                                          XGPushShowedResult message) {
        if (context == null || message == null) {
            return;
        }

        // Fields are copied from the shown result into a new PushShowRecord, and the time is the
        // current local clock formatted as yyyy-MM-dd HH:mm:ss.
        PushShowRecord record = new PushShowRecord();
        record.setMsgId(message.getMsgId());
        record.setTitle(message.getTitle());
        record.setContent(message.getContent());
        record.setActionType(message.getNotificationActionType());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();

        String time = sdf.format(calendar.getTime());
        record.setTime(time);

        DebugLog.debug( "1push->"+message.toString());
    }

    @Override
    public void onRegisterResult(Context context, int errorCode,
                                 XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // Code 0 is success; on any other code the error number is appended to the logged text.
        if (errorCode == 0) {
            text = message + "注册成功";
            // 在这里拿token
            String token = message.getToken();
        } else {
            text = message + "注册失败错误码：" + errorCode;
        }
        DebugLog.debug( "7push->"+text);
    }

    @Override
    // called when tpush set tag operation completed
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        // Same rule as the delete handler: 0 is success, otherwise the code follows the failure
        // wording.
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        }
        else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        DebugLog.debug(  "3push->"+text);
    }

    @Override
    // 消息（通知）透传回调
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // The log text is fixed from message.toString() before the custom content is read.
        String text = "收到消息:" + message.toString();
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // key为前台配置的key
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    DebugLog.debug( "push->"+"get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        DebugLog.debug( "8push->"+text);
    }

    @Override
    // 反注册回调
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // Only errorCode 0 counts as success; otherwise the code is appended with no separator.
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        DebugLog.debug( "2push->"+text);
    }
}
