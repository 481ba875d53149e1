/*
 * Push landing screen that loads a URL taken from the launch Uri's param1 into an XWebView, shows
 * an image chosen by the type parameter, and loops a sliding animation. A WebViewClient watches
 * each navigation and hands any non-http scheme to an external app through ACTION_VIEW, opening
 * param1 instead if no app accepts it, then finishes. slideTask reposts itself on the main Handler
 * until onDestroy removes it.
 */
package com.pelvalix.qsy.android.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.tencent.android.tpush.XGPushManager;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.view.XWebView;

public class PushWebViewActivity extends Activity {

    XWebView webView;
    /**
     * Default type; it is replaced by the launch Uri's type parameter whenever the intent carries
     * data.
     */
    String type = "1";
    ImageView slideImage;
    ImageView typeImage;

    /**
     * Created on the main thread in field initialisation, so slideTask runs on the UI thread, as
     * the animator needs.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        setContentView(R.layout.activity_push_web_view);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(webView!=null) {
            webView.removeAllViews();
            webView.destroy();
        }
        // Stops the repeating slide loop; without this the task would keep reposting itself after
        // the activity is gone.
        handler.removeCallbacks(slideTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
        XGPushManager.onActivityStoped(this);
    }

    private void initViews() {
        webView = findViewById(R.id.webview);
        slideImage = findViewById(R.id.image_point);
        typeImage = findViewById(R.id.image_right);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.indexOf("weixin://")!=-1 || url.indexOf("alipays://")!=-1 ||
                        url.indexOf("tbopen://")!=-1 || url.indexOf("tmall://")!=-1 ||
                        (url.indexOf("://")!=-1 && !url.startsWith("http"))) {
                    //weixin:// alipays:// tbopen:// tmall://
                    DebugLog.debug("url2-->"+url);
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }catch (Exception e) {
                        e.printStackTrace();
                        //未安装相应的客户端
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
                        startActivity(intent);
                    }
                    // The activity closes after the handoff, whether the target app or the
                    // fallback URL was opened.
                    finish();
                } else {
                    DebugLog.debug("url1-->"+url);
                }
                // Returns the base class result whatever branch ran, so the WebView keeps its
                // default handling of the URL.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        Uri data = getIntent().getData();
        if(data!=null) {
            // A missing type parameter gives null, which matches none of the cases below, so no
            // type image is set.
            type = data.getQueryParameter("type");
            fallbackUrl = data.getQueryParameter("param1");
            DebugLog.debug("param1-->"+fallbackUrl);
            webView.loadUrl(fallbackUrl);
            if(TextUtils.equals(type,"1")) {
                typeImage.setImageResource(R.mipmap.push_type_1);
            }else if(TextUtils.equals(type, "2")) {
                typeImage.setImageResource(R.mipmap.push_type_2);
            }else if(TextUtils.equals(type, "3")) {
                typeImage.setImageResource(R.mipmap.push_type_3);
            }
        }
        handler.post(slideTask);
    }
    private String fallbackUrl;

    /**
     * Each run slides slideImage from 0 to push_slide_width over 4000 ms and reposts itself after
     * 4000 ms, so the animation restarts from 0 about once it ends.
     */
    Runnable slideTask = new Runnable() {
        @Override
        public void run() {
            int width = getResources().getDimensionPixelSize(R.dimen.push_slide_width);
            ObjectAnimator transX = ObjectAnimator.ofFloat(slideImage, "translationX", 0, width);
            transX.setDuration(4000);
            transX.start();
            handler.postDelayed(slideTask,4000);
        }
    };
}
