/*
 * Routes subscriptions and posts through EventBus's default instance, which is shared by the whole
 * process.
 */
package com.pelvalix.qsy.android.util;

import org.greenrobot.eventbus.EventBus;

/** The app's one event bus. */
public class EventBusUtil {

    public static void register(Object subscriber) {
        // Checked first because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void postEvent(Object event) {
        post(event);
    }
}
