/*
 * Robolectric tests of the purchase screen and of the renew and login prompt dialogs. The purchase
 * test starts with an empty session so paying first redirects to login, then logs in and tries two
 * payment methods against the stub backend: one loads a pay page in the screen's WebView, the
 * other shows a QR code dialog whose cancel leads to a result dialog while vip_type stays 0.
 */
package com.pelvalix.qsy.android.activity;

import static com.pelvalix.qsy.android.TestSupport.waitFor;
import static com.pelvalix.qsy.android.activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.util.PayResultDialog;
import com.pelvalix.qsy.android.util.PreferenceUtil;
import com.pelvalix.qsy.android.view.LoginDialog;
import com.pelvalix.qsy.android.view.QrcodeDialog;
import com.pelvalix.qsy.android.view.RenewDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Test
    public void purchaseCreatesAnOrderAndEndsUnpaid() {
        StubBackend b = backend();
        // An empty session makes the screen treat the user as logged out, whatever earlier tests
        // left.
        PreferenceUtil.putString(org.robolectric.RuntimeEnvironment.getApplication(), "session", "");
        PayActivity a = Robolectric.buildActivity(PayActivity.class).setup().get();
        // Prices come from the backend, so they are awaited.
        waitFor(() -> text(a, R.id.price1).equals("19.9"), 5000);
        assertEquals("年度会员", text(a, R.id.price2_title));
        tap(a.findViewById(R.id.pay_btn));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        login();
        tap(a.findViewById(R.id.lay_price1));
        tap(a.findViewById(R.id.pay_btn));
        WebView web = a.findViewById(R.id.webview);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 5000);
        // The WebView must load a page under the stub's pay/ path.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(b.root() + "pay/"));

        tap(a.findViewById(R.id.lay_wxpay_pc));
        tap(a.findViewById(R.id.pay_btn));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof QrcodeDialog, 5000);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertEquals("19.9", text(qr.findViewById(android.R.id.content), R.id.priceTv));
        // Cancelling the QR dialog leads, after a delay, to a PayResultDialog; nothing was paid,
        // so vip_type stays 0.
        tap(qr.findViewById(R.id.cancelBt));
        later(1000);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayResultDialog, 5000);
        assertEquals(0, PreferenceUtil.getInt(a, "vip_type"));
    }

    @Test
    public void renewAndLoginPromptsCallTheirListeners() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // One flag per dialog; the final check needs both listeners called and both dialogs
        // closed.
        boolean[] called = new boolean[2];
        RenewDialog renew = new RenewDialog(a);
        renew.setListener(() -> called[0] = true);
        tap(renew.findViewById(R.id.renewBt));
        LoginDialog prompt = new LoginDialog(a);
        assertEquals("尊敬的去水印会员：", text(prompt.findViewById(android.R.id.content), R.id.tv1));
        prompt.setListener(() -> called[1] = true);
        tap(prompt.findViewById(R.id.ok_btn));
        assertTrue(called[0] && called[1] && !renew.isShowing() && !prompt.isShowing());
    }
}
