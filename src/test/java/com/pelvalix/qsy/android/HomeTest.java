/*
 * Robolectric tests of the main screen's tool entries. setUp prepares the stub backend, resets the
 * cloud settings and writes a video and a picture into the emulated DCIM folder. pick drives the
 * picker that the main activity started for a result, then returns that result to the main
 * activity. One test clicks each tool and checks which activity opens with which path. The other
 * logs in, uses the review dialog and checks the reply to the screenshot upload.
 */
package com.pelvalix.qsy.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.pelvalix.qsy.android.activity.ClearPictureWatermarkActivity;
import com.pelvalix.qsy.android.activity.MainActivity;
import com.pelvalix.qsy.android.activity.VideoAddWaterActivity;
import com.pelvalix.qsy.android.activity.VideoCompressActivity;
import com.pelvalix.qsy.android.activity.VideoExtractActivity;
import com.pelvalix.qsy.android.activity.VideoGifActivity;
import com.pelvalix.qsy.android.activity.VideoMergeActivity;
import com.pelvalix.qsy.android.activity.VideoRecordActivity;
import com.pelvalix.qsy.android.activity.VideoRemoveWaterActivity;
import com.pelvalix.qsy.android.activity.VideoSizeActivity;
import com.pelvalix.qsy.android.activity.VideoSpeedActivity;
import com.pelvalix.qsy.android.activity.VideoTimeActivity;
import com.pelvalix.qsy.android.activity.VideoUpsideActivity;
import com.pelvalix.qsy.android.api.ApiClient;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.model.bean.SettingsBean;
import com.pelvalix.qsy.android.util.GsonUtil;
import com.pelvalix.qsy.android.util.PreferenceUtil;
import com.pelvalix.qsy.android.view.ComFalseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

import backend.StubBackend;

/** The home grid: each tool's picker result opens the tool with the picked file. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Public DCIM directory of Robolectric's emulated storage; setUp creates it before writing the
     * two files into it.
     */
    private final File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    private File video;
    private File picture;

    @Before
    public void setUp() {
        TestSupport.backend();
        AppApplication.settings = new SettingsBean();
        dcim.mkdirs();
        video = TestSupport.video(new File(dcim, "home.mp4"), 1, 64, 64);
        picture = TestSupport.image(new File(dcim, "home.png"), 64, 64);
    }

    /** Picks file in the picker that activity started for a result, and hands the result back. */
    private void pick(MainActivity main, File file) {
        // Takes the next pending start-for-result, so pick requires that a click has just started
        // the picker, and each call consumes exactly that request.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request.intent).setup().get();
        // The first child of the picker's content view is taken as its grid of files; items are
        // compared with File.equals, so the path must match exactly.
        GridView grid = (GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < grid.getCount(); i++) {
            if (grid.getItemAtPosition(i).equals(file)) {
                grid.performItemClick(null, i, i);
            }
        }
        // Hands the picker's result code and intent back to main as Android would deliver them,
        // with the original request intent used to match the request code.
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void eachToolOpensWithThePickedFile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Object[][] tools = {
                {R.id.item1, VideoTimeActivity.class}, {R.id.item2, VideoSizeActivity.class},
                {R.id.item3, VideoMergeActivity.class}, {R.id.item4, VideoRecordActivity.class},
                {R.id.item5, VideoUpsideActivity.class}, {R.id.item6, VideoSpeedActivity.class},
                {R.id.item7, VideoCompressActivity.class}, {R.id.item8, VideoGifActivity.class},
                {R.id.main_icon2, VideoRemoveWaterActivity.class}, {R.id.main_icon4, VideoAddWaterActivity.class},
                {R.id.main_icon3, ClearPictureWatermarkActivity.class}};
        for (Object[] tool : tools) {
            main.findViewById((Integer) tool[0]).performClick();
            // Only the picture-watermark tool takes the PNG; every other tool in the table gets
            // the video.
            File file = tool[1] == ClearPictureWatermarkActivity.class ? picture : video;
            pick(main, file);
            // getNextStartedActivity removes what it returns, so each turn of the loop checks only
            // the activity opened by this pick.
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) tool[1]).getName(), opened.getComponent().getClassName());
            assertEquals(file.getAbsolutePath(), opened.getStringExtra("path"));
            // Runs pending main-looper tasks so the next click starts from a settled screen.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Extraction is checked without a picker round trip: the click alone must start its
        // activity.
        main.findViewById(R.id.main_icon1).performClick();
        assertEquals(VideoExtractActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reviewScreenshotIsUploadedFromTheReviewDialog() {
        // Logs in through the stub backend with the code it last issued, then stores the session
        // from data.session so the upload runs as a signed-in user.
        TestSupport.call(l -> ApiClient.sendSmsCode("13800000077", l));
        String login = TestSupport.call(l -> ApiClient.smsLogin("13800000077", StubBackend.lastCode("13800000077"), l));
        PreferenceUtil.putString(AppApplication.appContext, "session",
                (String) ((Map<?, ?>) GsonUtil.fromJson(login, Map.class).get("data")).get("session"));
        // The test relies on this setting to make MainActivity show the review dialog when it
        // starts.
        AppApplication.settings.haopin_vip = 1;

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog review = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        review.findViewById(R.id.custom_btn).performClick();
        pick(main, picture);
        // The upload runs off the test thread, so this polls for up to 10 s until a ComFalseDialog
        // becomes the latest dialog.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ComFalseDialog, 10000);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dsc_tv);
        assertEquals("好评截图已提交，审核通过后赠送会员", message.getText().toString());
        // The review dialog must have closed by the time the reply dialog shows.
        assertTrue(!review.isShowing());
    }
}
