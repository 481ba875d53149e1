package com.pelvalix.qsy.android.activity;

import static com.pelvalix.qsy.android.TestSupport.call;
import static com.pelvalix.qsy.android.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.TestSupport;
import com.pelvalix.qsy.android.api.ApiClient;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.model.bean.SoftSettingsBean;
import com.pelvalix.qsy.android.util.GsonUtil;
import com.pelvalix.qsy.android.util.PreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.StubBackend;

/** Steps the account tests share: taps, toasts, API calls, settings as the start loads them, SMS login. */
final class Screens {

    static int phones;

    static StubBackend backend() {
        StubBackend b = TestSupport.backend();
        String json = call(ApiClient::getSettings);
        AppApplication.settings = GsonUtil.fromJson(json, SoftSettingsBean.class).data;
        AppApplication.token = AppApplication.settings.qq_url;
        AppApplication.userId = AppApplication.settings.kefu_url2;
        return b;
    }

    /** Clicks a drawn view, then idles so ButterKnife's click debounce (posted to the view) re-enables. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on, for the screens' delayed steps. */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }


    /** Logs a new phone in through the login screen; returns the phone. */
    static String login() {
        String phone = "1390000" + String.format("%04d", ++phones);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(a.findViewById(R.id.isReadIv));
        ((EditText) a.findViewById(R.id.edit_text)).setText(phone);
        tap(a.findViewById(R.id.code_btn));
        waitFor(() -> StubBackend.lastCode(phone) != null, 5000);
        ((EditText) a.findViewById(R.id.edit_code_text)).setText(StubBackend.lastCode(phone));
        tap(a.findViewById(R.id.login_button));
        waitFor(() -> !PreferenceUtil.getString(a, "session").isEmpty(), 5000);
        return phone;
    }

    private Screens() {
    }
}
