/*
 * Shows the page named by the intent's "url" extra in an XWebView. Refresh loads that same URL
 * again, and return finishes with the back animation. onDestroy removes the web view's children
 * and destroys it.
 */
package com.pelvalix.qsy.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.base.BaseActivity;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.view.XWebView;

public class WebViewtActivity extends BaseActivity {

    @Bind(R.id.refresh_btn)
    TextView refreshBtn;
    @Bind(R.id.web_view)
    XWebView webview;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.tc_view)
    View tcView;

    /**
     * With a missing or empty URL nothing is loaded; refresh reads the extra again each time
     * rather than caching it.
     */
    private void loadUrlFromIntent() {
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        webview.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        setContentView(R.layout.activity_web_viewt);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because tcView is null until it is bound.
        ServiceHelper.setStatusBarPlaceholder(getApplicationContext(), tcView);
        loadUrlFromIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != webview) {
            webview.removeAllViews();
            webview.destroy();
        }
    }


    /**
     * tc_view is registered for clicks, but no case handles it, so taps on it do nothing.
     */
    @OnClick({R.id.tc_view, R.id.iv_return_btn, R.id.refresh_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_btn:
                finishWithBackAnimation();
                break;
            case R.id.refresh_btn:
                loadUrlFromIntent();
                break;
        }
    }
}
