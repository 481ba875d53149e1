/*
 * Tests the merge screen, which starts with one clip and lets the user add clips from a system
 * picker or from an EventBus message, remove them in an edit list and build a merged preview. The
 * list of clips is re-merged after each change, and the tests follow this by polling the screen's
 * videoDuration in milliseconds, then probing the preview_test.mp4 it writes in the files
 * directory. Clicks go through VideoEditActivityTest.click so the debounce is let go between taps.
 * Every test assigns the controller, which close() then destroys.
 */
package com.pelvalix.qsy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.qsy.android.MediaShadows;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.TestSupport;
import com.pelvalix.qsy.android.model.bean.VideoBusBean;
import com.pelvalix.qsy.android.util.EventBusUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaShadows.Retriever.class})
public class VideoMergeActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ActivityController<VideoMergeActivity> controller;

    @After
    public void close() {
        // No null check, so every test must build the screen before it can fail.
        controller.destroy();
    }

    @Test
    public void clipsAreAddedAtEitherEndDeletedAndMerged() throws Exception {
        File a = TestSupport.video(tmp.newFile("a.mp4"), 2, 320, 240);
        File b = TestSupport.video(tmp.newFile("b.mp4"), 3, 320, 240);
        File c = TestSupport.video(tmp.newFile("c.mp4"), 1, 320, 240);
        controller = Robolectric.buildActivity(VideoMergeActivity.class, new Intent().putExtra("path", a.getPath())).setup();
        VideoMergeActivity activity = controller.get();
        View screen = activity.getWindow().getDecorView();
        // videoWidth becomes non-zero once the first clip has been read, and only then can clips
        // be added.
        TestSupport.waitFor(() -> activity.videoWidth > 0, 20000);
        ShadowActivity shadow = shadowOf(activity);
        VideoEditActivityTest.click(screen, R.id.vedioEditTv);
        assertEquals("需要2个以上视频才能合成！", Screens.toast());
        // With only one clip, merging shows a toast and starts no activity.
        assertNull(shadow.getNextStartedActivity());

        VideoEditActivityTest.click(screen, R.id.mp5Layout);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("video/*", pick.getType());
        // Feeds b back as the picker's result, as the system picker would.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(b)));
        // Clips of 2 s and 3 s give 5000 ms, so passing 4500 shows that b has been merged in.
        TestSupport.waitFor(() -> activity.videoDuration > 4500, 60000);
        VideoEditActivityTest.click(screen, R.id.objectLayout);
        // The started intent is discarded; c comes in by EventBus instead, with code 124.
        shadow.getNextStartedActivity();
        EventBusUtil.post(new VideoBusBean(124, c.getPath(), 0));
        // Adding c's 1 s gives 6000 ms, above the 5500 threshold.
        TestSupport.waitFor(() -> activity.videoDuration > 5500, 60000);

        VideoEditActivityTest.click(screen, R.id.editTv);
        RecyclerView list = activity.findViewById(R.id.cutEditRcyview);
        TestSupport.waitFor(() -> list.getChildCount() == 3, 10000);
        // Selects the middle item of the three; only 6 − 2 = 4 s matches the later checks, so the
        // middle is the 2 s clip a, which puts b and c at opposite ends.
        VideoEditActivityTest.click(list.getChildAt(1), R.id.layout);
        VideoEditActivityTest.click(screen, R.id.delBtn);
        // Deleting asks for confirmation in a dialog, and its ok_btn must be pressed before the
        // list changes.
        VideoEditActivityTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ok_btn);
        VideoEditActivityTest.click(screen, R.id.editFinish);
        TestSupport.waitFor(() -> activity.videoDuration < 4500, 60000);
        VideoEditActivityTest.click(screen, R.id.vedioEditTv);
        assertEquals(VideoPreviewActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The preview file that the preview screen gets must be the 4 s merge of the two remaining
        // clips.
        assertEquals(4.0, TestSupport.duration(new File(activity.getFilesDir(), "preview_test.mp4")), 0.2);
    }

    @Test
    public void aFailedClipAtTheStartIsDroppedAndAClipWithoutSoundMergesSilent() throws Exception {
        File a = TestSupport.video(tmp.newFile("a.mp4"), 2, 320, 240);
        // sound.m4a holds audio only and mute.mp4 holds video only, which are the two unusual
        // inputs this test feeds in.
        File sound = tmp.newFile("sound.m4a"), mute = tmp.newFile("mute.mp4");
        TestSupport.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=duration=1", sound.getPath());
        TestSupport.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=320x240:rate=25", "-an", mute.getPath());
        controller = Robolectric.buildActivity(VideoMergeActivity.class, new Intent().putExtra("path", a.getPath())).setup();
        VideoMergeActivity activity = controller.get();
        View screen = activity.getWindow().getDecorView();
        TestSupport.waitFor(() -> activity.videoWidth > 0, 20000);
        ShadowActivity shadow = shadowOf(activity);
        VideoEditActivityTest.click(screen, R.id.objectLayout);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sound)));
        // A clip with no video fails with an error toast and is left out of the list.
        TestSupport.waitFor(() -> Screens.toast().equals("操作出错，请与客服联系"), 60000);
        VideoEditActivityTest.click(screen, R.id.mp5Layout);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(mute)));
        // a at 2 s plus mute at 2 s gives 4000 ms, which shows that the failed clip did not count
        // toward the length.
        TestSupport.waitFor(() -> activity.videoDuration > 3500, 60000);
        File merged = new File(activity.getFilesDir(), "preview_test.mp4");
        assertEquals(4.0, TestSupport.duration(merged), 0.2);
        // The first 2 s, from a, measure above -40, while the span from the soundless clip stays
        // below -80, so the merge keeps a's sound and leaves that part silent.
        assertTrue(VideoRecordActivityTest.meanVolume(merged, 0.2, 1.8) > -40);
        assertTrue(VideoRecordActivityTest.meanVolume(merged, 2.2, 3.8) < -80);
    }
}
