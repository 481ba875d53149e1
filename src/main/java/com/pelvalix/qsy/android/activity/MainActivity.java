/*
 * Acts as the main screen. It hosts the home fragment and the me fragment, and switches between
 * them through the bottom tab view without recreating them. On creation it sets up the fragments
 * and then runs background checks: an app update prompt, a VIP login prompt for users with no
 * saved session, a renewal dialog for expired VIP, and creation of save directories. Login events
 * posted on the bus refresh the me fragment. Pressing back twice within 1.5 seconds ends the whole
 * process.
 */
package com.pelvalix.qsy.android.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lansosdk.videoeditor.LanSoEditor;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.api.ApiClient;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.base.BaseActivity;
import com.pelvalix.qsy.android.fragment.HomeFragment;
import com.pelvalix.qsy.android.fragment.MeFragment;
import com.pelvalix.qsy.android.model.bean.BusBean;
import com.pelvalix.qsy.android.model.bean.PayStatusBean;
import com.pelvalix.qsy.android.model.bean.UpgradeBean;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.EventBusUtil;
import com.pelvalix.qsy.android.util.FileUtils;
import com.pelvalix.qsy.android.util.GsonUtil;
import com.pelvalix.qsy.android.util.PreferenceUtil;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.view.ApkUpdateDialog;
import com.pelvalix.qsy.android.view.LoginDialog;
import com.pelvalix.qsy.android.view.MainBottomView;
import com.pelvalix.qsy.android.view.RenewDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @Bind(R.id.bottom)
    MainBottomView bottom;

    private HomeFragment homeFragment;
    private MeFragment meFragment;
    /**
     * Starts as a bare placeholder so the first switchFragment call never matches the early
     * return. It is then replaced by whichever fragment is shown.
     */
    private Fragment currentFragment = new Fragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setLightStatusBar(this);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Must be registered before the login screen can post events, so the Type 211 and 212
        // refreshes below are not missed while this activity lives.
        EventBusUtil.register(this);
        initFragments();

        // 蓝松sdk初始化
        try {
            // A failure here is only printed, so the main screen still opens if the SDK cannot
            // initialise.
            LanSoEditor.initSDK(getApplicationContext(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusBean busBean) {
        // Types 211, 120 and 212 all lead to the same refresh of the me fragment; any other type
        // is ignored.
        switch (busBean.Type) {
            case 211: //登录成功通知
            case 120:
            case 212: //微信登录回调
                meFragment.updateUserInfo();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long cur = System.currentTimeMillis();
            // The first press, or any press more than 1500 ms after the last recorded one, shows a
            // toast and records the time. For example, presses at 0 and 1200 ms exit, while
            // presses at 0 and 2000 ms only show the toast twice.
            if (cur - lastBackPressTime > 1500) {
                lastBackPressTime = cur;
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    ActivityManager activityMgr = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    activityMgr.killBackgroundProcesses(getPackageName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Ends the whole process, not just this activity.
                System.exit(0);
            }
            return true;
        }
        return false;
    }

    private void initFragments() {
        homeFragment = new HomeFragment();
        meFragment = new MeFragment();
        // The tab listener is set before the first switchFragment call. Tab 0 maps to home and tab
        // 1 to me; other ids do nothing.
        bottom.setListerner(new MainBottomView.OnTabChangeListener() {
            @Override
            public void onTabSelected(int tabId) {
                if (tabId == 0) {
                    switchFragment(homeFragment);
                } else if (tabId == 1) {
                    switchFragment(meFragment);
                }
            }
        });
        switchFragment(homeFragment);

        checkUpgrade();
        checkVipLoginPrompt();
        checkRenewDialog();
        FileUtils.createSaveDirs();
    }

    private void checkRenewDialog() {
        // Runs only when is_expired is exactly 1. LoginActivity's saveLoginInfo sets that value
        // from the server's vip data.
        if (AppApplication.settings.is_expired != 1) {
            return;
        }
        RenewDialog dialog = new RenewDialog(this);
        dialog.setListener(new RenewDialog.RenewListener() {
            @Override
            public void onRenew() {
                ActivityNavigator.openRenewPage(MainActivity.this);
            }
        });
    }


    private void checkVipLoginPrompt() {
        //检查是否已登录
        String data = PreferenceUtil.getString(AppApplication.appContext, "session");
        // A saved session, the same "session" key LoginActivity writes, means the user is logged
        // in, so no prompt is needed and no request is made.
        if (!TextUtils.isEmpty(data)) {
            return;
        }
        ApiClient.checkLogin(new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String result, int code) {
                PayStatusBean bean = GsonUtil.fromJson(result, PayStatusBean.class);
                // The login prompt appears only when the server reports vip_type above zero. A
                // reply that fails to parse, lacks data, or has vip_type 0 or below is ignored,
                // and so are network errors.
                if (bean == null || bean.data == null || bean.data.vip_type <= 0) {
                    return;
                }
                LoginDialog loginDialog = new LoginDialog(MainActivity.this);
                loginDialog.setListener(new LoginDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ActivityNavigator.start(MainActivity.this, LoginActivity.class);
                    }
                });
            }

            @Override
            public void onError(String errorMsg, int statusCode) {
            }
        });
    }

    private void checkUpgrade() {
        ApiClient.getVersion(new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String result, int code) {
                UpgradeBean bean = GsonUtil.fromJson(result, UpgradeBean.class);
                int versionCode = ActivityNavigator.getVersionCode(MainActivity.this);
                // Compares the server's version code with the installed one. For example, server
                // 12 against installed 11 opens the update dialog, while 11 against 11 does
                // nothing.
                if (bean != null && bean.data != null && bean.data.code > versionCode) {
                    new ApkUpdateDialog(MainActivity.this, bean.data.is_force, bean.data.update_url, bean.data.is_market);
                }
            }

            @Override
            public void onError(String errorMsg, int statusCode) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to homeFragment; the me fragment does not receive them.
        if (homeFragment != null)
            homeFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starting at 0 makes the first back press always fall into the toast branch, since the
     * current time minus 0 exceeds 1500.
     */
    private long lastBackPressTime = 0;

    /**
     * Fragments are added once and afterwards only hidden or shown, so each one keeps its state
     * across tab changes. Selecting the tab that is already showing does nothing.
     */
    private void switchFragment(Fragment fragment) {
        if (currentFragment == fragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            // A fragment added for the first time is tagged with its class name.
            transaction.add(R.id.container, fragment, fragment.getClass().getName());

        } else {
            transaction.hide(currentFragment).show(fragment);
        }
        currentFragment = fragment;
        // currentFragment is updated before commit, so the next call compares against the fragment
        // just requested.
        transaction.commit();
    }
}
