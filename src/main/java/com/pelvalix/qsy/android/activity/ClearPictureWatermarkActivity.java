/*
 * Removes a watermark from a chosen picture. onCreate binds views, registers on the event bus and
 * calls initEditor, which reads the picture path from the intent, sets up the editor and its
 * progress dialog, and decodes the picture off the UI thread in LoadImageTask. That task fits the
 * image inside mainLay, records its offset and its image-to-screen scale, and gives cropPanel the
 * displayed bounds. Pressing done runs RemoveWatermarkTask, which maps the crop rectangle back to
 * image pixels, runs a delogo filter writing to previewPath and on success opens
 * PreviewPictureActivity. A BusBean of type 210 closes the screen.
 */
package com.pelvalix.qsy.android.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansosdk.videoeditor.VideoEditor;
import com.lansosdk.videoeditor.onVideoEditorEncodeChangedListener;
import com.lansosdk.videoeditor.onVideoEditorProgressListener;
import com.umeng.analytics.MobclickAgent;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.base.BaseActivity;
import com.pelvalix.qsy.android.model.bean.BusBean;
import com.pelvalix.qsy.android.task.ExecutorManager;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.util.EventBusUtil;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.pelvalix.qsy.android.view.CropDeleteView;
import com.pelvalix.qsy.android.view.ProgressDialog;
import com.pelvalix.qsy.android.view.deleteDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 去除图片水印
 */
public class ClearPictureWatermarkActivity extends BaseActivity {
    @Bind(R.id.crop_panel)
    CropDeleteView cropPanel;

    @Bind(R.id.vedio_iv)
    ImageView vedioIv;
    @Bind(R.id.main_lay)
    RelativeLayout mainLay;

    @Bind(R.id.title)
    TextView txt_title;
    @Bind(R.id.done_btn)
    TextView txt_done_btn;
    /**
     * Path of the input picture, taken from the "path" intent extra.
     */
    String filePath;
    /**
     * Output file in the app's internal files directory; every run targets this same path.
     */
    private String previewPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/preview_pic_test.jpg";
    /**
     * Pixel size of the decoded picture, set by LoadImageTask; a value of 0 or less means the size
     * could not be read.
     */
    private int imageWidth, imageHeight;
    /**
     * Gaps between mainLay's edges and the centered image, in layout pixels; they are subtracted
     * from crop coordinates before scaling.
     */
    int offsetX, offsetY;
    /**
     * Image pixels per displayed pixel; it stays 1 until LoadImageTask sets it.
     */
    private float scale = 1;
    /**
     * Displayed image bounds inset by one pixel on each side, handed to cropPanel as its total
     * crop area.
     */
    RectF cropRect;
    private VideoEditCommands videoEditor = null;
    ProgressDialog processingDialog;

    /**
     * Does nothing if the dialog was never created.
     */
    private void dismissProgress() {
        if (processingDialog != null) {
            processingDialog.cancel();
        }
    }

    private void initEditor() {
        txt_title.setText("图片去水印");
        MobclickAgent.onEvent(this, "tupianqushuiyin_id");
        filePath = getIntent().getStringExtra("path");
        videoEditor = new VideoEditCommands();
        processingDialog = new ProgressDialog(this);
        // Progress percentages from the editor are forwarded to processingDialog under a fixed
        // title.
        videoEditor.setOnProgessListener(new onVideoEditorProgressListener() {
            @Override
            public void onProgress(VideoEditor v, int percent) {
                if (processingDialog != null) {
                    processingDialog.showWithTitleAndLimit("正在处理中...", percent);
                }
            }
        });

        // Only logs the switch to software encoding; the flag value is not checked.
        videoEditor.setOnEncodeChangedListener(new onVideoEditorEncodeChangedListener() {

            @Override
            public void onChanged(VideoEditor v, boolean flag) {
                DebugLog.forceDebug("切换为软编码...");
            }
        });

        // The picture is decoded on the executor, and the sizing step is posted through mainLay,
        // so it runs once mainLay has been laid out.
        ExecutorManager.getInstance().execute(new ClearPictureWatermarkActivity.LoadImageTask());

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        setContentView(R.layout.activity_clear_picture_watermark);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent runs only while the activity
        // exists.
        EventBusUtil.register(this);
        setupLightStatusBar();
        initEditor();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (processingDialog != null) {
            processingDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusBean item) {
        // Any BusBean whose Type is not 210 is ignored.
        if (item.Type == 210) {
            finish();
        }
    }

    /**
     * Back asks for confirmation, and returning true consumes the key so the default finish does
     * not run; other keys return false and stay unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                new deleteDialog(this, "是否退出编辑页面?")
                        .setConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                return true;
        }
        return false;
    }

    @OnClick({ R.id.back_btn, R.id.done_btn })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                new deleteDialog(this, "是否退出编辑页面?")
                        .setConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                break;
            case R.id.done_btn:
                // Each press queues another RemoveWatermarkTask on the executor.
                ExecutorManager.getInstance().execute(new ClearPictureWatermarkActivity.RemoveWatermarkTask());
                break;
        }
    }

    class LoadImageTask implements Runnable {

        @Override
        public void run() {
            try {
                // Options is used only to read the size back from outWidth and outHeight; the full
                // bitmap is still decoded.
                BitmapFactory.Options options = new BitmapFactory.Options();
                final Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
                imageWidth = options.outWidth;
                imageHeight = options.outHeight;
                DebugLog.debug("outWidth=" + imageWidth + " options.outHeight" + imageHeight);
                mainLay.post(new Runnable() {
                    @Override
                    public void run() {
                        // A non-positive size means the file could not be read, so the screen
                        // shows a toast and closes.
                        if (imageWidth > 0 && imageHeight > 0) {
                            int layoutWidth = mainLay.getWidth();
                            int layoutHeight = mainLay.getHeight();
                            ViewGroup.LayoutParams linearParams = vedioIv.getLayoutParams();
                            // Wide pictures fill the layout width and tall or square ones fill its
                            // height, keeping the aspect ratio; for example, a 2000x1000 picture
                            // in a 1080x1500 layout becomes 1080x540.
                            if (imageWidth > imageHeight) {
                                linearParams.width = layoutWidth;
                                linearParams.height = layoutWidth * imageHeight / imageWidth;
                            } else {
                                linearParams.height = layoutHeight;
                                linearParams.width = layoutHeight * imageWidth / imageHeight;
                            }

                            int finalWidth = linearParams.width;
                            int finalHeight = linearParams.height;
                            vedioIv.setLayoutParams(linearParams);
                            vedioIv.setImageBitmap(bitmap);

                            // Centers the image with integer division; in the example offsetX = 0
                            // and offsetY = (1500-540)/2 = 480.
                            offsetX = (layoutWidth - finalWidth) / 2;
                            int x2 = offsetX + finalWidth;
                            offsetY = (layoutHeight - finalHeight) / 2;
                            int y2 = offsetY + finalHeight;
                            // In the example scale = 2000/1080 ≈ 1.85, used later to map crop
                            // coordinates back to image pixels.
                            scale = imageWidth / (float) finalWidth;
                            // Insets by one pixel on each side; the example gives RectF(1, 481,
                            // 1079, 1019).
                            cropRect = new RectF(offsetX + 1, offsetY + 1, x2 - 1, y2 - 1);
                            cropPanel.setToalCropRect(cropRect);
                        } else {
                            ToastUtil.showShortToast("操作失败！请重新加载！");
                            finish();
                        }

                    }
                });

            } catch (Exception err) {
                // Exceptions thrown while decoding are logged and shown as a toast, and the screen
                // stays open.
                DebugLog.debug("RunnableFial=" + err);
                ToastUtil.showShortToast("操作失败！请退出软件重试！");
            }

        }
    }


    class RemoveWatermarkTask implements Runnable {

        @Override
        public void run() {
            // Builds the delogo argument x:y:w:h in image pixels by removing the centering offset
            // and multiplying by scale. In the example, a crop with left 108, top 534, width 216
            // and height 108 gives roughly 200:100:400:200.
            final String para = "delogo=" + (cropPanel.getCropRect().left - offsetX) * scale + ":"
                    + (cropPanel.getCropRect().top - offsetY) * scale + ":"
                    + (cropPanel.getCropRect().right - cropPanel.getCropRect().left) * scale + ":"
                    + (cropPanel.getCropRect().bottom - cropPanel.getCropRect().top) * scale;
            // Blocks this executor thread until the command ends; the arguments are the input
            // path, the video filter and the output path.
            final boolean success = videoEditor.executeCommand(new String[]{ "-i", filePath, "-vf", para, previewPath }, previewPath);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On success the preview screen opens, and on failure a toast is shown; the
                    // progress dialog is closed either way.
                    if (success) {
                        DebugLog.debug("去水印成功" + previewPath);
                        ActivityNavigator.navigate(ClearPictureWatermarkActivity.this, PreviewPictureActivity.class);
                    } else {
                        ToastUtil.showShortToast("生成失败！");
                    }
                    dismissProgress();
                }
            });
        }
    }
}
