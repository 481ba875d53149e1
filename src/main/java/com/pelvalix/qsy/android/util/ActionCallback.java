/*
 * Listener with two no-argument hooks, called when an action starts and when it stops.
 */
package com.pelvalix.qsy.android.util;

public interface ActionCallback {
    void onStart();

    void onStop();
}
