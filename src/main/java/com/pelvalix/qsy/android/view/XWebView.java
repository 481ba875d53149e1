package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The system web view with scripts and DOM storage on, for the web and push pages. */
public class XWebView extends WebView {

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
