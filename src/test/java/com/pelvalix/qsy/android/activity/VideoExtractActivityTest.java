/*
 * Runs the link extraction screen against the stub backend: pasted share text is sent off, and the
 * screen shows a video player or a picture banner, saves media into the camera folder and copies
 * links. Most tests first log a fresh user in through the SMS code API and store the session, then
 * open the screen with extract(), which types the text and presses the extract button. setUp()
 * starts the backend, grants storage writing, turns debug mode off and points FileUtils.cameraDir
 * at DCIM/Camera, so saved files can be listed there. Private fields such as player, videoUrl and
 * progressDialog are read or set by reflection to watch or steer the screen. Tests that need a VIP
 * user set vip_type to 1 in preferences in the middle of the test.
 */
package com.pelvalix.qsy.android.activity;

import static com.pelvalix.qsy.android.TestSupport.call;
import static com.pelvalix.qsy.android.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.JsonParser;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.TestSupport;
import com.pelvalix.qsy.android.api.ApiClient;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.util.DialogSupportMe;
import com.pelvalix.qsy.android.util.FileUtils;
import com.pelvalix.qsy.android.util.PreferenceUtil;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.view.TrialExpiredDialog;
import com.pelvalix.qsy.android.widget.BannerView2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class VideoExtractActivityTest {

    /**
     * Static because login() and the tests read it, for example to build the stub's media URLs.
     */
    private static StubBackend backend;
    /**
     * Counts up across tests, so every login uses a new phone number and starts with its own free
     * uses.
     */
    private static int users;
    private final File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");

    @Before
    public void setUp() {
        // Started again before each test.
        backend = TestSupport.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppApplication.isDebugMode = false;
        camera.mkdirs();
        // The trailing separator is needed because file names are appended straight onto
        // cameraDir.
        FileUtils.cameraDir = camera + File.separator;
    }


    /** Taps apart by more than ServiceHelper's 1 s rapid-tap window (kept across tests). */
    private static void click(View view) throws InterruptedException {
        // Sleeps on the wall clock, not the looper's clock, because that window is measured in
        // real time.
        Thread.sleep(1100);
        tap(view);
    }

    /** Idles after the tap so ButterKnife's click debounce (kept across tests) re-enables. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs a new user in through the SMS code, as LoginActivity does. */
    private static void login() {
        // The first call gives 13800000001, the next 13800000002, and so on.
        String mobile = "1380000" + String.format("%04d", ++users);
        call(l -> ApiClient.sendSmsCode(mobile, l));
        String json = call(l -> ApiClient.smsLogin(mobile, StubBackend.lastCode(mobile), l));
        // Keeps only data.session from the smsLogin reply and stores it the way the app does, so
        // the screen sees a logged-in user.
        ServiceHelper.saveSessionData(new JsonParser().parse(json).getAsJsonObject().getAsJsonObject("data").get("session").getAsString());
    }

    private static VideoExtractActivity extract(String text) throws InterruptedException {
        VideoExtractActivity a = Robolectric.buildActivity(VideoExtractActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.editTv)).setText(text);
        click(a.findViewById(R.id.btn_extract));
        return a;
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void videoLinkDownloadsTheVideoToTheCameraFolder() throws Exception {
        login();
        // The link is buried in other text, so the screen has to find the URL inside it.
        VideoExtractActivity a = extract("好看的视频 https://v.example.com/share/clip?from=app 复制打开");
        waitFor(() -> a.findViewById(R.id.vedioLay).getVisibility() == View.VISIBLE, 5000);
        ImageView play = a.findViewById(R.id.btn_video_pre);
        tap(play);
        // Tapping play must swap the button image to the videkpre mipmap.
        assertEquals(R.mipmap.videkpre, shadowOf(play.getDrawable()).getCreatedFromResId());
        click(a.findViewById(R.id.btn_download_video_share));
        waitFor(() -> toast().equals("保存成功！"), 5000);
        File[] saved = camera.listFiles((d, n) -> n.endsWith(".mp4"));
        assertEquals(1, saved.length);
        // The saved file must be byte for byte the stub's clip.mp4, so the download is not
        // re-encoded.
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/media/clip.mp4").toPath()), Files.readAllBytes(saved[0].toPath()));

        // Copying the link is tested only after the user is set to VIP.
        PreferenceUtil.putInt(a, "vip_type", 1);
        tap(a.findViewById(R.id.btn_copy_url_share));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the stub's direct media URL, not the share link that was pasted.
        assertEquals(backend.root() + "media/clip.mp4", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aSecondVideoReleasesTheFirstPlayer() throws Exception {
        login();
        VideoExtractActivity a = extract("https://v.example.com/share/clip");
        // The player field is set only after the reply arrives, so the test polls for it before
        // keeping the first instance.
        waitFor(() -> ReflectionHelpers.getField(a, "player") != null, 5000);
        SimpleExoPlayer first = ReflectionHelpers.getField(a, "player");
        click(a.findViewById(R.id.btn_extract));
        waitFor(() -> ReflectionHelpers.getField(a, "player") != first, 5000);
        // The first player must report STATE_IDLE, which is what a stopped or released ExoPlayer
        // reports, so it is not left playing under the new one.
        assertEquals(Player.STATE_IDLE, first.getPlaybackState());
    }

    @Test
    public void aVideoTheServerNoLongerHasEndsTheSaveWithAFailure() throws Exception {
        login();
        VideoExtractActivity a = extract("https://v.example.com/share/clip");
        waitFor(() -> a.findViewById(R.id.vedioLay).getVisibility() == View.VISIBLE, 5000);
        // Points the save at a file the stub does not serve, so the download fails after the video
        // has been shown.
        ReflectionHelpers.setField(a, "videoUrl", backend.root() + "media/gone.mp4");
        click(a.findViewById(R.id.btn_download_video_share));
        waitFor(() -> toast().equals("保存失败！"), 5000);
        // The progress dialog must be dismissed on failure as well as on success.
        assertFalse(((Dialog) ReflectionHelpers.getField(a, "progressDialog")).isShowing());
    }

    @Test
    public void pictureLinkShowsThePicturesAndAVipSavesThem() throws Exception {
        login();
        VideoExtractActivity a = extract("https://www.example.com/note/album");
        BannerView2 banner = a.findViewById(R.id.bannerView);
        // The banner's first child is its ViewPager; the wait needs two pages, each with its
        // picture loaded.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        waitFor(() -> banner.getVisibility() == View.VISIBLE && pager.getChildCount() == 2
                && ((ImageView) pager.getChildAt(0)).getDrawable() != null && ((ImageView) pager.getChildAt(1)).getDrawable() != null, 5000);
        click(a.findViewById(R.id.saveBtn2));
        // Without VIP, saving opens the payment screen instead of writing files.
        assertEquals(PayActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        PreferenceUtil.putInt(a, "vip_type", 1);
        click(a.findViewById(R.id.saveBtn2));
        waitFor(() -> toast().equals("保存成功"), 5000);
        File[] saved = camera.listFiles((d, n) -> n.endsWith(".png"));
        assertEquals(2, saved.length);
        // The first saved PNG is probed for its width, which must be 32.
        assertEquals("32", TestSupport.probe(saved[0], "stream=width"));
    }

    @Test
    public void unpaidUserPastTheTrialsGetsTheTrialDialog() throws Exception {
        login();
        for (int i = 0; i < 3; i++) {
            // Three submissions through the API use up the free tries before the screen makes one
            // of its own.
            call(l -> ApiClient.submitVideoProcess("https://v.example.com/clip", l));
        }
        VideoExtractActivity a = extract("https://v.example.com/clip");
        // The attempt made by the screen first shows a DialogSupportMe dialog; its ok button
        // starts another activity.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogSupportMe, 5000);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        waitFor(() -> shadowOf(a).getNextStartedActivity() != null, 5000);

        click(a.findViewById(R.id.btn_extract));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TrialExpiredDialog, 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title names the same count of 3 as the loop above.
        assertEquals("今天的3次免费机会已用完", ((TextView) dialog.findViewById(R.id.tx_title)).getText().toString());
        tap(dialog.findViewById(R.id.view_ad_btn));
        assertTrue(toast().startsWith("暂无可观看的广告"));
        // Having no advert to watch must not unlock the result, so the video layout stays GONE.
        assertEquals(View.GONE, a.findViewById(R.id.vedioLay).getVisibility());
    }

    @Test
    public void textWithoutLinkGetsTheServerMessage() throws Exception {
        login();
        extract("这里没有链接");
        // The toast text comes from the stub backend's reply for text with no link in it.
        waitFor(() -> toast().equals("没有找到链接，请粘贴分享链接"), 5000);
    }

    @Test
    public void tutorialOpensAndItsBackButtonCloses() {
        // The tutorial needs no login, so none is done.
        VideoExtractActivity a = Robolectric.buildActivity(VideoExtractActivity.class).setup().get();
        tap(a.findViewById(R.id.btn_tutorial));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ExtractTutorialActivity.class.getName(), next.getComponent().getClassName());
        ExtractTutorialActivity t = Robolectric.buildActivity(ExtractTutorialActivity.class, next).setup().get();
        tap(t.findViewById(R.id.back_btn));
        assertTrue(t.isFinishing());
    }

    @Test
    public void extractWithoutLoginOpensLogin() throws Exception {
        VideoExtractActivity a = extract("https://v.example.com/clip");
        // With no login() in this test there is no session; peek waits without using up the
        // intent, which the next line then reads.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 5000);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
