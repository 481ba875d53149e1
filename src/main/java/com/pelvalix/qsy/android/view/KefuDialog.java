package com.pelvalix.qsy.android.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.util.ScreenUtil;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.ToastUtil;

public class KefuDialog extends Dialog {

    /**
     * Kept so the WebViewClient callback and the URL branches can call startActivity after
     * construction.
     */
    private Context context = null;
    private LayoutInflater inflater = null;

    @Bind(R.id.webview)
    X5WebView webview;


    private String url;

    public KefuDialog(Context context, String url) {
        super(context);
        this.context = context;
        this.url = url;

        // Must be set before loadContent runs on the next line, since loadContent inflates with
        // it.
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        loadContent();
    }

    private void setupWindow() {
        // Feature requests must come before setContentView, which is why loadContent calls
        // setupWindow before inflating; Android rejects them once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(R.drawable.bg_kefu_dialog);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams params = window.getAttributes();
        // Integer math gives five sixths of the screen width, e.g. 1080 px gives 5 * 1080 / 6 =
        // 900 px.
        params.width = 5 * ScreenUtil.getScreenWidth(getContext()) / 6;

        window.setAttributes(params);
    }

    private void loadContent() {
        setupWindow();
        try {
            View content = inflater.inflate(R.layout.dialog_kefu, null);
            setContentView(content);

            ButterKnife.bind(this, content);

            // 如果加载到的是 mqqwpa:// 地址就调用手机的QQ
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String url) {
                    super.onPageFinished(webView, url);
                    DebugLog.debug("QQH1--"+url);
                    if (url.indexOf("mqqwpa://") != -1) {
                        // When ServiceHelper.isRapidTap() returns true the page is ignored and the
                        // dialog stays open.
                        if(!ServiceHelper.isRapidTap()) {
                            DebugLog.debug("QQH2--"+url);
                            DebugLog.debug("test!");
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                context.startActivity(intent);
                                // The dialog is dismissed whether or not the intent could be
                                // started.
                                KefuDialog.this.dismiss();
                            } catch (Exception e) {
                                ToastUtil.showLongToast("请检查手机是否安装QQ!");
                                KefuDialog.this.dismiss();
                            }
                        }
                    }
                }
            });
            // 不是 mqqwpa:// 的地址：http 地址交给外部打开，否则提示地址不正确并用 WebView 加载默认客服地址
            // 是 mqqwpa:// 的地址：直接打开默认客服地址调用QQAPP
            if(!url.contains("mqqwpa://")){
                // Any URL containing "http" anywhere takes this path, https ones included; the
                // dialog itself is not shown here.
                if(url.contains("http")){
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        ToastUtil.showLongToast("请检查客服地址是否正确");
                    }
                }else {
                    ToastUtil.showLongToast("客服地址不正确!");
                    // This is the only branch that calls show(); the other two open something
                    // outside and leave the dialog hidden.
                    webview.loadUrl(AppApplication.token);
                    show();
                }
            }else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppApplication.token));
                    context.startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.showLongToast("请检查手机是否安装QQ!");
                }
            }
        } catch (Exception e) {
            // A null url throws at url.contains and ends here, so nothing is opened or shown.
            e.printStackTrace();

        }
    }
}
