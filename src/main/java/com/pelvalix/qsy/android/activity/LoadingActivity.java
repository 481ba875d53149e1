/*
 * Runs the launch screen: once the privacy agreement is on record, it starts third-party setup,
 * fetches remote settings, then checks the user's login, and only then chooses between a splash ad
 * and a fixed one-second wait before opening MainActivity and finishing. Each step starts from the
 * success callback of the step before it, so the order settings, login, splash is kept by the
 * callbacks themselves. A network or parse failure stops the chain and shows a retry button, which
 * restarts it from the settings request. Results go into AppApplication's shared static fields and
 * into stored preferences.
 */
package com.pelvalix.qsy.android.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.api.ApiClient;
import com.pelvalix.qsy.android.api.ApiConfig;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.base.BaseActivity;
import com.pelvalix.qsy.android.task.CacheCleaner;
import com.pelvalix.qsy.android.task.ExecutorManager;
import com.pelvalix.qsy.android.model.bean.LoginCheckBean;
import com.pelvalix.qsy.android.model.bean.SettingsBean;
import com.pelvalix.qsy.android.model.bean.SoftSettingsBean;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.util.GsonUtil;
import com.pelvalix.qsy.android.util.PreferenceUtil;
import com.pelvalix.qsy.android.util.ScreenUtil;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.pelvalix.qsy.android.view.PrivacyDialog;

public class LoadingActivity extends BaseActivity {
    @Bind(R.id.skip_view)
    TextView skipView;

    /**
     * These views are looked up with findViewById in onCreate, unlike skipView, which ButterKnife
     * binds.
     */
    LinearLayout loadingLayout;
    TextView retryView;
    public ImmersionBar immersionBar;
    private FrameLayout adContainer;

    private GMSplashAd splashAd;

    /**
     * lastClickTime marks the first tap of the current burst on the icon, not the latest tap, and
     * clickCount counts the taps after that first one.
     */
    private long lastClickTime = 0;
    private int clickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A relaunch that only brings the existing task forward finishes this instance before any
        // layout or setup, so the startup chain is not started again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            DebugLog.debug("退出软件：LoadingActivity #80 ------FLAG_ACTIVITY_BROUGHT_TO_FRONT is false");
            finish();
            return;
        }
        setContentView(R.layout.activity_loading);
        ButterKnife.bind(this);
        adContainer = findViewById(R.id.fl_ad_container);
        loadingLayout = findViewById(R.id.loading_layout);
        retryView = findViewById(R.id.retry_btn);
        immersionBar = ImmersionBar.with(this);
        immersionBar.e(true);
        immersionBar.d(false);
        immersionBar.b(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.init();
        // Until the privacy flag is stored, setup waits for the dialog's agree callback; if that
        // callback never fires, initApp is not called and nothing loads.
        if (!PreferenceUtil.getBoolean(AppApplication.appContext, "user_has_read_privacy")) {
            new PrivacyDialog(LoadingActivity.this, new PrivacyDialog.PrivacyAgreeListener() {
                @Override
                public void onAgreed() {
                    initApp();
                }
            });
        } else {
            initApp();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled. allPermissionsGranted returns true for an empty result
        // array, so a request that comes back with no results also goes on to loadSoftSettings.
        if (requestCode == 0 && allPermissionsGranted(grantResults)) {
            onPermissionsGranted();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    /**
     * 开屏广告加载监听器
     */
    private GMSplashAdLoadCallback adLoadCallback = new GMSplashAdLoadCallback() {
        @Override
        public void onAdLoadTimeout() {
            DebugLog.forceDebug("广告加载超时");
            onSplashFinished();
        }

        @Override
        public void onSplashAdLoadFail(AdError adError) {
            // A load failure, like a timeout, goes straight to the main screen.
            DebugLog.forceDebug("广告加载失败 错误原因:" + adError.toString());
            onSplashFinished();
        }

        @Override
        public void onSplashAdLoadSuccess() {
            DebugLog.forceDebug("广告加载成功");
            // splashAd is assigned in showSplashAd before loadAd is called, so the ad is shown
            // only on a load that showSplashAd started.
            if (splashAd != null) {
                splashAd.showAd(adContainer);
                loadingLayout.setVisibility(View.GONE);
            }
        }
    };

    private void startMainActivity() {
        ActivityNavigator.navigate(this, MainActivity.class);
        // Finishing removes the launch screen, so Back from MainActivity does not return here.
        finish();
    }
    /**
     * On a 200 reply, the VIP fields are copied into AppApplication.settings, which
     * loadSoftSettings has already replaced, and the profile and session are saved to preferences.
     * Any other code clears those stored values to empty strings and sets vip_type to 0. Both
     * outcomes go on to showSplashOrDelay, while an unparseable reply or a request error stops at
     * the retry button.
     */
    private void checkLogin() {
        ApiClient.getUserInfo(new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String resp, int code) {
                LoginCheckBean loginCheckBean = GsonUtil.fromJson(resp, LoginCheckBean.class);
                if (loginCheckBean != null) {
                    if (loginCheckBean.code == 200) {
                        SettingsBean settings = AppApplication.settings;
                        LoginCheckBean.DataBean dataBean = loginCheckBean.data;
                        LoginCheckBean.DataBean.VipBean vip = dataBean.vip;
                        settings.vip_name = vip.vip_name;
                        settings.vip_end_date = vip.vip_end_date;
                        settings.is_expired = vip.is_expired;
                        settings.haopin_vip = vip.haopin_vip;
                        settings.open_ad_splash = vip.open_ad_splash;
                        settings.has_feedback_reply = vip.has_feedback_reply;
                        PreferenceUtil.putString(AppApplication.appContext, "nickname", dataBean.nickname);
                        PreferenceUtil.putString(AppApplication.appContext, "user_id", "" + loginCheckBean.data.id);
                        PreferenceUtil.putString(AppApplication.appContext, "avatar", loginCheckBean.data.avatar);
                        PreferenceUtil.putString(AppApplication.appContext, "session", loginCheckBean.data.session);
                        PreferenceUtil.putInt(AppApplication.appContext, "vip_type", loginCheckBean.data.vip.vip_type);
                        // state is only ever raised here, never cleared, so a true value from the
                        // settings reply remains when vip_type is 0 or less.
                        if (loginCheckBean.data.vip.vip_type > 0) {
                            AppApplication.settings.state = true;
                        }
                        LoginCheckBean.DataBean dataBean2 = loginCheckBean.data;
                        LoginCheckBean.DataBean.VipBean vip1 = dataBean2.vip;
                        int vipTpye = vip1.vip_type;
                        String endDate = vip1.now_date;
                        String nickname = dataBean2.nickname;
                    } else {
                        PreferenceUtil.putString(AppApplication.appContext, "nickname", "");
                        PreferenceUtil.putString(AppApplication.appContext, "user_id", "");
                        PreferenceUtil.putString(AppApplication.appContext, "avatar", "");
                        PreferenceUtil.putString(AppApplication.appContext, "session", "");
                        PreferenceUtil.putInt(AppApplication.appContext, "vip_type", 0);
                    }
                    showSplashOrDelay();
                } else {
                    showNetworkError();
                }
            }

            @Override
            public void onError(String msg, int code) {
                showNetworkError();
            }
        });
    }

    /**
     * Kept in a field so that onDestroy can remove this same instance from the shared handler.
     */
    private Runnable nextActionRunnable = new Runnable() {
        @Override
        public void run() {
            onSplashFinished();
        }
    };

    private void showNetworkError() {
        ToastUtil.showShortToast("网络异常，请检查网络设置");
        // Only the button is made visible here; its click listener is attached in initApp.
        retryView.setVisibility(View.VISIBLE);
    }

    private void onSplashFinished() {
        startMainActivity();
    }

    /**
     * 显示开屏或延迟1000ms后进入主页面
     */
    private void showSplashOrDelay() {
        long delayMillis = 1000;
        // The ad path needs both flags to be true. state comes from the settings reply, or from
        // checkLogin when vip_type is above 0, and open_ad_splash is set from the login reply.
        if (AppApplication.settings.state && AppApplication.settings.open_ad_splash) {
            showSplashAd();
        } else {
            // The posted runnable is removed in onDestroy, so it does not run once the activity
            // has finished.
            AppApplication.mainHandler.postDelayed(nextActionRunnable, delayMillis);
        }
    }

    /**
     * 加载小云端设置
     */
   private void loadSoftSettings() {
        // Every attempt, including a retry, hides the retry button first. It shows again when the
        // attempt fails or the reply is refused.
        retryView.setVisibility(View.GONE);
        ApiClient.getSettings(new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String resp, int code) {
                SoftSettingsBean settingsBean = GsonUtil.fromJson(resp, SoftSettingsBean.class);
                if (settingsBean != null && settingsBean.code == 200) {
                    // The whole settings object is replaced here, so checkLogin's VIP updates have
                    // to land after this line; calling checkLogin from this callback keeps that
                    // order.
                    AppApplication.settings = settingsBean.data;
                    // A kf_type of "qq" selects qq_url as the token; any other value, including
                    // null, selects qiyukf_key.
                    if (TextUtils.equals("qq", AppApplication.settings.kf_type)) {
                        AppApplication.token = settingsBean.data.qq_url;
                    } else {
                        AppApplication.token = settingsBean.data.qiyukf_key;
                    }
                    AppApplication.userId = settingsBean.data.kefu_url2;
                    checkLogin();
                } else if (settingsBean != null) {
                    // A parsed non-200 reply shows its message and the retry button.
                    ToastUtil.showShortToast(settingsBean.msg);
                    retryView.setVisibility(View.VISIBLE);
                } else {
                    showNetworkError();
                }
            }

            @Override
            public void onError(String msg, int code) {
                showNetworkError();
            }
        });
    }

    private void onPermissionsGranted() {
        loadSoftSettings();
    }

    @Override
    public void onDestroy() {
        AppApplication.mainHandler.removeCallbacks(nextActionRunnable);
        super.onDestroy();
    }


    protected void initApp() {
        // Third-party setup runs only after consent, because onCreate reaches initApp only through
        // the privacy check.
        AppApplication.instance.initThirdParty();
        loadSoftSettings();
        // The listener is attached after the first request has started. That is enough, because
        // the button only becomes visible after a request fails.
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSoftSettings();
            }
        });
        // Cache cleanup is handed to ExecutorManager and is not awaited, so the settings request
        // does not wait for it.
        ExecutorManager.getInstance().execute(new CacheCleaner());
    }

    private boolean allPermissionsGranted(@NonNull int[] grantResults) {
        // Any single denied result fails the check; an empty array passes.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Ten more taps within 1500 ms of a burst's first tap store open_log as true. Example: with
     * taps at 0, 100, up to 1000 ms, the first tap resets lastClickTime to 0 and the count to 0,
     * and the next ten raise the count to 10 at 1000 ms, which shows the toast. A tap at 1600 ms
     * starts a new burst. Further taps inside the same window keep the count at 10 or more, so
     * they store the flag again.
     */
    @OnClick(R.id.icon)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.icon) {
            long currentTime = System.currentTimeMillis();
            // 距上次记录的点击时间超过1500毫秒时，重新记录点击时间并清零点击次数
            if (currentTime - lastClickTime > 1500) {
                lastClickTime = currentTime;
                clickCount = 0;
            } else if (++clickCount >= 10) {
                // 点击次数达到10次，启用日志
                ToastUtil.showShortToast("lg? restart!");
                PreferenceUtil.putBoolean(AppApplication.appContext, "open_log", true);
                DebugLog.forceDebug("-------------------open_log is open------------------");
            }
        }
    }

    /**
     * 加载开屏广告
     */
    public void showSplashAd() {
        DebugLog.forceDebug("showAd");
        // A new ad object is made on every call, and adListener is registered before loading so
        // that display events are wired before any ad can show.
        splashAd = new GMSplashAd(this, ApiConfig.splashAdUnitId);

        splashAd.setAdSplashListener(adListener);
        // The image area is the full screen width by the screen height less 250; for example, 1080
        // by 2340 gives 1080 by 2090. If loading passes the 1500 ms timeout, onAdLoadTimeout fires
        // and opens the main screen.
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this) - 250)
                .setSplashPreLoad(true)
                .setMuted(false)//true为静音播放启动视频
                .setVolume(1f)
                .setTimeOut(1500)
                .setSplashButtonType(1)//设置开屏点击按钮样式
                .setDownloadType(1)//设置下载样式
                .setSplashShakeButton(true)//支持摇一摇
                .build();
        PangleNetworkRequestInfo pangleNetworkRequestInfo = new PangleNetworkRequestInfo("YOUR_PANGLE_APP_ID", ApiConfig.splashAdUnitId);
        splashAd.loadAd(adSlot, pangleNetworkRequestInfo, adLoadCallback);
    }

    /**
     * A show failure, a skip and the end of the countdown each open MainActivity, while clicks and
     * impressions are only logged.
     */
    GMSplashAdListener adListener = new GMSplashAdListener() {
        @Override
        public void onAdClicked() {
            DebugLog.forceDebug("开屏广告被点击");
        }

        @Override
        public void onAdShow() {
            DebugLog.forceDebug("开屏广告展示");
        }

        @Override
        public void onAdShowFail(AdError adError) {
            DebugLog.forceDebug("开屏广告展示失败");
            onSplashFinished();
        }

        @Override
        public void onAdSkip() {
            DebugLog.forceDebug("开屏广告点击跳过按钮");
            onSplashFinished();
        }

        @Override
        public void onAdDismiss() {
            DebugLog.forceDebug("开屏广告倒计时结束关闭");
            onSplashFinished();
        }
    };
}
