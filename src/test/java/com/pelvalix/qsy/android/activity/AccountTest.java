/*
 * Robolectric tests of the login, account, feedback and "me" tab screens, each driving real
 * activities against the stub backend and asserting on views, toasts, dialogs, stored preferences
 * and started intents. Tests that need a signed-in user call login() themselves rather than
 * relying on an earlier test. Replies from the backend are asynchronous, so each check on them
 * goes through waitFor, which runs the main looper until the condition holds or the timeout
 * passes. meTab builds a fresh MainActivity each time, so the tab it returns reflects the session
 * at the moment it is called.
 */
package com.pelvalix.qsy.android.activity;

import static com.pelvalix.qsy.android.TestSupport.waitFor;
import static com.pelvalix.qsy.android.activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.fragment.MeFragment;
import com.pelvalix.qsy.android.model.bean.AudioBusBean;
import com.pelvalix.qsy.android.util.DialogKefu;
import com.pelvalix.qsy.android.util.EventBusUtil;
import com.pelvalix.qsy.android.util.PreferenceUtil;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.view.CommonDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        // Runs before every test, so each request made in the test reaches the stub backend.
        backend();
    }

    /** The main screen's "me" tab. */
    private static MeFragment meTab() {
        // A new MainActivity on each call, so tests that log in or out fetch the tab again to see
        // the change.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.me));
        // The fragment is found by the tag equal to its class name.
        return (MeFragment) main.getSupportFragmentManager().findFragmentByTag(MeFragment.class.getName());
    }

    @Test
    public void smsLoginNeedsTheAgreementAndTheIssuedCode() {
        // The tab is built before logging in, so the later nickname checks show that an already
        // open tab is updated by the login.
        MeFragment me = meTab();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_text)).setText("13811112222");
        ((EditText) a.findViewById(R.id.edit_code_text)).setText("123456");
        // With the agreement not ticked, login is refused with a CommonDialog.
        tap(a.findViewById(R.id.login_button));
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonDialog);

        // Ticking isReadIv first is what lets code_btn request a code from the backend and start
        // its countdown.
        tap(a.findViewById(R.id.isReadIv));
        tap(a.findViewById(R.id.code_btn));
        // The condition calls later(100) on every poll, so the label can change while waiting.
        waitFor(() -> {
            later(100);
            return text(a, R.id.code_btn).startsWith("重新获取");
        }, 5000);
        // After 1.2 s more, the countdown label must read 59.
        later(1200);
        assertEquals("重新获取(59)", text(a, R.id.code_btn));
        tap(a.findViewById(R.id.login_button));
        // 123456 is not the issued code, so the backend rejects it and no session is stored (the
        // read value is an empty string).
        waitFor(() -> toast().equals("验证码错误"), 5000);
        assertEquals("", PreferenceUtil.getString(a, "session"));

        ((EditText) a.findViewById(R.id.edit_code_text)).setText(StubBackend.lastCode("13811112222"));
        // StubBackend.lastCode returns the code issued for this phone, so this attempt succeeds.
        tap(a.findViewById(R.id.login_button));
        waitFor(() -> toast().equals("登录成功"), 5000);
        // later(1000) lets the screen's delayed finish run before it is checked.
        later(1000);
        assertTrue(a.isFinishing());
        // The tab built earlier shows a nickname ending in the phone's last four digits (2222) and
        // the stored user id.
        assertEquals("用户2222", text(me.getView(), R.id.nick_name));
        assertEquals("ID：" + PreferenceUtil.getString(a, "user_id"), text(me.getView(), R.id.nick_des));
    }

    @Test
    public void weChatWithoutTheAppSaysSoAndItsCodeLogsIn() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // login_type_btn changes the screen's login mode before the WeChat button is used.
        tap(a.findViewById(R.id.login_type_btn));
        tap(a.findViewById(R.id.isReadIv));
        tap(a.findViewById(R.id.weixin_login));
        // No WeChat app is installed in the sandbox, so the button only shows a toast.
        assertEquals("您还未安装微信客户端", toast());
        // The screen takes a login code from an AudioBusBean of type 212 posted on the event bus;
        // the success toast and the stored nickname show it was used.
        EventBusUtil.post(new AudioBusBean(212, "wx-code-1"));
        waitFor(() -> toast().equals("登录成功"), 5000);
        assertTrue(PreferenceUtil.getString(a, "nickname").startsWith("微信用户"));
    }

    @Test
    public void meScreenCopiesIdsAndLogsOut() {
        login();
        MeActivity a = Robolectric.buildActivity(MeActivity.class).setup().get();
        String id = PreferenceUtil.getString(a, "user_id");
        assertEquals(id, text(a, R.id.IDTv));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each copy button puts its value on the clipboard, checked through the first item of the
        // primary clip.
        tap(a.findViewById(R.id.userIDCopy));
        assertEquals(id, clip.getPrimaryClip().getItemAt(0).getText().toString());
        tap(a.findViewById(R.id.deviceCopy));
        assertEquals(ServiceHelper.getDeviceId(), clip.getPrimaryClip().getItemAt(0).getText().toString());

        // ll_8 opens the logout confirmation; its ok_btn sends the logout.
        tap(a.findViewById(R.id.ll_8));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        waitFor(() -> toast().equals("退出成功！"), 5000);
        assertEquals("", PreferenceUtil.getString(a, "session"));
        // A fresh me tab after logout shows the login prompt as the nickname.
        assertEquals("立即登录", text(meTab().getView(), R.id.nick_name));
    }

    @Test
    public void deletedAccountIsGoneFromTheBackend() {
        // login() returns the phone number it used.
        String phone = login();
        String id = PreferenceUtil.getString(AppApplication.appContext, "user_id");
        DelAccountActivity a = Robolectric.buildActivity(DelAccountActivity.class).setup().get();
        tap(a.findViewById(R.id.tv_submit));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        waitFor(() -> toast().equals("您的账号已经注销成功"), 5000);
        assertEquals("", PreferenceUtil.getString(a, "user_id"));
        // Decrementing Screens.phones makes the next login() reuse the same phone, as the equality
        // check confirms; a different user_id then shows the old account is gone on the backend.
        Screens.phones--;
        assertEquals(phone, login());
        assertNotEquals(id, PreferenceUtil.getString(a, "user_id"));
    }

    @Test
    public void feedbackNeedsContentAndContactAndItsReplyIsRead() {
        login();
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Content is validated before contact, each with its own toast, and no request is sent
        // until both are filled.
        tap(a.findViewById(R.id.submit_btn));
        assertEquals("反馈内容不能为空！", toast());
        ((EditText) a.findViewById(R.id.feedback_tv)).setText("保存后没有声音");
        tap(a.findViewById(R.id.submit_btn));
        assertEquals("联系方式不能为空！", toast());
        ((EditText) a.findViewById(R.id.phone_tv)).setText("13900001234");
        tap(a.findViewById(R.id.submit_btn));
        waitFor(() -> toast().equals("提交成功，感谢您的反馈"), 5000);

        // StubBackend.reply attaches a reply to the feedback with this content, so the next list
        // load includes it.
        StubBackend.reply("保存后没有声音", "新版本已修复");
        // A new FeedBackActivity is built so the list is loaded again with the reply.
        RecyclerView list = Robolectric.buildActivity(FeedBackActivity.class).setup().get().findViewById(R.id.feedback_list_view);
        waitFor(() -> list.getChildCount() == 1, 5000);
        View row = list.getChildAt(0);
        assertEquals("保存后没有声音", text(row, R.id.name));
        // A visible reply_read marks a reply not yet read.
        assertEquals(View.VISIBLE, row.findViewById(R.id.reply_read).getVisibility());
        // Tapping the row shows the reply in a dialog.
        tap(row.findViewById(R.id.layout));
        Dialog reply = ShadowDialog.getLatestDialog();
        assertEquals("新版本已修复", text(reply.findViewById(android.R.id.content), R.id.feedback_reply));
        // Opening the screen once more must show the same row with reply_read gone, so reading the
        // reply is remembered.
        RecyclerView again = Robolectric.buildActivity(FeedBackActivity.class).setup().get().findViewById(R.id.feedback_list_view);
        waitFor(() -> again.getChildCount() == 1 && again.getChildAt(0).findViewById(R.id.reply_read).getVisibility() == View.GONE, 5000);
    }

    @Test
    public void meTabRowsOpenTheirScreens() {
        // Pairs of view id name and expected activity class name; the loop steps through them two
        // at a time.
        String[] rows = {"login_layout", "LoginActivity", "feedback_lay", "FeedBackActivity", "agreement_lay", "AgreementActivity",
                "privacy_lay", "PrivacyActivity", "app_recommend_lay", "AppRecommendActivity"};
        View me = meTab().getView();
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < rows.length; i += 2) {
            // getIdentifier resolves each id name in the app's package.
            tap(me.findViewById(app.getResources().getIdentifier(rows[i], "id", app.getPackageName())));
            // The short class name has the form .activity.LoginActivity; removing ".activity."
            // leaves LoginActivity.
            assertEquals(rows[i + 1], shadowOf(app).getNextStartedActivity().getComponent().getShortClassName().replace(".activity.", ""));
        }
        tap(me.findViewById(R.id.contact_us_lay));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogKefu);
        // Once logged in, a fresh tab sends login_layout to MeActivity instead of LoginActivity,
        // and vip_layout opens PayActivity.
        login();
        me = meTab().getView();
        tap(me.findViewById(R.id.login_layout));
        assertEquals(MeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tap(me.findViewById(R.id.vip_layout));
        assertEquals(PayActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
