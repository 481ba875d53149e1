/*
 * Shows the user agreement screen. On creation it binds the views, requests the agreement text
 * through ApiClient.getAgreement and puts it into msgText with the app's name filled in. A
 * progress dialog covers the request. Success, a bad response and a network error all end by
 * closing that dialog, and both failure paths show a short toast. The back button only finishes
 * the activity.
 */
package com.pelvalix.qsy.android.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.api.ApiClient;
import com.pelvalix.qsy.android.base.BaseActivity;
import com.pelvalix.qsy.android.model.bean.PrivacyBean;
import com.pelvalix.qsy.android.util.GsonUtil;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.ToastUtil;

/**
 * 用户协议界面
 */
public class AgreementActivity extends BaseActivity {

    /**
     * Filled by AgreementActivity$$ViewBinder when ButterKnife.bind runs in onCreate, so it is
     * null before that call and again after unbind.
     */
    @Bind(R.id.msg_text)
    TextView msgText;

    @Bind(R.id.title)
    TextView title;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        setContentView(R.layout.activity_agreement);
        // Binding must follow setContentView so the views exist in the inflated layout, and
        // loadAgreement comes after it because it writes to title and msgText.
        ButterKnife.bind(this);
        setupDarkStatusBar();
        loadAgreement();
    }


    /**
     * 加载用户协议
     */
    private void loadAgreement() {
        title.setText("用户协议");
        showProgress("加载数据中...");
        ApiClient.getAgreement(new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String response, int code) {
                PrivacyBean bean = GsonUtil.fromJson(response, PrivacyBean.class);
                // The response counts as usable only when it parsed, its code is 200 and data is
                // present; anything else goes to the toast branch.
                if (bean != null && bean.code == 200 && bean.data != null) {
                    try {
                        // Every "{appname}" placeholder in the agreement is replaced with the
                        // app_name string, and a null agreement throws here and lands in the catch
                        // below.
                        String privacy = bean.data.agreement.replace("{appname}",
                                getResources().getString(R.string.app_name));
                        msgText.setText(privacy);
                    } catch (Exception e) {
                        ToastUtil.showShortToast(AgreementActivity.this.getResources().getString(R.string.msg_network_error_retry));
                    }
                } else {
                    ToastUtil.showShortToast(AgreementActivity.this.getResources().getString(R.string.msg_network_error_retry));
                }
                // Runs after either branch, so the dialog opened by showProgress is closed on
                // every success callback.
                dismissDialog();
            }

            @Override
            public void onError(String msg, int errno) {
                ToastUtil.postToast(AgreementActivity.this.getResources().getString(R.string.msg_network_error_retry));
                dismissDialog();
            }
        });
    }


    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
