/*
 * Shows a centered customer-service dialog. It lets the user copy the app token and can open a
 * WeChat customer-service chat. The constructor caches the inflater and the clipboard service and
 * logs an analytics event. initView then sets up the window, inflates and binds the layout, shows
 * the dialog, and fills the QQ row from AppApplication.token. Clicks routed by the generated
 * binder do one of three things: dismiss the dialog, copy the token to the clipboard, or start the
 * WeChat chat if the installed WeChat reports enough API support.
 */
package com.pelvalix.qsy.android.util;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.base.AppApplication;

public class DialogKefu extends Dialog {

    /**
     * Filled by the generated binder during ButterKnife.bind; null before that call and after
     * unbind.
     */
    @Bind(R.id.kefu_qq_num)
    TextView kefu_qq_num;
    @Bind(R.id.kefu_qq_view)
    LinearLayout kefu_qq_view;

    private Context context = null;
    private LayoutInflater inflater = null;
    /**
     * Fetched once in the constructor so the copy button can reuse it.
     */
    private ClipboardManager clipboardManager;

    public DialogKefu(Context context) {
        super(context);
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        //统计
        MobclickAgent.onEvent(context, "show_dialog_kefu");
        // Must come after the assignments above, because initView uses the inflater and the
        // context.
        initView();
    }

    private void initView() {
        setupWindow();
        View contentView = inflater.inflate(R.layout.layout_dialog_kefu, null);
        setContentView(contentView);
        // The bound fields can be used only after this call, so the token display below has to
        // follow it.
        ButterKnife.bind(this, contentView);
        show();

        String token = AppApplication.token;
        // A token is shown only if DigitUtils.isDigitsOnly accepts it; otherwise the whole QQ row
        // is hidden and its number text stays as inflated.
        if (DigitUtils.isDigitsOnly(token)) {
            kefu_qq_view.setVisibility(View.VISIBLE);
            kefu_qq_num.setText(token);
        } else {
            kefu_qq_view.setVisibility(View.GONE);
        }

    }

    private void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);//要在setContentView之前调用
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();
        // Same 6/7 width rule as the other dialogs: a 720-pixel screen gives 6*720/7 = 617,
        // because integer division drops the remainder.
        lp.width = 6 * ScreenUtil.getScreenWidth(getContext()) / 7;
        window.setAttributes(lp);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returns false without calling super, so Dialog's default key handling is skipped for
        // every key.
        return false;
    }

    @OnClick({R.id.cancel_btn, R.id.btn_copy_qq, R.id.weixin_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                MobclickAgent.onEvent(context, "close_support_me_dialog");
                dismiss();
                break;
            case R.id.btn_copy_qq:
                MobclickAgent.onEvent(context, "start_support_me");
                // Reads AppApplication.token again when the button is clicked, so the copied text
                // can differ from what the row showed if the token has changed since.
                ClipData clipData = ClipData.newPlainText("simple text", AppApplication.token);
                clipboardManager.setPrimaryClip(clipData);
                ToastUtil.showLongToast("复制成功");
                break;
            case R.id.weixin_kefu:
                // 通过WXAPIFactory工厂，获取IWXAPI的实例
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WEIXIN_APP_ID");

                // 检查微信版本是否支持客服会话
                if (api.getWXAppSupportAPI() >= 671090490) {
                    // Built and sent only when the version check passes; otherwise this click has
                    // no visible effect.
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID";
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                    api.sendReq(req);
                }
                break;
            default:
                break;
        }
    }

}
