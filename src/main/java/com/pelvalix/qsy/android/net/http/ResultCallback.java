package com.pelvalix.qsy.android.net.http;

/** Gets the parsed reply of an upload on the main thread, or null when it failed. */
public interface ResultCallback<T> {
    void onResult(T result);
}
