/*
 * Shows a centered support prompt with three actions and logs an analytics event at each step.
 * Creating the dialog runs initView, which sets up the window, inflates and binds the layout, and
 * shows the dialog at once. OK sends a request and dismisses right away, and either callback opens
 * the app market when the request finishes. Cancel dismisses the dialog. The custom button opens
 * the feedback screen and leaves the dialog open.
 */
package com.pelvalix.qsy.android.util;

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

import com.umeng.analytics.MobclickAgent;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.activity.FeedBackActivity;
import com.pelvalix.qsy.android.api.ApiClient;

public class DialogSupportMe extends Dialog {

    private Context context = null;
    private LayoutInflater inflater = null;
    public DialogSupportMe(Context context) {
        super(context);
        this.context = context;
        inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //统计
        MobclickAgent.onEvent(context,"show_support_me_dialog");
        // Runs last, because initView needs the inflater assigned just above.
        initView();
    }

    private void setupWindow() {
        // Must come before setContentView in initView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);//要在setContentView之前调用
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = 6 * ScreenUtil.getScreenWidth(getContext()) / 7;
        // Only the width is changed; the height keeps whatever value the window attributes already
        // held.
        window.setAttributes(lp);
    }

    private void initView(){
        setupWindow();
        View contentView = inflater.inflate(R.layout.layout_dialog_support_me, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        show();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returns false without calling super, so Dialog's default key handling is skipped.
        return false;
    }

    @OnClick({R.id.cancel_btn, R.id.ok_btn, R.id.custom_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                MobclickAgent.onEvent(context,"close_support_me_dialog");
                dismiss();
                break;
            case R.id.ok_btn:
                MobclickAgent.onEvent(context,"start_support_me");
                // The listener keeps a reference to the context, so the market can still open
                // after the dismiss below has closed the dialog.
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
                // Runs right after the request starts, without waiting for either callback.
                dismiss();
                break;
            case R.id.custom_btn:
                MobclickAgent.onEvent(context,"goto_feedback_from_suppor_me");
                // The dialog is not dismissed here, so it is still showing when the user comes
                // back from the feedback screen.
                ActivityNavigator.startActivity(context, FeedBackActivity.class);
                break;
            default:
                break;
        }
    }
}
