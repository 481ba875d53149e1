/*
 * Robolectric tests of the start flow from the launcher activity. setUp prepares the stub backend
 * and resets the cloud settings. launch builds the loading activity from a launcher intent.
 * nextStarted advances the main looper in 100 ms steps until the loading activity starts another.
 * The tests cover accepting privacy with a stored session, refusing privacy, a settings call that
 * fails or is refused followed by a retry, and leaving during the splash wait.
 */
package com.pelvalix.qsy.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelvalix.qsy.android.activity.LoadingActivity;
import com.pelvalix.qsy.android.activity.MainActivity;
import com.pelvalix.qsy.android.api.ApiClient;
import com.pelvalix.qsy.android.api.ApiConfig;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.model.bean.SettingsBean;
import com.pelvalix.qsy.android.util.GsonUtil;
import com.pelvalix.qsy.android.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import backend.StubBackend;

/** The start: splash, privacy dialog, cloud settings and login check, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StubBackend backend;
    private Context context;

    @Before
    public void setUp() {
        // The backend is kept so a test can restore its apiRoot after pointing the app elsewhere.
        backend = TestSupport.backend();
        context = AppApplication.appContext;
        AppApplication.settings = new SettingsBean();
    }

    private LoadingActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(context, LoadingActivity.class.getName());
        return Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
    }

    private Intent nextStarted(LoadingActivity loading) {
        // The splash waits one second on the main looper's clock before it opens the main screen.
        Intent[] next = new Intent[1];
        // Polls for up to 10 s of wall time, each poll moving the looper clock 100 ms, so the
        // one-second wait passes after about ten polls.
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = shadowOf(loading).getNextStartedActivity()) != null;
        }, 10000);
        return next[0];
    }

    @Test
    public void agreeingOpensMainScreenWithTheUsersProfile() {
        // Logs the number in through the stub backend and stores the session, so the login check
        // at start finds a signed-in user.
        TestSupport.call(l -> ApiClient.sendSmsCode("13800000001", l));
        String login = TestSupport.call(l -> ApiClient.smsLogin("13800000001", StubBackend.lastCode("13800000001"), l));
        PreferenceUtil.putString(context, "session", (String) ((Map<?, ?>) GsonUtil.fromJson(login, Map.class).get("data")).get("session"));

        LoadingActivity loading = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.ok_btn).performClick();
        Intent next = nextStarted(loading);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Accepting must store the privacy flag and load the cloud settings; setUp reset
        // trial_num, so 3 can only come from the loaded settings.
        assertTrue(PreferenceUtil.getBoolean(context, "user_has_read_privacy"));
        assertEquals(3, AppApplication.settings.trial_num);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestSupport.waitFor(() -> main.findViewById(R.id.item1) != null && main.findViewById(R.id.item1).isShown(), 5000);
        main.findViewById(R.id.me).performClick();
        TestSupport.waitFor(() -> main.findViewById(R.id.nick_name) != null && main.findViewById(R.id.nick_name).isShown(), 5000);
        // The nickname that the login check stored must be non-empty and must match the me tab's
        // text.
        String nickname = PreferenceUtil.getString(context, "nickname");
        assertFalse(nickname.isEmpty());
        assertEquals(nickname, ((TextView) main.findViewById(R.id.nick_name)).getText().toString());
    }

    @Test
    public void refusingPrivacyStartsNothing() {
        LoadingActivity loading = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.cancel_btn).performClick();
        // After cancel the dialog is expected to stay with layout_1 shown and layout_2 hidden.
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.layout_1).getVisibility());
        assertEquals(View.GONE, privacy.findViewById(R.id.layout_2).getVisibility());
        // Waits 1.5 s of wall time without advancing the looper; by then nothing may have started,
        // trial_num must still be 0 and the flag must be unset.
        long end = System.currentTimeMillis() + 1500;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end, 3000);
        assertNull(shadowOf(loading).getNextStartedActivity());
        assertEquals(0, AppApplication.settings.trial_num);
        assertFalse(PreferenceUtil.getBoolean(context, "user_has_read_privacy"));
    }

    @Test
    public void failedSettingsCallShowsRetryWhichStartsAgain() {
        retryStartsAgainAfterSettingsFrom("http://127.0.0.1:9/api/");
    }

    @Test
    public void refusedSettingsReplyShowsRetry() {
        // The info path answers a caller without a session with a message and code 100.
        retryStartsAgainAfterSettingsFrom(backend.apiRoot() + "users/info?of=");
    }

    /** Loads the settings from apiRoot, which fails; the retry button then loads them from the backend. */
    private void retryStartsAgainAfterSettingsFrom(String apiRoot) {
        // With the privacy flag preset no dialog is clicked, and the test waits only for the retry
        // button.
        PreferenceUtil.putBoolean(context, "user_has_read_privacy", true);
        // ApiConfig.apiRoot is static and shared, so the method points it back at the backend
        // before retrying.
        ApiConfig.apiRoot = apiRoot;
        LoadingActivity loading = launch();
        View retry = loading.findViewById(R.id.retry_btn);
        TestSupport.waitFor(() -> retry.getVisibility() == View.VISIBLE, 10000);

        ApiConfig.apiRoot = backend.apiRoot();
        // The retry must run the start again against the restored root and reach the main screen.
        retry.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(loading).getComponent().getClassName());
    }

    @Test
    public void leavingDuringTheWaitOpensNoMainScreen() {
        PreferenceUtil.putBoolean(context, "user_has_read_privacy", true);
        PreferenceUtil.putString(context, "nickname", "someone");
        // Built without a launcher intent; setup takes the activity through create to resume.
        ActivityController<LoadingActivity> start = Robolectric.buildActivity(LoadingActivity.class).setup();
        // The login check of a logged-out user clears the nickname, then the splash waits its second.
        TestSupport.waitFor(() -> PreferenceUtil.getString(context, "nickname").isEmpty(), 10000);
        // Back is pressed only after the nickname clears, that is during the splash's one-second
        // wait, and the controller then completes the lifecycle.
        start.get().onBackPressed();
        start.pause().stop().destroy();
        // Two seconds of looper time exceeds the one-second wait, so any timer still pending would
        // have started the main screen by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(start.get()).getNextStartedActivity());
    }
}
