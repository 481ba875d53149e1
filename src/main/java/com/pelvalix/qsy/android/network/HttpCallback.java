package com.pelvalix.qsy.android.network;

/** Result of one HTTP request: the body as text, or an error message. */
public interface HttpCallback {

    void onSuccess(String jsonString);

    void onError(String error);
}
