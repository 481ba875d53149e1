/*
 * Hosts a full-screen picture editor. The image named by the intent's "path" extra is loaded in
 * the background, shown in mainImage, and edited in one of three exclusive modes (paint, crop,
 * text) chosen by setMode. currentBitmap is the shared working image. Crop results replace it
 * directly, while paint strokes and text stickers are merged into it by PaintOverlayTask and
 * TextOverlayTask when their mode is left or a save is requested. saveImage either writes
 * currentBitmap at once or sets pendingSave, so that an overlay task's onResult starts
 * SaveImageTask once the merge is done. Each running task is kept in a field, so starting a new
 * one cancels the old one, and onDestroy cancels them all.
 */
package com.pelvalix.qsy.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.base.BaseActivity;
import com.pelvalix.qsy.android.model.bean.VoiceBusBean;
import com.pelvalix.qsy.android.task.PictureEditTask;
import com.pelvalix.qsy.android.util.BitmapSaver;
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.util.EventBusUtil;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.pelvalix.qsy.android.view.CustomPaintView;
import com.pelvalix.qsy.android.view.PicColorView;
import com.pelvalix.qsy.android.view.PicCropView;
import com.pelvalix.qsy.android.view.PicEditView;
import com.pelvalix.qsy.android.view.TextStickerView;
import com.pelvalix.qsy.android.view.deleteDialog;
import com.pelvalix.qsy.android.view.imagezoom.ImageViewTouch;
import com.pelvalix.qsy.android.view.imagezoom.ImageViewTouchBase;

import java.io.File;

public class PictureEditActivity extends BaseActivity {
    /**
     * At most one mode is active at a time; setMode switches between these values and falls back
     * to MODE_NONE when the active mode is chosen again.
     */
    private static final int MODE_NONE = 0;//默认模式

    private static final int MODE_PAPER = 1;//涂鸦
    private static final int MODE_EDIT = 2;//裁剪
    private static final int MODE_FONT = 3;//文字

    @Bind(R.id.tuya_btn)
    TextView tuyaBtn;
    @Bind(R.id.caijian_btn)
    TextView caijianBtn;
    @Bind(R.id.wenzi_btn)
    TextView wenziBtn;
    @Bind(R.id.main_image)
    public ImageViewTouch mainImage;
    @Bind(R.id.color_view)
    PicColorView colorView;
    @Bind(R.id.custom_paint_view)
    CustomPaintView customPaintView;
    @Bind(R.id.title_bar)
    RelativeLayout titleBar;
    @Bind(R.id.bottom_lay)
    LinearLayout bottomLay;
    @Bind(R.id.edit_view)
    PicEditView editView;
    @Bind(R.id.text_sticker_view)
    TextStickerView textStickerView;
    @Bind(R.id.crop_view)
    PicCropView cropView;


    private String filePath;

    /**
     * Half of the screen's pixel size, handed to BitmapSaver.loadBitmap with the path; on a
     * 1080x2340 screen these are 540 and 1170.
     */
    private int halfWidth;
    private int halfHeight;


    /**
     * Set when a crop or rotation is taken and in the overlay tasks' onResult; saveImage writes
     * nothing while this is false and no overlay is waiting.
     */
    private boolean hasResult = false;

    private int mode = MODE_NONE;
    /**
     * Tells an overlay task's onResult to go on and save the merged bitmap; cleared when
     * SaveImageTask finishes.
     */
    private boolean pendingSave = false;
    LoadImageTask loadTask;
    private PaintOverlayTask paintTask;
    TextOverlayTask textTask;
    SaveImageTask saveTask;

    /**
     * The working image that the tasks read from and that setBitmap replaces; null until
     * LoadImageTask delivers a bitmap.
     */
    private Bitmap currentBitmap;

    private void initListeners() {

        // The same path is used for loading, sharing, deleting and overwriting on save, so it must
        // be present in the intent.
        filePath = getIntent().getStringExtra("path");


        DisplayMetrics metrics = getResources().getDisplayMetrics();
        halfWidth = metrics.widthPixels / 2;
        halfHeight = metrics.heightPixels / 2;
        // Loading runs asynchronously; currentBitmap stays null until LoadImageTask.onPostExecute
        // calls setBitmap.
        loadImage(filePath);

        mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

        // A picked color goes straight to the paint view.
        colorView.setListerner(new PicColorView.ColorListener() {
            @Override
            public void onColorSelected(int color) {
                customPaintView.setColor(color);
            }

            @Override
            public void onConfirm() {
                customPaintView.backPaint();
            }
        });
        // While a stroke is being drawn, the palette, title bar and bottom bar are hidden so the
        // whole image can be touched, then shown again afterwards.
        customPaintView.setListerner(new CustomPaintView.DrawStateListener() {
            @Override
            public void onDrawStateChanged(boolean draw) {
                colorView.setVisibility(draw ? View.GONE : View.VISIBLE);
                titleBar.setVisibility(draw ? View.GONE : View.VISIBLE);
                bottomLay.setVisibility(draw ? View.GONE : View.VISIBLE);
            }
        });

        editView.setListerner(new PicEditView.PicEditListener() {
            @Override
            public void onStyleSelected(int position) {
                textStickerView.setTextColor(position);

            }

            @Override
            public void onTextChanged(String text) {
                textStickerView.setText(text);

            }

            @Override
            public void onSubmit() {
                textStickerView.resetView();
            }
        });

        textStickerView.setStickListener(new TextStickerView.StickListener() {


            @Override
            public void onStageChanged(int stage) {
                // Stage 1 clears the text box, stage 2 hides the surrounding controls, and every
                // other stage shows them again.
                if (stage == 1) {
                    editView.clearText();
                } else if (stage == 2) {
                    titleBar.setVisibility(View.GONE);
                    bottomLay.setVisibility(View.GONE);
                    editView.setVisibility(View.GONE);
                } else {
                    titleBar.setVisibility(View.VISIBLE);
                    bottomLay.setVisibility(View.VISIBLE);
                    editView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Both outcomes call setMode(MODE_EDIT) while crop mode is active, which toggles back to
        // MODE_NONE and hides the crop view; on success the cropped bitmap becomes currentBitmap.
        cropView.setListerner(new PicCropView.CropListener() {
            @Override
            public void onCropped(Bitmap bitmap) {
                setMode(MODE_EDIT);
                setBitmap(bitmap);
                hasResult = true;
            }

            @Override
            public void onCancel() {
                setMode(MODE_EDIT);
            }
        });

    }


    /**
     * Any earlier load still running is cancelled, so only the latest path can reach setBitmap.
     */
    public void loadImage(final String path) {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = new LoadImageTask();
        loadTask.execute(path);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature must be requested before setContentView, so these calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_picture_edit);
        // Binding has to happen before initListeners, which uses the bound views.
        ButterKnife.bind(this);

        initListeners();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling the tasks keeps their results from touching views of a destroyed activity.
        if (paintTask != null && !paintTask.isCancelled()) {
            paintTask.cancel(true);
        }

        if (loadTask != null) {
            loadTask.cancel(true);
        }
        if (textTask != null && !textTask.isCancelled()) {
            textTask.cancel(true);
        }
        if (saveTask != null) {
            saveTask.cancel(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key returns false on every key, so the event is also passed on to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finishWithBackAnimation();
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @OnClick({R.id.back_btn, R.id.share_btn, R.id.delete_btn, R.id.tuya_btn, R.id.caijian_btn
            , R.id.wenzi_btn, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishWithBackAnimation();
                break;
            case R.id.share_btn:
                shareFile(new File(filePath));
                break;
            case R.id.delete_btn:
                // Confirming deletes the file at filePath and shows a toast; the editor stays
                // open.
                new deleteDialog(this, "是否删除此图片!").setConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        File file = new File(filePath);
                        file.delete();
                        ToastUtil.showShortToast("图片已删除");
                    }
                });
                break;
            case R.id.btn_save:
                saveImage();
                break;
            case R.id.tuya_btn:
                setMode(MODE_PAPER);
                break;
            case R.id.caijian_btn:
                setMode(MODE_EDIT);
                break;
            case R.id.wenzi_btn:
                setMode(MODE_FONT);
                break;
        }
    }

    /**
     * 保存图片
     */
    protected void saveImage() {
        // Pending paint strokes or typed text are first merged by an overlay task; the actual file
        // write then starts from that task's onResult because pendingSave is set.
        if (customPaintView.PaintList.size() > 0) {
            showProgress("保存图片中...");
            savePaintLayer();
            DebugLog.debug("涂鸦---- 保存----");
            pendingSave = true;
        }
        if (editView.getLen() > 0) {
            showProgress("保存图片中...");
            saveTextLayer();
            DebugLog.debug("文字---- 保存----");
            pendingSave = true;
        }
        // When an overlay merge was started, the save is left to its onResult.
        if (pendingSave) return;
        // With no crop, rotation or merged result and nothing pending, nothing is written and no
        // progress dialog is shown.
        if (!hasResult) {
            return;
        }
        showProgress("保存图片中...");
        // Replaces any save still running so that only one write to filePath is in progress.
        if (saveTask != null) {
            saveTask.cancel(true);
        }
        saveTask = new SaveImageTask();
        saveTask.execute(currentBitmap);

    }

    /**
     * A paint task that is still running is cancelled before a new merge of the strokes into
     * currentBitmap starts.
     */
    public void savePaintLayer() {
        if (paintTask != null && !paintTask.isCancelled()) {
            paintTask.cancel(true);
        }
        paintTask = new PaintOverlayTask(this);
        paintTask.execute(currentBitmap);

    }

    /**
     * Starts a merge of the text sticker into currentBitmap, replacing any earlier text task.
     */
    public void saveTextLayer() {
        // While strokes are still being merged, the text is merged after them from
        // PaintOverlayTask.onResult, so it is drawn onto the painted image.
        if (paintTask != null) {
            return;
        }
        if (textTask != null) {
            textTask.cancel(true);
        }
        textTask = new TextOverlayTask(this);
        textTask.execute(currentBitmap);

    }

    /**
     * Toggling rule: for example, with mode = MODE_PAPER, setMode(MODE_PAPER) leaves this.mode =
     * MODE_NONE, while setMode(MODE_FONT) leaves MODE_FONT.
     */
    private void setMode(int mode) {
        if (this.mode != mode) {
            this.mode = mode;
        } else {
            this.mode = MODE_NONE;
        }

        // A panel is shown only when it was asked for and is now active. Leaving paint mode hides
        // it and merges any drawn strokes.
        if (mode == MODE_PAPER && this.mode == MODE_PAPER) {
            colorView.setVisibility(View.VISIBLE);
            customPaintView.setVisibility(View.VISIBLE);
        } else {
            colorView.setVisibility(View.GONE);
            customPaintView.setVisibility(View.GONE);
            if (customPaintView.PaintList.size() > 0) {
                savePaintLayer();
                DebugLog.debug("涂鸦---- 保存----");
            }
        }

        // Leaving text mode in the same way merges any typed text into the image.
        if (mode == MODE_FONT && this.mode == MODE_FONT) {
            editView.setVisibility(View.VISIBLE);
            textStickerView.setVisibility(View.VISIBLE);
        } else {
            editView.setVisibility(View.GONE);
            textStickerView.setVisibility(View.GONE);
            if (editView.getLen() > 0) {
                saveTextLayer();
                DebugLog.debug("文字---- 保存----");
            }
        }


        // Entering crop mode refits the image first, so that getBitmapRect matches what the crop
        // view overlays.
        if (mode == MODE_EDIT && this.mode == MODE_EDIT) {
            cropView.setVisibility(View.VISIBLE);
            mainImage.setImageBitmap(currentBitmap);
            mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            cropView.setBitmap(currentBitmap, mainImage.getBitmapRect());
            titleBar.setVisibility(View.GONE);
            bottomLay.setVisibility(View.GONE);

        } else {
            cropView.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
            bottomLay.setVisibility(View.VISIBLE);
        }
        // Each tool button's top icon shows whether its mode is the active one.
        tuyaBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(this.mode == MODE_PAPER ? R.mipmap.icon_tuya_selected : R.mipmap.icon_tuya_normal), null, null);
        caijianBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(this.mode == MODE_EDIT ? R.mipmap.icon_crop_selected : R.mipmap.icon_crop_normal), null, null);
        wenziBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(this.mode == MODE_FONT ? R.mipmap.icon_text_selected : R.mipmap.icon_text_normal), null, null);

    }

    /**
     * 分享文件
     *
     * @param file
     */
    public void shareFile(File file) {

        try {
            // A missing file only produces a toast; any exception thrown while building or
            // starting the intent is caught and reported the same way.
            if (file != null && file.exists()) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                if (Build.VERSION.SDK_INT >= 24) {
                    Uri uri = FileProvider.getUriForFile(PictureEditActivity.this, AppApplication.appContext.getPackageName() + ".fileprovider", file);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                } else {
                    Uri uri = Uri.fromFile(file);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                }
                intent.setType("image/*");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The read grant lets the receiving app open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "分享图片"));
            } else {
                ToastUtil.showShortToast("分享图片文件不存在");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToast("分享功能异常");
        }
    }

    /**
     * A null bitmap is ignored, so a failed load or merge leaves the current image in place.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        // The same reference is not set again, which avoids resetting the zoom.
        if (currentBitmap == null || currentBitmap != bitmap) {
            currentBitmap = bitmap;
            mainImage.setImageBitmap(currentBitmap);
            mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            // In crop mode, the crop view is given the new bitmap and its on-screen rectangle so
            // it stays aligned.
            if (mode == MODE_EDIT) {
                cropView.setBitmap(currentBitmap, mainImage.getBitmapRect());
            }
        }
    }


    /**
     * Merges the strokes from customPaintView into the image, then clears them and, when a save is
     * pending, writes the result.
     */
    private final class PaintOverlayTask extends PictureEditTask {

        public PaintOverlayTask(PictureEditActivity activity) {
            super(activity);
        }

        @Override
        public void drawOn(Canvas canvas, Matrix screenMatrix) {
            float[] f = new float[9];
            screenMatrix.getValues(f);

            // Extract the scale values using the constants (if aSkew & bSkew
            // are 0).
            int mImageLeft = (int) f[Matrix.MTRANS_X];
            // Only translation and scale are read, so any rotation or skew in screenMatrix is
            // dropped; the int casts cut off fractions, so 12.7 becomes 12.
            int mImageTop = (int) f[Matrix.MTRANS_Y];
            float mScaleFactorWidth = f[Matrix.MSCALE_X];
            float mScaleFactorHeight = f[Matrix.MSCALE_Y];
            // save and restore keep the translate and scale from leaking into later drawing on
            // this canvas.
            canvas.save();
            canvas.translate(mImageLeft, mImageTop);
            canvas.scale(mScaleFactorWidth, mScaleFactorHeight);
            if (customPaintView.getPaintBit() != null) {
                canvas.drawBitmap(customPaintView.getPaintBit(), 0, 0, null);
            }
            canvas.restore();
        }

        @Override
        public void onResult(Bitmap newBitmap) {

            // The strokes are cleared before the null check, so they are discarded even when no
            // bitmap comes back.
            customPaintView.reset();
            if (paintTask == this) {
                paintTask = null;
            }
            if (newBitmap == null) {
                if (pendingSave) {
                    pendingSave = false;
                    dismissDialog();
                    ToastUtil.showShortToast("保存失败");
                }
                return;
            }
            setBitmap(newBitmap);

            hasResult = true;
            // Text waiting to be merged is drawn onto the painted image next; its task then
            // completes any pending save.
            if (editView.getLen() > 0 && (pendingSave || mode != MODE_FONT)) {
                saveTextLayer();
                return;
            }
            // Completes a save that saveImage postponed until the merge finished.
            if (pendingSave) {
                if (saveTask != null) {
                    saveTask.cancel(true);
                }
                saveTask = new SaveImageTask();
                saveTask.execute(currentBitmap);
            }
        }
    }

    private final class LoadImageTask extends AsyncTask<String, Void, Bitmap> {


        @Override
        protected Bitmap doInBackground(String... params) {
            // Decodes the file using the half-screen dimensions.
            return BitmapSaver.loadBitmap(params[0], halfWidth, halfHeight);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            setBitmap(result);
        }
    }

    private final class SaveImageTask extends AsyncTask<Bitmap, Void, Boolean> {


        @Override
        protected Boolean doInBackground(Bitmap... params) {
            // Any existing file at filePath is deleted first, then the bitmap is written to the
            // same path.
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            return BitmapSaver.saveBitmap(params[0], filePath);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            dismissDialog();
            // Clearing pendingSave here means a later overlay merge will not trigger another save
            // unless saveImage is called again.
            pendingSave = false;
            if (result) {
                // On success the bus event is posted and the editor closes; on failure it stays
                // open.
                EventBusUtil.post(new VoiceBusBean(116, null));
                ToastUtil.showShortToast("保存成功");
                finishWithBackAnimation();
            } else {
                ToastUtil.showShortToast("保存失败");
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onCancelled(Boolean result) {
            // Cancelling a save, whether because it was replaced or because the activity was
            // destroyed, still dismisses the progress dialog.
            super.onCancelled(result);
            dismissDialog();
        }
    }

    /**
     * Draws the text sticker at its current position, scale and angle into the image, then resets
     * the sticker and the text box.
     */
    private final class TextOverlayTask extends PictureEditTask {

        public TextOverlayTask(PictureEditActivity activity) {
            super(activity);
        }

        @Override
        public void drawOn(Canvas canvas, Matrix screenMatrix) {
            float[] f = new float[9];
            screenMatrix.getValues(f);

            // Extract the scale values using the constants (if aSkew & bSkew
            // are 0).
            int mImageLeft = (int) f[Matrix.MTRANS_X];
            int mImageTop = (int) f[Matrix.MTRANS_Y];
            float mScaleFactorWidth = f[Matrix.MSCALE_X];
            float mScaleFactorHeight = f[Matrix.MSCALE_Y];
            canvas.save();
            canvas.translate(mImageLeft, mImageTop);
            canvas.scale(mScaleFactorWidth, mScaleFactorHeight);
            // The sticker's own layout position, scale and rotation are drawn within image
            // coordinates set up by the translate and scale above.
            textStickerView.drawText(canvas, textStickerView.layout_x, textStickerView.layout_y, textStickerView.mScale, textStickerView.mRotateAngle);
            canvas.restore();
        }

        @Override
        public void onResult(Bitmap newBitmap) {
            // Unlike the paint task, there is no null check here, but setBitmap itself ignores
            // null.
            setBitmap(newBitmap);
            textStickerView.resetView();
            editView.clearText();

            hasResult = true;
            // Same follow-up save as in PaintOverlayTask.
            if (pendingSave) {
                if (saveTask != null) {
                    saveTask.cancel(true);
                }
                saveTask = new SaveImageTask();
                saveTask.execute(currentBitmap);
            }
        }
    }

}
