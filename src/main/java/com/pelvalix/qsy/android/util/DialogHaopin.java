/*
 * Builds a centered dialog with no title from layout_dialog_haopin and shows it at once, logging
 * an analytics event when it is created. The constructor stores the context and inflater. initView
 * then sets up the window, inflates and binds the content, and calls show, so creating the dialog
 * is enough to display it. Clicks reach onViewClicked through the generated binder. Cancel logs an
 * event and dismisses, the custom button opens a single-image gallery picker for the hosting
 * Activity, and OK sends a request and opens the app market whatever the result. Touches outside
 * the dialog do not close it.
 */
package com.pelvalix.qsy.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.umeng.analytics.MobclickAgent;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.api.ApiClient;

public class DialogHaopin extends Dialog {

    /**
     * Used for analytics, the picker and the app-market call; the custom button branch needs it to
     * be an Activity.
     */
    private Context context = null;
    private LayoutInflater inflater = null;
    public DialogHaopin(Context context) {
        super(context);
        this.context = context;
        inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //统计
        MobclickAgent.onEvent(context,"show_support_me_dialog");
        // Runs last because initView uses the inflater assigned just above.
        initView();
    }

    private void setupWindow() {
        // requestWindowFeature must come before setContentView, so initView calls setupWindow
        // before it inflates the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);//要在setContentView之前调用
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();
        // Multiplying before dividing keeps integer precision: a 1080-pixel screen gives 6*1080/7
        // = 925, while 6/7 on its own would be 0.
        lp.width = 6 * ScreenUtil.getScreenWidth(getContext()) / 7;
        window.setAttributes(lp);
    }

    private void initView(){
        setupWindow();
        View contentView = inflater.inflate(R.layout.layout_dialog_haopin, null);
        setContentView(contentView);
        // Binding has to follow setContentView so the generated binder can find the button IDs in
        // the inflated view.
        ButterKnife.bind(this, contentView);
        show();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returns false without calling super, so Dialog's default key handling is skipped,
        // including the back-key tracking that leads to cancel.
        return false;
    }

    @OnClick({R.id.cancel_btn, R.id.ok_btn, R.id.custom_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                //统计
                MobclickAgent.onEvent(context,"close_support_me_dialog");
                dismiss();
                break;
            case R.id.custom_btn:
                // The cast needs the dialog to have been built with an Activity context; the
                // picked image comes back to that Activity's result callback under request code
                // 112.
                PictureSelector.create((Activity) context)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideImageEngine.getInstance())// 外部传入图片加载引擎，必传项
                        .selectionMode(PictureConfig.SINGLE)//单选
                        .isCamera(false)
                        .isPreviewVideo(false)//不预览视频
                        .imageSpanCount(3)// 每行显示个数 int
                        .isSingleDirectReturn(true)//直接返回图片，裁剪或压缩以及视频都不会执行，可提供外部裁剪逻辑
                        .forResult(112);
                DebugLog.debug("alex-->DialogHaopin:112");
                break;
            case R.id.ok_btn:
                MobclickAgent.onEvent(context,"start_support_me");
                // Both callbacks open the app market, so the request's outcome does not change
                // what the user sees, and this branch leaves the dialog open.
                ApiClient.getSupportMe(new ApiClient.ResultListener() {
                    @Override
                    public void onSuccess(String message, int status) {
                        ServiceHelper.openAppMarket(context);
                    }

                    @Override
                    public void onError(String message, int status) {
                        ServiceHelper.openAppMarket(context);
                    }
                });
                break;
            default:
                break;
        }
    }
}
