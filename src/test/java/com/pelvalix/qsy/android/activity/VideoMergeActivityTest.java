package com.pelvalix.qsy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pelvalix.qsy.android.MediaShadows;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaShadows.Retriever.class})
public class VideoMergeActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void pickedClipIsMergedAfterTheStartingOne() throws Exception {
        File a = TestSupport.video(tmp.newFile("a.mp4"), 2, 320, 240);
        File b = TestSupport.video(tmp.newFile("b.mp4"), 3, 320, 240);
        VideoMergeActivity activity = Robolectric.buildActivity(VideoMergeActivity.class,
                new Intent().putExtra("path", a.getPath())).setup().get();
        TestSupport.waitFor(() -> activity.videoWidth > 0, 20000);
        activity.findViewById(R.id.mp5Layout).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("video/*", pick.getType());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(b)));
        File out = new File(activity.getFilesDir(), "preview_test.mp4");
        TestSupport.waitFor(() -> activity.videoDuration > 4000, 60000);
        activity.findViewById(R.id.vedioEditTv).performClick();
        assertNotNull(shadow.getNextStartedActivity());
        assertEquals(5.0, TestSupport.duration(out), 0.2);
    }
}
