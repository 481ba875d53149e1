/*
 * Drives the video editing screen through each editing step (speed, text, music with a voice
 * recording, merging) on clips made by ffmpeg, and checks the files those steps write. Each test
 * opens the screen through open(), which keeps the controller so close() can destroy it, and then
 * waits for the frame strip. After a step is confirmed, edited() polls until the screen's editPath
 * moves to a new file, and the test then probes that file's length, audio or pixels. Pressing next
 * saves the current edit under the app's files directory in "record". The explorer tests also
 * build the picker screen from the intent the editor started, so the editor and its picker run
 * together in one test.
 */
package com.pelvalix.qsy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.pelvalix.qsy.android.MediaShadows;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.TestSupport;
import com.pelvalix.qsy.android.model.bean.VoiceBean;
import com.pelvalix.qsy.android.view.Mp3RycView;
import com.pelvalix.qsy.android.view.Mp4RycView;
import com.pelvalix.qsy.android.util.FileUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaShadows.Retriever.class, MediaShadows.Extractor.class})
public class VideoEditActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    // Set only by open(); close() destroys it so background work from one test does not run on
    // into the next.
    private ActivityController<VideoEditActivity> controller;

    // The bean's fourth field is the length in milliseconds; multiplying by 1000L keeps the
    // product a long.
    private VideoEditActivity open(File video, int seconds) {
        controller = Robolectric.buildActivity(VideoEditActivity.class, new Intent().putExtra("data",
                new VoiceBean(video.length(), video.getPath(), video.lastModified(), seconds * 1000L, video.getName()))).setup();
        VideoEditActivity activity = controller.get();
        // Returns only after the first fill of the strip, so every step starts on a screen that
        // has finished loading.
        frames(activity);
        return activity;
    }

    /** Waits until the frame strip is filled from the file being edited. */
    private static void frames(VideoEditActivity activity) {
        ViewGroup strip = activity.videoScroll.findViewById(R.id.image_layout);
        // Clearing first makes the wait below see a new fill of the strip rather than the children
        // left from an earlier one.
        strip.removeAllViews();
        TestSupport.waitFor(() -> strip.getChildCount() > 0, 30000);
    }

    /** Waits until the current step has written a new file and the screen edits that one. */
    private static File edited(VideoEditActivity activity, String before) {
        // Polls for up to 60 s, because encoding runs off the main thread and editPath changes
        // only once the output file is written.
        TestSupport.waitFor(() -> !activity.editPath.equals(before), 60000);
        return new File(activity.editPath);
    }

    /** Clicks the view with this id inside scope (a panel, or the screen's decor view). */
    static void click(View scope, int id) {
        Screens.tap(scope.findViewById(id));
    }

    @After
    public void close() {
        // Null when the test fails before open() runs, for example while making its input file.
        if (controller != null) controller.destroy();
    }

    @Test
    public void speedStepHalvesTheDuration() throws Exception {
        VideoEditActivity activity = open(TestSupport.video(tmp.newFile("v.mp4"), 4, 320, 240), 4);
        // edit6 opens the speed panel; progress 75 on its seek bar is the value that must give
        // double speed.
        click(activity.getWindow().getDecorView(), R.id.edit6);
        ((SeekBar) activity.findViewById(R.id.speed_view).findViewById(R.id.seekBar)).setProgress(75);
        click(activity.findViewById(R.id.speed_view), R.id.confirm);
        // A 4 s clip at double speed must probe at 2 s, give or take 0.2 s.
        assertEquals(2.0, TestSupport.duration(edited(activity, activity.editPath)), 0.2);
        click(activity.getWindow().getDecorView(), R.id.next);
        assertEquals("保存成功", Screens.toast());
        // Exactly one saved file is expected, so the speed step writes only its final output into
        // "record".
        assertEquals(1, new File(activity.getFilesDir(), "record").list().length);
    }

    @Test
    public void textAddedBeforeItIsConfirmedLeavesTheVideo() throws Exception {
        File video = TestSupport.video(tmp.newFile("v.mp4"), 2, 320, 240);
        VideoEditActivity activity = open(video, 2);
        View panel = activity.findViewById(R.id.vedio_text_view);
        click(activity.getWindow().getDecorView(), R.id.edit5);
        // Text typed and then closed with done_btn, without ok_text_btn, must not start an encode:
        // editPath stays the original file.
        click(panel, R.id.add_text);
        ((EditText) panel.findViewById(R.id.text_input)).setText("Hello");
        click(panel, R.id.done_btn);
        assertEquals(video.getPath(), activity.editPath);
    }

    @Test
    public void textStepDrawsOnTheFrames() throws Exception {
        // Takes the first .otf or .ttf under the host's fonts folder; Optional.get() throws here
        // if none exists, so the test needs a font installed on the machine.
        File font = java.nio.file.Files.walk(new File("/usr/share/fonts").toPath())
                .filter(f -> f.toString().matches(".*\\.[ot]tf")).findFirst().get().toFile();
        new File(FileUtils.cameraDir).mkdirs();
        // Puts that font in cameraDir under the name msyh.ttf before the screen opens.
        FileUtils.copyFile(font.getPath(), FileUtils.cameraDir + "msyh.ttf");
        File video = TestSupport.video(tmp.newFile("v.mp4"), 3, 320, 240);
        VideoEditActivity activity = open(video, 3);
        View panel = activity.findViewById(R.id.vedio_text_view);
        click(activity.getWindow().getDecorView(), R.id.edit5);
        click(panel, R.id.add_text);
        ((EditText) panel.findViewById(R.id.text_input)).setText("Hello");
        click(panel, R.id.ok_text_btn);
        click(panel, R.id.done_btn);
        File out = edited(activity, video.getPath());
        // Waits for the strip to be rebuilt from the new file before probing it.
        frames(activity);
        assertEquals(3.0, TestSupport.duration(out), 0.2);
        // Each array holds one byte per pixel, 320 × 240 = 76800 bytes, taken from the frame at 1
        // s.
        byte[] before = frame(video), after = frame(out);
        int changed = 0;
        // Counts pixels whose gray level moved by more than 100 of 255; more than 200 such pixels
        // means something was drawn on the frame, not just re-encoded.
        for (int i = 0; i < before.length; i++) changed += Math.abs((before[i] & 255) - (after[i] & 255)) > 100 ? 1 : 0;
        assertTrue(changed > 200);
    }

    /** A file put on the device's storage, beside one the explorers must leave out. */
    private static File onStorage(String dir, String name) throws Exception {
        // Makes the folder under external storage, next to a .txt file, so the explorer must list
        // the media file and skip the text one.
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        folder.mkdirs();
        new File(folder, name + ".txt").createNewFile();
        // Only the .txt file is created here; the returned path is written afterwards by ffmpeg or
        // TestSupport.video.
        return new File(folder, name);
    }

    @Test
    public void musicThenRecordingAreMixedInAndSaved() throws Exception {
        MediaShadows.players();
        // The video comes from ffmpeg's lavfi test source with no audio input, so any audio found
        // later was added by the music step.
        File video = tmp.newFile("silent.mp4"), song = onStorage("Music", "song.mp3");
        TestSupport.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=3:size=320x240", "-pix_fmt", "yuv420p", video.getPath());
        // A 5 s sine tone, longer than the 3 s video, saved with an .mp3 name so the audio
        // explorer picks it up.
        TestSupport.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=duration=5", song.getPath());
        VideoEditActivity activity = open(video, 3);
        View music = activity.findViewById(R.id.vedio_music_view);
        click(activity.getWindow().getDecorView(), R.id.edit4);
        click(music, R.id.back);
        // The music panel's back button starts the audio explorer; building that screen from the
        // same intent stands in for the real navigation.
        Intent explore = shadowOf(activity).getNextStartedActivity();
        AudioExplorerActivity explorer = Robolectric.buildActivity(AudioExplorerActivity.class, explore).setup().get();
        Mp3RycView list = explorer.findViewById(R.id.scan_view);
        TestSupport.waitFor(() -> list.getChildCount() > 0, 20000);
        // Exactly one entry shows that the .txt sibling was filtered out.
        assertEquals(1, list.getCount());
        list.getChildAt(0).findViewById(R.id.layout).performClick();
        assertTrue(explorer.isFinishing());
        TestSupport.waitFor(() -> music.findViewById(R.id.mp3Layout).getVisibility() == View.VISIBLE, 20000);
        click(music, R.id.mp3Done);
        click(music, R.id.video_type_mp3);
        File withMusic = edited(activity, video.getPath());
        // ffprobe prints one codec_type line for each audio stream, so the trimmed output equals
        // "audio" only when there is exactly one audio stream.
        assertEquals("audio", TestSupport.run("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries",
                "stream=codec_type", "-of", "csv=p=0", withMusic.getPath()).trim());
        // Mean volume over 0.2–1.8 s measures the music alone, and the recording step below is
        // compared with it.
        double musicVolume = VideoRecordActivityTest.meanVolume(withMusic, 0.2, 1.8);
        assertTrue(musicVolume > -30);

        click(activity.getWindow().getDecorView(), R.id.edit3);
        View record = activity.findViewById(R.id.vedio_record_view);
        click(record, R.id.ok);
        // ok starts the recording and the second ok stops it after 1.5 s of the main looper's
        // clock.
        Screens.later(1500);
        click(record, R.id.ok);
        // The dialog showing at this point is the loading dialog of the recording; confirm is
        // pressed only after it closes.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> !loading.isShowing(), 20000);
        click(record, R.id.confirm);
        File mixed = edited(activity, withMusic.getPath());
        // The window inside the recorded span must be louder than music alone by more than 1, and
        // the window after it must not be, so the voice was mixed in only where it was recorded.
        assertTrue(VideoRecordActivityTest.meanVolume(mixed, 0.2, 1.3) > musicVolume + 1);
        assertTrue(VideoRecordActivityTest.meanVolume(mixed, 1.8, 2.8) < musicVolume + 1);

        // Without the folder, list() would return null instead of an empty array.
        new File(activity.getFilesDir(), "record").mkdirs();
        click(activity.getWindow().getDecorView(), R.id.next);
        String[] saved = new File(activity.getFilesDir(), "record").list((dir, name) -> name.startsWith("edit_"));
        assertEquals(1, saved.length);
        // The saved name is "edit_", digits and ".mp4".
        assertTrue(saved[0].matches("edit_\\d+\\.mp4"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mergeStepAppendsTheClipChosenInTheExplorer() throws Exception {
        // A 2 s clip is edited and a 3 s clip is offered in Movies, so the merge must give 2 + 3 =
        // 5 s.
        File video = TestSupport.video(tmp.newFile("a.mp4"), 2, 320, 240);
        TestSupport.video(onStorage("Movies", "b.mp4"), 3, 320, 240);
        VideoEditActivity activity = open(video, 2);
        View merge = activity.findViewById(R.id.vedio_merge_view);
        click(activity.getWindow().getDecorView(), R.id.edit1);
        click(merge, R.id.addRight);
        Intent explore = shadowOf(activity).getNextStartedActivity();
        // addRight asks the video explorer for horizontal videos through the "isHor" extra.
        assertTrue(explore.getBooleanExtra("isHor", false));
        VideoExplorerActivity explorer = Robolectric.buildActivity(VideoExplorerActivity.class, explore).setup().get();
        Mp4RycView list = explorer.findViewById(R.id.sc_video);
        TestSupport.waitFor(() -> list.getChildCount() > 0, 20000);
        assertEquals(1, list.getCount());
        list.getChildAt(0).findViewById(R.id.layout).performClick();
        assertTrue(explorer.isFinishing());
        // While the merge is being previewed the screen plays a file named merge_test.mp4;
        // confirming before it exists would test nothing.
        TestSupport.waitFor(() -> activity.playPath.endsWith("merge_test.mp4"), 60000);
        click(merge, R.id.confirmLayout);
        frames(activity);
        assertEquals(5.0, TestSupport.duration(new File(activity.editPath)), 0.2);
        // hasEdits must be set after the merge.
        assertTrue(activity.hasEdits);
    }

    @Test
    public void emptyMergeLeavesThePickedVideoInPlace() throws Exception {
        // The clip sits on device storage rather than in the temp folder, so it is the user's own
        // file.
        File video = TestSupport.video(onStorage("DCIM", "mine.mp4"), 2, 320, 240);
        VideoEditActivity activity = open(video, 2);
        click(activity.getWindow().getDecorView(), R.id.edit1);
        click(activity.findViewById(R.id.vedio_merge_view), R.id.confirmLayout);
        // Confirming a merge with nothing added must neither delete the picked file nor replace
        // editPath.
        assertTrue(video.exists());
        assertEquals(video.getPath(), activity.editPath);
    }

    /** Gray pixels of the frame at 1 s. */
    private byte[] frame(File video) throws Exception {
        // ffmpeg seeks to 1 s and writes one raw frame in the gray pixel format, one byte per
        // pixel.
        File raw = tmp.newFile();
        TestSupport.run("ffmpeg", "-v", "error", "-y", "-ss", "1", "-i", video.getPath(), "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "gray", raw.getPath());
        return java.nio.file.Files.readAllBytes(raw.toPath());
    }
}
