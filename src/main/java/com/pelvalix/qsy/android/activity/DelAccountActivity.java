/*
 * Lets the user delete their account. Two agreement labels flip a flag that also enables or
 * disables the submit view. A confirmed submit sends the deletion request with the stored session.
 * On a 200 reply it clears the stored profile values and the global VIP fields. After a one-second
 * delay it posts an event with code 212 on the event bus and closes the screen. Views are bound
 * through ButterKnife in onCreate, so the click handler depends on that having run.
 */
package com.pelvalix.qsy.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.api.ApiClient;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.base.BaseActivity;
import com.pelvalix.qsy.android.model.bean.CodeMsgBean;
import com.pelvalix.qsy.android.model.bean.VoiceBusBean;
import com.pelvalix.qsy.android.util.EventBusUtil;
import com.pelvalix.qsy.android.util.GsonUtil;
import com.pelvalix.qsy.android.util.PreferenceUtil;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.pelvalix.qsy.android.view.deleteDialog;

/**
 * 注销账号界面
 */
public class DelAccountActivity extends BaseActivity {
    /**
     * Submit clicks act only while this is true; every toggle flips it and leaves tv_submit
     * enabled exactly when it is true.
     */
    boolean notAgreed = true;

    @Bind(R.id.tv_agree)
    TextView tv_agree;
    @Bind(R.id.tv_agree2)
    TextView tv_agree2;
    @Bind(R.id.tv_submit)
    TextView tv_submit;


    //删除账号
    private void requestDeleteAccount() {
        // The progress dialog stays up until one of the callbacks below calls dismissDialog.
        showProgress("退出登录");
        // Reads the value saved under "session" in preferences; it is what identifies the account
        // to the server.
        String session = PreferenceUtil.getString(AppApplication.appContext, "session");
        ApiClient.deleteAccount(session,
                new ApiClient.ResultListener() {
                    @Override
                    public void onError(String message, int code) {
                        ToastUtil.showShortToast("提交失败！请检查网络是否通畅！");
                        dismissDialog();
                    }

                    @Override
                    public void onSuccess(String data, int code) {
                        CodeMsgBean msgBean = GsonUtil.fromJson(data, CodeMsgBean.class);
                        // Only code 200 counts as success; a null parse result or any other code
                        // shows an error toast, preferring the server's msg when it is non-empty.
                        if (msgBean != null && msgBean.code == 200) {
                           onAccountDeleted();
                        } else {
                            if (msgBean != null && !TextUtils.isEmpty(msgBean.msg))
                                ToastUtil.showShortToast(msgBean.msg);
                            else
                                ToastUtil.showShortToast("注销账户失败");
                        }
                        // Reached on both branches, so the progress dialog is dismissed whatever
                        // the reply says.
                        dismissDialog();
                    }
                });
    }

    /**
     * Overwrites the stored identity strings with empty values rather than removing them, and
     * resets vip_type to 0, so later reads of "session" give an empty string.
     */
    private void onAccountDeleted() {
        PreferenceUtil.putString(AppApplication.appContext, "nickname", "");
        PreferenceUtil.putString(AppApplication.appContext, "avatar", "");
        PreferenceUtil.putString(AppApplication.appContext, "user_id", "");
        PreferenceUtil.putString(AppApplication.appContext, "session", "");
        PreferenceUtil.putInt(AppApplication.appContext, "vip_type", 0);
        AppApplication.settings.vip_name = "";
        AppApplication.settings.vip_end_date = "";

        ToastUtil.showShortToast("您的账号已经注销成功");

        // Runs on the main handler after 1000 ms: it first posts the event with code 212 and a
        // null payload, then closes with the back animation.
        AppApplication.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.post(new VoiceBusBean(
                        212, null));
                finishWithBackAnimation();
            }
        }, 1000);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        setContentView(R.layout.activity_del_account);
        // Must follow setContentView so the three bound views exist in the layout before the click
        // handler uses them.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_submit, R.id.tv_agree, R.id.tv_agree2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit: {
                // While notAgreed is false a submit click does nothing at all.
                if (!notAgreed) break;
                // Confirming starts the deletion request and then calls finish at once, without
                // waiting for the reply.
                new deleteDialog(this, "确定注销账户并已知晓后果?")
                .setOnConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        requestDeleteAccount();
                        finish();
                    }
                });
            }
            // the agreement state is left as it is
            break;
            case R.id.tv_agree:
            case R.id.tv_agree2: {
                // Only the agreement labels land here. Example: starting from
                // true, one click makes it false, shows tv_agree, hides tv_agree2 and disables
                // tv_submit. A second click restores the first state.
                notAgreed = !notAgreed;
                if (notAgreed == true) {
                    tv_agree.setVisibility(View.GONE);
                    tv_agree2.setVisibility(View.VISIBLE);
                    tv_submit.setEnabled(true);
                } else {
                    tv_agree.setVisibility(View.VISIBLE);
                    tv_agree2.setVisibility(View.GONE);
                    tv_submit.setEnabled(false);
                }
            }
            break;
        }
    }

}
