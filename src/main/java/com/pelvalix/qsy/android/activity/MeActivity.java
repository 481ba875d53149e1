/*
 * Shows the signed-in user's profile: onCreate reads the nickname, user id and avatar from
 * preferences and the device id from ServiceHelper, then fills the bound views. Taps on the bound
 * buttons copy an id, open account deletion, or ask to log out. Logout goes from the confirm
 * dialog to requestLogout, which sends the stored session to ApiClient.logout. Only a parsed reply
 * with code 200 reaches clearUserData, which wipes the stored profile and, one second later, posts
 * a VoiceBusBean of type 211 and closes the screen. The activity is on the event bus from onCreate
 * until onDestroy, and it closes itself when a BusBean of type 212 arrives.
 */
package com.pelvalix.qsy.android.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.api.ApiClient;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.base.BaseActivity;
import com.pelvalix.qsy.android.model.bean.BusBean;
import com.pelvalix.qsy.android.model.bean.CodeMsgBean;
import com.pelvalix.qsy.android.model.bean.SettingsBean;
import com.pelvalix.qsy.android.model.bean.VoiceBusBean;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.EventBusUtil;
import com.pelvalix.qsy.android.util.GsonUtil;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.pelvalix.qsy.android.util.PreferenceUtil;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.GlideImageHelper;
import com.pelvalix.qsy.android.view.deleteDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeActivity extends BaseActivity {


    /**
     * The view binder fills these four fields when ButterKnife.bind runs and sets them back to
     * null in unbind.
     */
    @Bind(R.id.nickName)
    TextView nickName;
    @Bind(R.id.deviceTv)
    TextView deviceTv;
    @Bind(R.id.IDTv)
    TextView IDTv;
    @Bind(R.id.headIcon)
    ImageView headIcon;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        // This sets the whole system UI visibility value on the decor view, so dark status bar
        // icons are requested here.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        setContentView(R.layout.activity_me);
        // This must come after setContentView. The views it looks up must already exist, and the
        // fields stay null until it runs.
        ButterKnife.bind(this);

        // This is paired with unregister in onDestroy. Without that, the bus would keep delivering
        // events to a destroyed activity.
        EventBusUtil.register(this);

        String mNickName = PreferenceUtil.getString(AppApplication.appContext, "nickname");
        nickName.setText(mNickName);
        deviceTv.setText(ServiceHelper.getDeviceId());
        String id = PreferenceUtil.getString(AppApplication.appContext, "user_id");
        IDTv.setText(id);
        String head = PreferenceUtil.getString(AppApplication.appContext, "avatar");
        GlideImageHelper.loadImageCached(this,head,headIcon);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusBean busBean) {
        // Any other Type value is ignored, so only this one event closes the screen.
        if (busBean.Type == 212) {
            finish();
        }
    }
    /**
     * All five ids arrive here. The binder wraps each one in a debouncing listener, so a rapid
     * second tap is dropped.
     */
    @OnClick({R.id.back, R.id.deviceCopy, R.id.ll_8,R.id.delUser,R.id.userIDCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.deviceCopy:
                copyToClipboard(ServiceHelper.getDeviceId());
                ToastUtil.showShortToast("设备号复制成功");
                break;
            case R.id.userIDCopy:
                // The id is read again from preferences, not from IDTv, so the copy reflects the
                // value stored when the tap happens.
                copyToClipboard(PreferenceUtil.getString(AppApplication.appContext, "user_id"));
                ToastUtil.showShortToast("账户ID复制成功");
                break;
            case R.id.delUser:
                ActivityNavigator.startActivity(MeActivity.this, DelAccountActivity.class);
                break;
            case R.id.ll_8:
                // requestLogout is called only from the confirm callback, so no request is sent
                // without confirmation.
                new deleteDialog(this, "是否退出登录？").setOnConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                       requestLogout();
                    }
                });
                break;
        }
    }


    /**
     * 复制
     */
    private void copyToClipboard(String text) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // This replaces the current system clipboard content. The label only describes the clip,
        // and the text is what gets pasted.
        cmb.setPrimaryClip(ClipData.newPlainText("copy from demo", text));
    }

    /**
     * This is reached only after the server accepts the logout. It blanks the session, profile
     * strings and VIP fields so later reads see no signed-in user.
     */
    private void clearUserData() {
        PreferenceUtil.putString(AppApplication.appContext, "nickname", "");
        PreferenceUtil.putString(AppApplication.appContext, "avatar", "");
        PreferenceUtil.putString(AppApplication.appContext, "user_id", "");
        PreferenceUtil.putString(AppApplication.appContext, "session", "");
        PreferenceUtil.putInt(AppApplication.appContext, "vip_type", 0);
        SettingsBean settings = AppApplication.settings;
        settings.vip_name = "";
        settings.vip_end_date = "";
        ToastUtil.showShortToast("退出成功！");
        MobclickAgent.onProfileSignOff();

        // After 1000 ms on the main handler, the sign-out event is posted and the screen closes
        // with the back animation.
        AppApplication.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.post(new VoiceBusBean(211, null));
                finishWithBackAnimation();
            }
        }, 1000);

    }

    private void requestLogout() {
        // The progress dialog is dismissed on both the error and the success path.
        showProgress("退出登录");
        Context context = AppApplication.appContext;
        String session = PreferenceUtil.getString(context, "session");
        ApiClient.logout(session, new ApiClient.ResultListener() {
            @Override
            public void onError(String errInfo, int errCode) {
                ToastUtil.showShortToast("操作失败！请检查网络是否通畅！");
                dismissDialog();
            }

            @Override
            public void onSuccess(String result, int code) {

                // If the reply can't be parsed (a null bean) or has any code other than 200, the
                // user stays signed in. The server's msg is shown, or a generic failure text when
                // msg is empty.
                CodeMsgBean codeMsgBean = GsonUtil.fromJson(result, CodeMsgBean.class);
                if (codeMsgBean != null && codeMsgBean.code == 200) {
                    clearUserData();
                } else {
                    String msg = (codeMsgBean != null && !TextUtils.isEmpty(codeMsgBean.msg)) ? codeMsgBean.msg : "退出失败";
                    ToastUtil.showShortToast(msg);
                }
                dismissDialog();
            }
        });
    }
}
