/*
 * Shows the privacy policy text fetched from the server. onCreate binds views before loadPrivacy,
 * which sets the title, shows a progress dialog and asks ApiClient for the policy. On success the
 * JSON is parsed and the {appname} placeholder is replaced with the app's name; every other
 * outcome shows a network-error toast. The dialog is dismissed on both the error and the success
 * callback.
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

public class PrivacyActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView txt_title;
    @Bind(R.id.msg)
    TextView msgText;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        setupDarkStatusBar();
        loadPrivacy();
    }

    private void loadPrivacy() {
        txt_title.setText("隐私协议");
        showProgress("loading...");
        ApiClient.getPrivacy(new ApiClient.ResultListener() {
            @Override
            public void onError(String msg, int what) {
                ToastUtil.postToast(getResources().getString(R.string.msg_network_error_retry));
                dismissDialog();
            }

            @Override
            public void onSuccess(String json, int what) {
                PrivacyBean result = GsonUtil.fromJson(json, PrivacyBean.class);
                // Accepts only a parsed body with code 200 and non-null data; a null parse result,
                // any other code, or a missing data object falls through to the error toast.
                if (result != null && result.code == 200 && result.data != null) {
                    try {
                        final PrivacyBean.DataBean dataBean = result.data;
                        // Every {appname} occurrence becomes the app name, e.g. "Welcome to
                        // {appname}" becomes "Welcome to " followed by that name; a null
                        // privacy_policy throws and is caught below.
                        String privacy = dataBean.privacy_policy.replace("{appname}", getResources().getString(R.string.app_name));
                        msgText.setText(privacy);
                    } catch (Exception e) {
                        ToastUtil.showShortToast(getResources().getString(R.string.msg_network_error_retry));
                    }
                } else {
                    ToastUtil.showShortToast(getResources().getString(R.string.msg_network_error_retry));
                }
                // Runs after both the success and the failure branch, so the dialog opened in
                // loadPrivacy is always closed once a response arrives.
                dismissDialog();
            }
        });
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
