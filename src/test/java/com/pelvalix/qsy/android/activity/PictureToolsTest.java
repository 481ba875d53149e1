/*
 * Robolectric tests, with native graphics, of the picture tools: removing a marked watermark, the
 * preview save gate for paying users, and the editor's doodle, rotate, crop, text, share and
 * delete actions. Inputs are grey pictures with red squares made by ffmpeg in the cache dir;
 * results are read back with ImageIO and checked pixel by pixel with near, which allows 40 per
 * colour channel. Views are driven with click and drag, each followed by one run of the main
 * looper, and slow work is awaited with waitFor. The editor tests save over their input file and
 * then read that same file back.
 */
package com.pelvalix.qsy.android.activity;

import static com.pelvalix.qsy.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.TestSupport;
import com.pelvalix.qsy.android.util.FileUtils;
import com.pelvalix.qsy.android.util.PreferenceUtil;
import com.pelvalix.qsy.android.view.CropImageView;
import com.pelvalix.qsy.android.view.imagezoom.ImageViewTouch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToolsTest {
    /**
     * Colours as 0xRRGGBB: GRAY matches the generated background, RED the squares, and BLUE is
     * what the doodle and text tests expect to find drawn.
     */
    private static final int GRAY = 0x808080, RED = 0xFF0000, BLUE = 0x3388FF;
    private final Application app = RuntimeEnvironment.getApplication();

    /** A grey w x h picture with red squares given as x, y, size. */
    private File picture(String name, int w, int h, int... squares) {
        // Builds an ffmpeg filter chain where "null" passes the grey frame through and each triple
        // adds a filled red box; e.g. 20, 20, 80 adds
        // ",drawbox=x=20:y=20:w=80:h=80:color=red:t=fill".
        StringBuilder vf = new StringBuilder("null");
        // The squares array is read in threes as x, y and size.
        for (int i = 0; i < squares.length; i += 3) {
            vf.append(",drawbox=x=").append(squares[i]).append(":y=").append(squares[i + 1]).append(":w=")
                    .append(squares[i + 2]).append(":h=").append(squares[i + 2]).append(":color=red:t=fill");
        }
        File file = new File(app.getCacheDir(), name);
        // One frame of a solid grey source, filtered and written in the format of the name's
        // extension.
        TestSupport.run("ffmpeg", "-hide_banner", "-loglevel", "error", "-y", "-f", "lavfi", "-i",
                "color=c=gray:s=" + w + "x" + h, "-vf", vf.toString(), "-frames:v", "1", file.getAbsolutePath());
        return file;
    }

    private static BufferedImage read(File file) throws Exception {
        return ImageIO.read(file);
    }

    private static boolean near(BufferedImage img, int x, int y, int rgb) {
        int p = img.getRGB(x, y);
        // Compares the channels at shifts 0, 8 and 16 (blue, green, red), ignoring alpha; e.g.
        // 0x7A8585 against GRAY differs by 6, 5 and 5, so it is near.
        for (int s = 0; s < 24; s += 8) {
            if (Math.abs((p >> s & 255) - (rgb >> s & 255)) > 40) {
                return false;
            }
        }
        return true;
    }

    private static <T extends Activity> T start(Class<T> cls, File path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // The picture's absolute path goes in the path extra only when a file is given.
        if (path != null) {
            intent.putExtra("path", path.getAbsolutePath());
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Clicks, then runs the main looper (ButterKnife takes no second click before that). */
    private static void click(View view) {
        view.performClick();
        // A true condition with timeout 0 runs the main looper exactly once.
        waitFor(() -> true, 0);
    }

    private static void drag(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        // A DOWN, ten evenly spaced MOVEs and an UP, 1 ms apart; e.g. from (100,100) to (0,0) the
        // first move is at (90,90).
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x2, y2, 0));
        waitFor(() -> true, 0);
    }

    @Test
    public void watermarkInsideTheMarkedRectangleIsRemoved() throws Exception {
        // 800x600 grey with 80-px red squares at (20,20) and (700,500).
        File in = picture("mark.png", 800, 600, 20, 20, 80, 700, 500, 80);
        Intent intent = new Intent(app, ClearPictureWatermarkActivity.class).putExtra("path", in.getAbsolutePath());
        ActivityController<ClearPictureWatermarkActivity> screen = Robolectric.buildActivity(ClearPictureWatermarkActivity.class, intent);
        // the small picture is decoded while the screen is opening, before its first layout
        screen.create().start().postCreate(null).resume();
        // Half a second of wall time, with the looper run about every 20 ms, is given to the
        // decode before the screen is made visible.
        long decoded = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > decoded, 5000);
        ClearPictureWatermarkActivity activity = screen.visible().get();
        // The crop panel is used only once the activity's cropRect is set.
        waitFor(() -> activity.cropRect != null, 5000);
        // the frame starts in the middle; the user drags it onto the top-left mark
        RectF frame = activity.cropPanel.getCropRect();
        // The drag moves the frame 300 px up and left in view coordinates.
        drag(activity.cropPanel, frame.centerX(), frame.centerY(), frame.centerX() - 300, frame.centerY() - 300);
        click(activity.findViewById(R.id.done_btn));
        // Removal can be slow, so up to a minute is allowed for the preview screen to start.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 60000);
        assertEquals(PreviewPictureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The result is written to preview_pic_test.jpg; the marked square's centre (60,60) must
        // be grey, the other square's centre (740,540) still red, and the middle grey.
        BufferedImage out = read(new File(app.getFilesDir(), "preview_pic_test.jpg"));
        assertTrue(near(out, 60, 60, GRAY));
        assertTrue(near(out, 740, 540, RED));
        assertTrue(near(out, 400, 300, GRAY));
    }

    @Test
    public void backAsksBeforeLeavingTheWatermarkScreen() {
        ClearPictureWatermarkActivity activity = start(ClearPictureWatermarkActivity.class, picture("back.png", 64, 48));
        // The first back tap only opens a confirm dialog; its ok_btn finishes the screen.
        click(activity.findViewById(R.id.back_btn));
        assertFalse(activity.isFinishing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewSavesForPayingUserOnly() throws Exception {
        File preview = picture("preview_pic_test.jpg", 64, 48);
        // The preview screens read preview_pic_test.jpg from the files dir, so the picture is
        // moved there.
        assertTrue(preview.renameTo(new File(app.getFilesDir(), "preview_pic_test.jpg")));
        // Storage permission is granted so saving is not held up by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With vip_type unset, saving on the GIF preview opens PayActivity instead.
        PreviewGifActivity unpaid = start(PreviewGifActivity.class, null);
        click(unpaid.findViewById(R.id.btn_save));
        assertEquals(PayActivity.class.getName(), shadowOf(unpaid).getNextStartedActivity().getComponent().getClassName());

        // With vip_type 1 the picture preview saves and finishes; exactly one file must land in
        // FileUtils.cameraDir, with the source's height of 48.
        PreferenceUtil.putInt(app, "vip_type", 1);
        PreviewPictureActivity paid = start(PreviewPictureActivity.class, null);
        click(paid.findViewById(R.id.btn_save));
        waitFor(paid::isFinishing, 10000);
        File[] saved = new File(FileUtils.cameraDir).listFiles();
        assertEquals(1, saved.length);
        assertEquals(48, read(saved[0]).getHeight());
    }

    private PictureEditActivity editor(File file) {
        PictureEditActivity activity = start(PictureEditActivity.class, file);
        // A drawable on mainImage means the picture has loaded.
        waitFor(() -> activity.mainImage.getDrawable() != null, 10000);
        return activity;
    }

    private static void saveAndWait(PictureEditActivity activity) {
        // Save finishes the editor; the tests then read the input file, which save has
        // overwritten.
        click(activity.findViewById(R.id.btn_save));
        waitFor(activity::isFinishing, 10000);
    }

    @Test
    public void doodleIsDrawnIntoTheSavedPicture() throws Exception {
        File file = picture("doodle.png", 320, 240);
        PictureEditActivity activity = editor(file);
        // Doodle mode and a colour, then a stroke across the middle half of the shown bitmap;
        // getBitmapRect gives the picture's bounds in view coordinates.
        click(activity.findViewById(R.id.tuya_btn));
        click(activity.findViewById(R.id.itemRed));
        RectF r = activity.mainImage.getBitmapRect();
        drag(activity.findViewById(R.id.custom_paint_view), r.left + r.width() / 4, r.centerY(), r.right - r.width() / 4, r.centerY());
        saveAndWait(activity);
        BufferedImage out = read(file);
        // In the 320x240 picture the stroke passes through (160,120), while (160,20) far above
        // stays grey.
        assertTrue(near(out, 160, 120, BLUE));
        assertTrue(near(out, 160, 20, GRAY));
    }

    @Test
    public void rotationTurnsTheSavedPicture() throws Exception {
        // 320x240 with a 40-px red square at (20,20), centred at (40,40).
        File file = picture("rotate.png", 320, 240, 20, 20, 40);
        PictureEditActivity activity = editor(file);
        click(activity.findViewById(R.id.caijian_btn));
        click(activity.findViewById(R.id.rotateBtn));
        ImageViewTouch preview = activity.findViewById(R.id.testView);
        // A preview drawable 240 wide means the picture has turned a quarter.
        waitFor(() -> preview.getDrawable().getIntrinsicWidth() == 240, 10000);
        click(activity.findViewById(R.id.cropBtn));
        // The applied crop gives a main image about 320 tall; 319 allows for rounding.
        waitFor(() -> activity.mainImage.getDrawable().getIntrinsicHeight() >= 319, 10000);
        saveAndWait(activity);
        BufferedImage out = read(file);
        // Output is 240x320 within 1 px; the square's centre (40,40) turned clockwise lands at
        // (240-1-40, 40) = (199,40).
        assertTrue(Math.abs(out.getWidth() - 240) <= 1 && Math.abs(out.getHeight() - 320) <= 1);
        // the top-left mark of the landscape picture is now at the top right
        assertTrue(near(out, 199, 40, RED));
        assertTrue(near(out, 40, 40, GRAY));
    }

    @Test
    public void cropAfterRestoringARotationCutsTheUnturnedPicture() throws Exception {
        File file = picture("restore.png", 320, 240, 20, 20, 40);
        PictureEditActivity activity = editor(file);
        click(activity.findViewById(R.id.caijian_btn));
        click(activity.findViewById(R.id.rotateBtn));
        ImageViewTouch preview = activity.findViewById(R.id.testView);
        waitFor(() -> preview.getDrawable().getIntrinsicWidth() == 240, 10000);
        // reducBtn undoes the rotation; the wait holds until the crop frame is landscape again.
        click(activity.findViewById(R.id.reducBtn));
        CropImageView frame = activity.findViewById(R.id.cropView);
        waitFor(() -> frame.getCropRect().width() > frame.getCropRect().height(), 10000);
        RectF f = frame.getCropRect();
        // Dragging the bottom-right corner to the centre shrinks the frame to the top-left
        // quarter.
        drag(frame, f.right, f.bottom, f.centerX(), f.centerY());
        click(activity.findViewById(R.id.cropBtn));
        // A main image narrower than 200 px shows the crop was applied to the unturned picture.
        waitFor(() -> activity.mainImage.getDrawable().getIntrinsicWidth() < 200, 10000);
        saveAndWait(activity);
        // A quarter of 320x240 is 160x120, checked within 2 px; the square's centre (40,40) falls
        // inside it.
        BufferedImage out = read(file);
        // the top-left quarter of the picture as it was, with its mark
        assertTrue(Math.abs(out.getWidth() - 160) <= 2 && Math.abs(out.getHeight() - 120) <= 2);
        assertTrue(near(out, 40, 40, RED));
    }

    @Test
    public void textStickerIsDrawnInItsStyle() throws Exception {
        File file = picture("text.png", 320, 240);
        PictureEditActivity activity = editor(file);
        // Text mode, then text is typed and lay_2 picks the style the test expects to draw in
        // BLUE.
        click(activity.findViewById(R.id.wenzi_btn));
        ((EditText) activity.findViewById(R.id.text_input)).setText("HHHH");
        click(activity.findViewById(R.id.lay_2));
        saveAndWait(activity);
        BufferedImage out = read(file);
        int blue = 0;
        // Counts blue pixels in the 120x60 box x 100..219, y 90..149; more than 100 shows the text
        // was drawn there.
        for (int x = 100; x < 220; x++) {
            for (int y = 90; y < 150; y++) {
                blue += near(out, x, y, BLUE) ? 1 : 0;
            }
        }
        assertTrue("blue pixels " + blue, blue > 100);
        // A corner far from the text stays grey.
        assertTrue(near(out, 20, 20, GRAY));
    }

    @Test
    public void doodleAndTextStillBeingMergedBothReachTheSavedPicture() throws Exception {
        File file = picture("both.png", 320, 240);
        PictureEditActivity activity = editor(file);
        click(activity.findViewById(R.id.tuya_btn));
        click(activity.findViewById(R.id.itemRed));
        RectF r = activity.mainImage.getBitmapRect();
        // The stroke runs at 80% of the height, below the text: 0.8 x 240 = 192, hence the check
        // at (160,192).
        float y = r.top + r.height() * 0.8f;
        drag(activity.findViewById(R.id.custom_paint_view), r.left + r.width() / 4, y, r.right - r.width() / 4, y);
        // the merges wait, as on a slow device, until save has been tapped
        List<Runnable> held = new ArrayList<>();
        // AsyncTask work is collected in held instead of run, so both merges are still pending
        // when save is tapped.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        click(activity.findViewById(R.id.wenzi_btn));
        ((EditText) activity.findViewById(R.id.text_input)).setText("HHHH");
        click(activity.findViewById(R.id.lay_2));
        click(activity.findViewById(R.id.btn_save));
        // The executor is restored first, then the held tasks run in the order queued.
        ShadowPausedAsyncTask.overrideExecutor(null);
        held.forEach(Runnable::run);
        waitFor(activity::isFinishing, 10000);
        BufferedImage out = read(file);
        assertTrue(near(out, 160, 192, BLUE));
        int blue = 0;
        for (int x = 100; x < 220; x++) {
            for (int yy = 90; yy < 150; yy++) {
                blue += near(out, x, yy, BLUE) ? 1 : 0;
            }
        }
        assertTrue("blue pixels " + blue, blue > 100);
    }

    @Test
    public void shareGoesThroughFileProviderAndDeleteRemovesFile() {
        File file = picture("share.png", 64, 48);
        PictureEditActivity activity = editor(file);
        click(activity.findViewById(R.id.share_btn));
        // Share starts a chooser whose wrapped intent carries the picture as EXTRA_STREAM.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI must come from the app's FileProvider authority.
        assertEquals("com.pelvalix.qsy.android.fileprovider", Objects.requireNonNull(uri).getAuthority());
        // Delete asks first; ok_btn removes the input file.
        click(activity.findViewById(R.id.delete_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        assertFalse(file.exists());
    }
}
