/*
 * Tests the dubbing screen under Robolectric with a real clip. Each test opens the activity with a
 * "path" extra and hands it microphone permission by hand. It then waits for the duration to load
 * and drives the buttons with timed pauses. The first test measures the merged file's loudness
 * with ffmpeg. The second checks the screen after playback runs past the clip's end.
 */
package com.pelvalix.qsy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.pelvalix.qsy.android.MediaShadows;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaShadows.Retriever.class, MediaShadows.Extractor.class})
public class VideoRecordActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // Gives the mean loudness in dB of the audio between from and to seconds; -vn skips the video
    // and "-f null -" discards the decoded output. With no mean_volume line in the output, the
    // replace leaves the whole text and parseDouble throws NumberFormatException.
    static double meanVolume(File file, double from, double to) {
        String out = TestSupport.run("ffmpeg", "-hide_banner", "-ss", String.valueOf(from), "-t", String.valueOf(to - from),
                "-i", file.getPath(), "-vn", "-af", "volumedetect", "-f", "null", "-");
        return Double.parseDouble(out.replaceAll("(?s).*mean_volume: (\\S+) dB.*", "$1"));
    }

    /** Clicks, then lets ms of play time pass. */
    static void click(android.app.Activity activity, int id, long ms) {
        Screens.tap(activity.findViewById(id));
        Screens.later(ms);
    }

    @Test
    public void recordedSegmentsReplaceOriginalSound() throws Exception {
        File video = TestSupport.video(tmp.newFile("v.mp4"), 5, 320, 240);
        ActivityController<VideoRecordActivity> controller = Robolectric.buildActivity(VideoRecordActivity.class,
                new Intent().putExtra("path", video.getPath())).setup();
        VideoRecordActivity activity = controller.get();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Consumes whatever setup already started, so the later wait only sees an activity started
        // by the merge click.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // grantPermissions only changes what permission checks return, so the result callback is
        // delivered here by hand.
        activity.onRequestPermissionsResult(0, VideoRecordActivity.requiredPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        TestSupport.waitFor(() -> activity.durationMs > 0, 20000);

        click(activity, R.id.delete_vedio_voice, 0);
        click(activity, R.id.record_btn, 1500);
        click(activity, R.id.record_btn, 0);
        click(activity, R.id.pause_btn, 1000);
        click(activity, R.id.record_btn, 1000);
        click(activity, R.id.record_btn, 0);
        activity.findViewById(R.id.merger).performClick();
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 60000);
        assertEquals(VideoPreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The clicks record about 0–1.5 s, play 1.5–2.5 s and record 2.5–3.5 s of the 5 s clip.
        // The loud windows below lie inside the two recordings with margins. The test expects
        // 3.8–4.8 s to be below -60 dB, with the clip's own sound deleted by the first click.
        File out = new File(activity.getFilesDir(), "preview_test.mp4");
        assertEquals(5.0, TestSupport.duration(out), 0.2);
        assertTrue(meanVolume(out, 0.2, 1.3) > -30);
        assertTrue(meanVolume(out, 2.7, 3.3) > -30);
        assertTrue(meanVolume(out, 3.8, 4.8) < -60);
        controller.destroy();
    }

    @Test
    public void playingToTheEndStopsAtTheLength() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // A +5:30 zone would shift the minutes if the label were formatted as local time of day.
        // The finally block restores the old default for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            File video = TestSupport.video(tmp.newFile("v.mp4"), 2, 320, 240);
            ActivityController<VideoRecordActivity> controller = Robolectric.buildActivity(VideoRecordActivity.class,
                    new Intent().putExtra("path", video.getPath())).setup();
            VideoRecordActivity activity = controller.get();
            shadowOf(activity).getNextStartedActivity();
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            activity.onRequestPermissionsResult(0, VideoRecordActivity.requiredPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            TestSupport.waitFor(() -> activity.durationMs > 0, 20000);

            // The 2 s clip gets 3 s of play time, so playback passes its end.
            click(activity, R.id.pause_btn, 3000);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.vedio_pre).getVisibility());
            assertEquals("00:02/00:02", ((TextView) activity.findViewById(R.id.time_tv)).getText().toString());
            controller.destroy();
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
