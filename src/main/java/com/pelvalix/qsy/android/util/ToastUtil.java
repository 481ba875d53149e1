/*
 * Shows custom centered toasts built from a semi-transparent black TextView. postToast,
 * showLongToast and showShortToast use the application context, while makeToast and showTToast
 * take the context from the caller. postToast hands the work to the main handler, so it can be
 * called from any thread. The show methods call makeToast on the calling thread, which must have a
 * Looper. showTToast forwards to TToast only when logging is enabled.
 */
package com.pelvalix.qsy.android.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.msdk.api.TToast;
import com.pelvalix.qsy.android.base.AppApplication;

/**
 * Toast工具类。
 */
public class ToastUtil {

    /**
     * 主线程显示toast.
     *
     * @param message
     */
    public static void postToast(final CharSequence message) {
        // Posting defers the toast to the main looper, so it appears later and not before this
        // method returns.
        AppApplication.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                makeToast(AppApplication.appContext, message, Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * 用代码来生成长的toast显示信息。
     *
     * @param toastmsg
     */
    public static void showLongToast(CharSequence toastmsg) {
        // Toast.LENGTH_LONG is passed straight to setDuration as the duration value.
        makeToast(AppApplication.appContext, toastmsg, Toast.LENGTH_LONG);
    }

    /**
     * 用代码来生成短的toast显示信息。
     *
     * @param toastmsg
     */
    public static void showShortToast(CharSequence toastmsg) {
        makeToast(AppApplication.appContext, toastmsg, Toast.LENGTH_SHORT);
    }


    /**
     * 用代码来生成toast显示信息。
     *
     * @param context
     * @param toastmsg
     * @param duration
     */
    public static void makeToast(Context context, CharSequence toastmsg, int duration) {
        // The Toast constructor needs a Looper on the current thread, so calling this from a
        // thread without one throws.
        Toast toast = new Toast(context);
        toast.setDuration(duration);

        TextView text = new TextView(context);
        // ARGB value: alpha 0x88 is 136 out of 255, so the black is about 53% opaque.
        text.setBackgroundColor(0x88000000);
        text.setTextColor(Color.WHITE);
        text.setText(toastmsg);
        text.setSingleLine(false);
        // Padding is in pixels, so it looks smaller on denser screens.
        text.setPadding(20, 20, 20, 20);
        text.setGravity(Gravity.CENTER);
        toast.setView(text);

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 广告toast
     *
     * @param context
     * @param toastmsg
     */
    public static void showTToast(Context context, String toastmsg) {
        // When logging is off, the message is dropped without any notice.
        if (AppApplication.logEnabled) {
            TToast.show(context, toastmsg);
        }
    }
}
