/*
 * Opens each editing screen on a clip generated by TestSupport and drives it through its own
 * views. It then checks the file the screen leaves in filesDir as preview_test.mp4 or .gif with
 * ffmpeg and ffprobe. The main looper only moves when idle advances it, while waitFor polls for
 * state that background work sets. Pixel checks shrink or crop frames to small raw buffers and
 * compare mean byte differences with thresholds. The preview tests write the result file
 * themselves and check where saving leads for unpaid and paying users.
 */
package com.pelvalix.qsy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelvalix.qsy.android.MediaShadows;
import com.pelvalix.qsy.android.TestSupport;
import com.pelvalix.qsy.android.util.FileUtils;
import com.pelvalix.qsy.android.util.PreferenceUtil;
import com.pelvalix.qsy.android.view.SeekBarPressure;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Each video tool as the home screen opens it (extra "path"), driven through its own buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaShadows.Retriever.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoToolsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A real clip; the device's media retriever reads it through MediaShadows. */
    private File video(int seconds, int w, int h) {
        // The name holds seconds and width, so two calls with the same arguments in one test
        // regenerate the same file.
        return TestSupport.video(new File(tmp.getRoot(), "in" + seconds + "_" + w + ".mp4"), seconds, w, h);
    }

    private static <T extends Activity> T start(Class<T> cls, File video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("path", video.getAbsolutePath());
        // setup runs create, start and resume, so the returned screen has already begun loading
        // its clip.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void idle(long ms) {
        // Advances the looper clock by ms and runs every task due within it, including delayed
        // ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void click(Activity a, int id) {
        // The 200 ms pause comes first so a click made just before this one does not swallow it.
        idle(200);
        a.findViewById(id).performClick();
    }

    /** Lets butterknife's click debouncer (one static flag) re-enable clicks for the next test. */
    @After
    public void settle() {
        idle(200);
    }

    /** Clicks id and waits for the screen it opens. */
    private static Intent clickThrough(Activity a, int id) {
        click(a, id);
        // Allows up to 60 s because the tool's ffmpeg work must finish before the next screen
        // starts.
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 60000);
        return shadowOf(a).getNextStartedActivity();
    }

    private static String toast() {
        // Fails with NullPointerException if no toast was shown, or ClassCastException if its view
        // is not a TextView.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static File result(String ext) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "preview_test." + ext);
    }

    private static void assertOpens(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    /** The first frame at t seconds after filter, as raw pixels of pixFmt. */
    private static byte[] pixels(File f, double t, String filter, String pixFmt) throws Exception {
        // Seeking with -ss before -i takes the first frame at or after t. -f rawvideo to "-"
        // streams bare pixels, for example 32*24 = 768 bytes for a gray 32x24 frame.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", "" + t, "-i", f.getAbsolutePath(), "-frames:v", "1",
                "-vf", filter, "-pix_fmt", pixFmt, "-f", "rawvideo", "-").start();
        try (InputStream in = p.getInputStream()) {
            // Reads stdout to the end before waitFor, so ffmpeg cannot stall on a full pipe.
            byte[] out = in.readAllBytes();
            p.waitFor();
            return out;
        }
    }

    private static double difference(byte[] a, byte[] b) {
        double sum = 0;
        // Masking with 255 reads the signed bytes as 0..255, so the result is a mean absolute
        // difference in that range. Loops over a's length and expects b to be at least as long.
        for (int i = 0; i < a.length; i++) sum += Math.abs((a[i] & 255) - (b[i] & 255));
        return sum / a.length;
    }

    @Test
    public void trimCutsTheRangeChosenOnTheBar() {
        File in = video(6, 160, 120);
        VideoTimeActivity a = start(VideoTimeActivity.class, in);
        TestSupport.waitFor(() -> a.durationMs > 0, 10000);
        idle(200);
        SeekBarPressure bar = a.findViewById(com.pelvalix.qsy.android.R.id.seekBar);
        // end is the right thumb's resting x, and middle works out to half the bar width. The drag
        // below presses at end and moves and lifts at middle, so the test expects the 6 s clip cut
        // to 3 s.
        float y = 30 + bar.mThumbHeight / 2f, end = bar.getWidth() - bar.mThumbWidth, middle = (end + bar.mThumbWidth) / 2;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, action == MotionEvent.ACTION_DOWN ? end : middle, y, 0));
        }
        // Robolectric renders no frames: the bar reports its range when drawn.
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        assertOpens(VideoPreviewActivity.class, clickThrough(a, com.pelvalix.qsy.android.R.id.done_btn));
        assertEquals(3, TestSupport.duration(result("mp4")), 0.2);
    }

    @Test
    public void trimRefusesAnUnchangedRange() {
        VideoTimeActivity a = start(VideoTimeActivity.class, video(2, 160, 120));
        TestSupport.waitFor(() -> a.durationMs > 0, 10000);
        click(a, com.pelvalix.qsy.android.R.id.done_btn);
        // Checks the toast text the screen shows when done is pressed without moving either thumb.
        assertEquals("时间未改变！", toast());
    }

    @Test
    public void cropKeepsTheFrameChosenOverTheVideo() {
        VideoSizeActivity a = start(VideoSizeActivity.class, video(2, 640, 480));
        TestSupport.waitFor(() -> a.totalCropRect != null, 10000);
        click(a, com.pelvalix.qsy.android.R.id.size_tv3);
        assertOpens(VideoPreviewActivity.class, clickThrough(a, com.pelvalix.qsy.android.R.id.crop_btn));
        // The view shows the 640x480 video at 320x240; the frame is 0.6 x 0.8 of it: 192x192 view pixels.
        assertEquals("384", TestSupport.probe(result("mp4"), "stream=width"));
        // The view shows the video at half size, so 192 view pixels become 192 * 2 = 384 in the
        // output.
        assertEquals("384", TestSupport.probe(result("mp4"), "stream=height"));
    }

    @Test
    public void reverseStartsWithTheLastFrame() throws Exception {
        File in = video(2, 160, 120);
        VideoUpsideActivity a = start(VideoUpsideActivity.class, in);
        TestSupport.waitFor(() -> a.reversed, 30000);
        assertOpens(VideoPreviewActivity.class, clickThrough(a, com.pelvalix.qsy.android.R.id.done_btn));
        // The reversed file's first frame should match the input near its end at 1.96 s, and
        // differ from the input's first frame. On 768 gray bytes, a mean difference of 8 separates
        // the two.
        byte[] first = pixels(result("mp4"), 0, "scale=32:24", "gray");
        assertTrue(difference(first, pixels(in, 1.96, "scale=32:24", "gray")) < 8);
        assertTrue(difference(first, pixels(in, 0, "scale=32:24", "gray")) > 8);
    }

    @Test
    public void reverseLeftOrFailedMakesNoPlayerAndDoesNotCrash() throws Exception {
        File text = tmp.newFile("note.mp4");
        Files.write(text.toPath(), "no video".getBytes());
        // A text file under an .mp4 name makes reversing fail. The play click afterwards must not
        // throw on a screen that has no player.
        VideoUpsideActivity failed = start(VideoUpsideActivity.class, text);
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null && toast().equals("操作失败！"), 30000);
        click(failed, com.pelvalix.qsy.android.R.id.play_btn);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoUpsideActivity.class).putExtra("path", video(2, 160, 120).getAbsolutePath());
        // destroy runs straight after setup, while reversing is still under way. Once reversed
        // turns true, the sleep and idle let late work finish, and player must stay null.
        ActivityController<VideoUpsideActivity> during = Robolectric.buildActivity(VideoUpsideActivity.class, intent).setup().destroy();
        TestSupport.waitFor(() -> during.get().reversed, 30000);
        Thread.sleep(200);
        idle(100);
        assertNull(ReflectionHelpers.getField(during.get(), "player"));

        ActivityController<VideoUpsideActivity> extracting = Robolectric.buildActivity(VideoUpsideActivity.class, intent).setup();
        // The third screen is destroyed only after its player exists. It then waits until frames
        // holds 8 entries and lets remaining work settle.
        TestSupport.waitFor(() -> ReflectionHelpers.getField(extracting.get(), "player") != null, 30000);
        extracting.destroy();
        List<?> frames = ReflectionHelpers.getField(extracting.get(), "frames");
        TestSupport.waitFor(() -> frames.size() == 8, 30000);
        Thread.sleep(500);
        idle(100);
    }

    private VideoSpeedActivity speed(int progress) {
        VideoSpeedActivity a = start(VideoSpeedActivity.class, video(4, 160, 120));
        TestSupport.waitFor(() -> a.durationMs > 0, 10000);
        ((SeekBar) a.findViewById(com.pelvalix.qsy.android.R.id.seekBar)).setProgress(progress);
        assertOpens(VideoPreviewActivity.class, clickThrough(a, com.pelvalix.qsy.android.R.id.done_btn));
        return a;
    }

    @Test
    public void speedFourTimesQuarterTheLength() {
        speed(100);
        assertEquals(1, TestSupport.duration(result("mp4")), 0.15);
    }

    @Test
    public void speedQuarterFourTimesTheLength() {
        speed(0);
        assertEquals(16, TestSupport.duration(result("mp4")), 0.3);
    }

    @Test
    public void addWaterBakesThePickedPictureIntoTheVideo() throws Exception {
        File in = video(2, 320, 240);
        VideoAddWaterActivity a = start(VideoAddWaterActivity.class, in);
        TestSupport.waitFor(() -> a.videoDuration > 0, 10000);
        click(a, com.pelvalix.qsy.android.R.id.add_water_tv);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File red = new File(tmp.getRoot(), "red.png");
        // Makes a solid red 60x60 PNG with ffmpeg's lavfi colour source. It is handed back as the
        // picker's result.
        TestSupport.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=red:s=60x60", "-frames:v", "1", red.getAbsolutePath());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(red)));
        click(a, com.pelvalix.qsy.android.R.id.confirm_tv);
        // The extra looper time lets the screen handle the confirm click before the wait for its
        // result screen begins.
        idle(600);
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 60000);
        assertOpens(VideoPreviewActivity.class, shadowOf(a).getNextStartedActivity());
        // The 8x8 crop at 156,116 covers the picture centre at 160,120 of the 320x240 frame. Only
        // its first pixel's RGB bytes are checked for red.
        byte[] centre = pixels(result("mp4"), 1, "crop=8:8:156:116", "rgb24");
        assertTrue((centre[0] & 255) > 200 && (centre[1] & 255) < 60 && (centre[2] & 255) < 60);
        // The top-left 40x40 corner lies outside the centred picture, so it must match the input
        // within a mean difference of 8.
        assertTrue(difference(pixels(result("mp4"), 1, "crop=40:40:0:0", "gray"), pixels(in, 1, "crop=40:40:0:0", "gray")) < 8);
    }

    @Test
    public void removeWaterClearsOnlyTheFramedArea() throws Exception {
        File in = video(2, 320, 240);
        VideoRemoveWaterActivity a = start(VideoRemoveWaterActivity.class, in);
        TestSupport.waitFor(() -> a.cropRect != null, 10000);
        assertOpens(VideoPreviewActivity.class, clickThrough(a, com.pelvalix.qsy.android.R.id.done_btn));
        // The frame starts as the middle quarter of the picture: 80..240 x 60..180.
        assertTrue(difference(pixels(result("mp4"), 1, "crop=120:90:100:75", "gray"), pixels(in, 1, "crop=120:90:100:75", "gray")) > 15);
        // The 120x90 crop at 100,75 spans 100..220 x 75..165, inside the frame, and must change by
        // more than 15. The 60x40 corner lies outside it and must change by less than 8.
        assertTrue(difference(pixels(result("mp4"), 1, "crop=60:40:0:0", "gray"), pixels(in, 1, "crop=60:40:0:0", "gray")) < 8);
    }

    @Test
    public void compressLowersTheBitRate() {
        File in = video(3, 320, 240);
        VideoCompressActivity a = start(VideoCompressActivity.class, in);
        click(a, com.pelvalix.qsy.android.R.id.type1);
        Intent preview = clickThrough(a, com.pelvalix.qsy.android.R.id.Compress);
        assertOpens(VideoPreviewActivity.class, preview);
        assertEquals("compress", preview.getStringExtra("type"));
        double rate = Double.parseDouble(TestSupport.probe(result("mp4"), "stream=bit_rate"));
        // The allowed error is half the measured rate, so the test passes when the output rate is
        // between 2/3 and 2 times 0.3 of the input's. For a 1000 kb/s input, that is 200 to 600
        // kb/s.
        assertEquals(0.3 * Double.parseDouble(TestSupport.probe(in, "stream=bit_rate")), rate, rate * 0.5);
    }

    @Test
    public void gifHasTheChosenWidth() {
        VideoGifActivity a = start(VideoGifActivity.class, video(2, 320, 240));
        click(a, com.pelvalix.qsy.android.R.id.type1);
        assertOpens(PreviewGifActivity.class, clickThrough(a, com.pelvalix.qsy.android.R.id.btn_convert));
        assertEquals("gif", TestSupport.probe(result("gif"), "stream=codec_name"));
        // type1 on the 320-wide clip is expected to give a 160-wide GIF.
        assertEquals("160", TestSupport.probe(result("gif"), "stream=width"));
    }

    @Test
    public void gifPreviewStopsAtTheEnd() {
        VideoGifActivity a = start(VideoGifActivity.class, video(2, 160, 120));
        TestSupport.waitFor(() -> a.durationMs > 0, 10000);
        click(a, com.pelvalix.qsy.android.R.id.play_btn);
        assertEquals(View.GONE, a.vedioPre.getVisibility());
        // Three seconds of looper time pass the end of the 2 s clip, after which the preview image
        // is expected back.
        idle(3000);
        assertEquals(View.VISIBLE, a.vedioPre.getVisibility());
    }

    @Test
    public void gifRefusesClipsOverTwoMinutes() {
        // 121 s is just over the two-minute limit. The 32x24 size keeps generating that long clip
        // small.
        VideoGifActivity a = start(VideoGifActivity.class, video(121, 32, 24));
        // The wait also needs ok_tv, so an unrelated latest dialog does not satisfy it.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(com.pelvalix.qsy.android.R.id.ok_tv) != null, 10000);
        ShadowDialog.getLatestDialog().findViewById(com.pelvalix.qsy.android.R.id.ok_tv).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void coverAttachesTheFrameAtThePlayerPosition() {
        VideoCoverActivity a = start(VideoCoverActivity.class, video(2, 160, 120));
        TestSupport.waitFor(() -> a.duration > 0, 10000);
        assertOpens(VideoPreviewActivity.class, clickThrough(a, com.pelvalix.qsy.android.R.id.tv_ok));
        String streams = TestSupport.run("ffprobe", "-v", "error", "-show_entries", "stream=codec_name:stream_disposition=attached_pic",
                "-of", "compact", result("mp4").getAbsolutePath());
        // Passing streams as the message prints ffprobe's output when a check fails. The cover
        // must be a PNG stream marked as an attached picture next to an unmarked h264 stream.
        assertTrue(streams, streams.contains("codec_name=png|disposition:attached_pic=1"));
        assertTrue(streams, streams.contains("codec_name=h264|disposition:attached_pic=0"));
    }

    private static VideoPreviewActivity preview() {
        // The preview screen is built with no extras, and reads its clip from the result path
        // written here.
        TestSupport.video(result("mp4"), 1, 160, 120);
        return Robolectric.buildActivity(VideoPreviewActivity.class).setup().get();
    }

    @Test
    public void previewSendsAnUnpaidUserToPayInsteadOfSaving() {
        VideoPreviewActivity a = preview();
        assertOpens(PayActivity.class, clickThrough(a, com.pelvalix.qsy.android.R.id.btn_save));
        assertFalse(a.isFinishing());
    }

    @Test
    public void previewSavesToTheCameraFolderForAPayingUser() {
        // vip_type 1 in preferences marks the user as paying for the preview screen.
        PreferenceUtil.putInt(RuntimeEnvironment.getApplication(), "vip_type", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoPreviewActivity a = preview();
        click(a, com.pelvalix.qsy.android.R.id.btn_save);
        TestSupport.waitFor(a::isFinishing, 10000);
        assertEquals("保存成功", toast());
        // Counts only .mp4 files in the camera folder; exactly one with the result's length must
        // be there.
        File[] saved = new File(FileUtils.cameraDir).listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, saved.length);
        assertEquals(result("mp4").length(), saved[0].length());
        // Deleting the saved copy stops it from adding to the count in a later run that uses the
        // same folder.
        assertTrue(saved[0].delete());
    }
}
