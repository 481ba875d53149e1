/*
 * Runs the login screen, which offers two ways in: SMS code sign-in and WeChat sign-in. Taps
 * arrive through onViewClicked, which checks the input and the agreement flag before calling
 * requestSmsCode, loginWithSmsCode or WxApiHelper. A WeChat code comes back later as a bus event
 * and is handled by loginWithToken. Both login paths end in saveLoginInfo, which stores the
 * session and user fields, then posts event 211 and closes the screen. The countdown field and
 * countdownRunnable share state on the main handler to stop the user from requesting another code
 * too soon.
 */
package com.pelvalix.qsy.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.pelvalix.qsy.android.model.bean.AudioBusBean;
import com.pelvalix.qsy.android.model.bean.BusBean;
import com.pelvalix.qsy.android.model.bean.CodeMsgBean;
import com.pelvalix.qsy.android.model.bean.LoginInfoBean;
import com.pelvalix.qsy.android.model.bean.VoiceBusBean;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.util.EventBusUtil;
import com.pelvalix.qsy.android.util.GsonUtil;
import com.pelvalix.qsy.android.util.PreferenceUtil;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.pelvalix.qsy.android.view.CommonDialog;
import com.pelvalix.qsy.android.wxapi.WxApiHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.edit_code_text)
    EditText editCodeText;
    @Bind(R.id.code_btn)
    TextView codeBtn;
    @Bind(R.id.login_type_btn)
    TextView login_type_btn;

    @Bind(R.id.is_read_iv)
    ImageView isReadIv;
    @Bind(R.id.weixin_login_lay)
    LinearLayout weixin_login_lay;
    @Bind(R.id.login_type_layout)
    LinearLayout login_type_layout;

    @Bind(R.id.mobile_login_lay)
    LinearLayout mobile_login_lay;

    /**
     * Starts false on every new instance, so the user must tick the agreement box each time this
     * screen opens. The SMS and WeChat login branches refuse to proceed until it is true.
     */
    boolean agreed = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setLightStatusBar(this);
        setContentView(R.layout.activity_login);
        // Must run after setContentView, because the binder looks up the views in the inflated
        // layout.
        ButterKnife.bind(this);
        // Registered for the whole lifetime of the activity so a Type 212 event can reach onEvent
        // while the screen is open. onDestroy undoes this.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppApplication.mainHandler.removeCallbacks(countdownRunnable);
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusBean busBean) {
        // Only Type 212 is handled, and it is cast to AudioBusBean. Its path field carries the
        // code that loginWithToken sends to ApiClient.wxLogin. All other types are ignored.
        if (busBean.Type == 212) {
            AudioBusBean audioBusBean = (AudioBusBean) busBean;
            DebugLog.debug("onEvent-->" + audioBusBean.path);
            loginWithToken(audioBusBean.path);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes only this screen, using the back animation, and consumes the key. Other keys
        // return false without being passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithBackAnimation();
            return true;
        }
        return false;
    }

    @OnClick({R.id.login_type_btn, R.id.code_btn, R.id.back_btn, R.id.login_button, R.id.yonghuxieyi_btn, R.id.isReadIv, R.id.weixin_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //切换登录类型
            case R.id.login_type_btn: {
                //当前为微信登录
                if (mobile_login_lay.getVisibility() == View.GONE) {
                    // Visibility of the mobile layout is the only record of the current mode. The
                    // button text always names the mode a further tap would switch to.
                    mobile_login_lay.setVisibility(View.VISIBLE);
                    weixin_login_lay.setVisibility(View.GONE);
                    login_type_btn.setText("使用微信登录");
                } else {
                    mobile_login_lay.setVisibility(View.GONE);
                    weixin_login_lay.setVisibility(View.VISIBLE);
                    login_type_btn.setText("手机验证码登录");
                }
            }
            break;


            //获取短信验证码
            case R.id.code_btn: {

                // While a countdown is running, countdown stays below 60, so taps are ignored
                // until countdownRunnable resets it to 60.
                if (countdown < 60) {
                    return;
                }
                editCodeText.requestFocus();

                String phone = editText.getText().toString().trim();
                // Accepts any trimmed input that starts with "1" and is exactly 11 characters
                // long, for example "10000000000". Characters are not checked to be digits.
                if (phone.startsWith("1") && phone.length() == 11) {

                } else {
                    ToastUtil.showShortToast("手机号不正确！");
                    return;
                }
                // Asking for a code does not require the agreement to be ticked; only the two
                // login buttons check it.
                requestSmsCode(phone);
            }
            break;

            //同意用户协议
            case R.id.isReadIv:
                // Each tap flips the flag and swaps the checkbox image to match.
                agreed = !agreed;
                isReadIv.setImageResource(agreed ? R.mipmap.login_yes : R.mipmap.login_no);
                break;

            //查看用户协议
            case R.id.yonghuxieyi_btn:
                ActivityNavigator.start(this, AgreementActivity.class);
                break;

            case R.id.back_btn:
                finish();
                break;

            //短信验证码登录
            case R.id.login_button: {
                // Shows a dialog and stops if the agreement is not ticked. The phone and code
                // checks below run only after this passes.
                if (!agreed) {
                    new CommonDialog(this, "提示", " 请先阅读并同意用户协议", "确定");
                    return;
                }

                String phone = editText.getText().toString().trim();
                String smsCode = editCodeText.getText().toString().trim();

                if (phone.startsWith("1") && phone.length() == 11) {


                } else {
                    ToastUtil.showShortToast("手机号错误！");
                    return;
                }

                // The code is only checked for being non-empty; its length and format are left to
                // the server.
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtil.showShortToast("验证码不能为空!");
                    return;
                }
                loginWithSmsCode(phone, smsCode);

            }
            break;

            //发起微信登录
            case R.id.weixin_login: {
                if (!agreed) {
                    new CommonDialog(this, "提示", " 请先阅读并同意用户协议", "确定");
                    return;
                }
                // Nothing is returned here. A code reaching onEvent with Type 212 is what goes on
                // to call loginWithToken.
                WxApiHelper.login();
            }
            break;
        }
    }


    /**
     * Shows progress, asks the server to send a code, and starts the button countdown only when
     * the reply parses with code 200. Otherwise it shows the server's msg, or a default text when
     * msg is missing or the reply did not parse.
     */
    private void requestSmsCode(final String phone) {

        showProgress("发送验证码......");
        ApiClient.sendSmsCode(phone, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(final String result, int code) {

                CodeMsgBean bean = GsonUtil.fromJson(result, CodeMsgBean.class);
                if (bean != null && bean.code == 200) {
                    // The first tick runs after 100 ms; later ticks are one second apart.
                    AppApplication.mainHandler.postDelayed(countdownRunnable, 100);
                } else {
                    ToastUtil.showShortToast(bean != null && !TextUtils.isEmpty(bean.msg) ? bean.msg : "发送失败");
                }
                // Called in both branches and in onError, so the progress dialog closes whatever
                // the outcome.
                dismissDialog();
            }

            @Override
            public void onError(String errorMsg, int statusCode) {
                ToastUtil.showShortToast(getString(R.string.network_error));
                dismissDialog();
            }
        });
    }

    /**
     * Exchanges a WeChat code for login data. A reply with code 200 goes to saveLoginInfo. Any
     * other reply, or one that fails to parse, shows the server msg or a try-later text.
     */
    private void loginWithToken(String code) {

        showProgress(getString(R.string.please_wait_a_minute));
        ApiClient.wxLogin(code, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(final String result, int code) {

                LoginInfoBean bean = GsonUtil.fromJson(result, LoginInfoBean.class);
                if (bean != null && bean.code == 200) {
                    saveLoginInfo(bean.data);
                } else {
                    ToastUtil.showShortToast(bean != null && !TextUtils.isEmpty(bean.msg) ? bean.msg : getString(R.string.try_later));
                }
                dismissDialog();
            }

            @Override
            public void onError(String errorMsg, int statusCode) {
                ToastUtil.showShortToast(getString(R.string.network_error));
                dismissDialog();
            }
        });
    }

    /**
     * The SMS counterpart of loginWithToken: it has the same reply handling and the same
     * saveLoginInfo step, but sends the phone and code to ApiClient.smsLogin instead.
     */
    private void loginWithSmsCode(final String phone, String smsCode) {

        showProgress(getString(R.string.please_wait_a_minute));
        ApiClient.smsLogin(phone, smsCode, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(final String result, int code) {
                LoginInfoBean bean = GsonUtil.fromJson(result, LoginInfoBean.class);
                if (bean != null && bean.code == 200) {
                    saveLoginInfo(bean.data);
                } else {
                    ToastUtil.showShortToast(bean != null && !TextUtils.isEmpty(bean.msg) ? bean.msg : getString(R.string.try_later));
                }
                dismissDialog();
            }

            @Override
            public void onError(String errorMsg, int statusCode) {
                ToastUtil.showShortToast(getString(R.string.network_error));
                dismissDialog();
            }
        });
    }

    /**
     * Assumes dataBean is non-null; the callers pass bean.data without checking it. The stored
     * "session" value is what MainActivity reads to decide whether a user is already logged in.
     */
    private void saveLoginInfo(LoginInfoBean.DataBean dataBean) {
        PreferenceUtil.putString(AppApplication.appContext, "nickname", dataBean.nickname);
        PreferenceUtil.putString(AppApplication.appContext, "avatar", dataBean.avatar);
        // The int id is stored as a string; for example 42 is stored as "42".
        PreferenceUtil.putString(AppApplication.appContext, "user_id", dataBean.id + "");
        PreferenceUtil.putString(AppApplication.appContext, "session", dataBean.session);
        ServiceHelper.saveSessionData(dataBean.session);
        // Links analytics to the numeric user id as a string.
        MobclickAgent.onProfileSignIn(Integer.toString(dataBean.id));
        // VIP fields are written only when the reply has a vip object. If it does not, the
        // previous values in AppApplication.settings stay as they were.
        if (dataBean.vip != null) {
            PreferenceUtil.putInt(AppApplication.appContext, "vip_type", dataBean.vip.vip_type);
            AppApplication.settings.vip_name = dataBean.vip.vip_name;
            AppApplication.settings.vip_end_date = dataBean.vip.vip_end_date;
            AppApplication.settings.is_expired = dataBean.vip.is_expired;
        }
        ToastUtil.showShortToast(getString(R.string.login_success));
        // The one-second delay lets the success toast show before the screen closes.
        AppApplication.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Type 211 is one of the values MainActivity's onEvent reacts to by refreshing the
                // Me fragment's user info.
                EventBusUtil.post(new VoiceBusBean(211, null));
                finishWithBackAnimation();
            }
        }, 1000);
    }

    /**
     * Ticks once a second, showing the remaining count and then decrementing it. Starting from 60,
     * the first tick shows "(60)" and leaves 59. The tick that shows "(1)" leaves 0. The tick
     * after that resets countdown to 60 and drops the number, about 61 seconds in all, which
     * allows another request.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdown == 0) {
                countdown = 60;
                codeBtn.setText("重新获取");
            } else {
                codeBtn.setText("重新获取" + "(" + countdown + ")");
                countdown--;
                AppApplication.mainHandler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * 60 means idle; any lower value means a countdown is in progress. It is read by the code_btn
     * guard and written only by countdownRunnable.
     */
    int countdown = 60;

}
