/*
 * Shows a JPEG kept in app-private storage as a preview and, on save, copies it into the shared
 * camera folder. It reuses the GIF preview layout, hides done_btn and loads a still image with a
 * placeholder and an error image. The save button either opens the pay screen or shows a progress
 * dialog and runs SavePictureTask on a background executor. That task asks for storage permission,
 * copies the file, asks the media scanner to index the copy, then reports on the UI thread and
 * finishes.
 */
package com.pelvalix.qsy.android.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.base.BaseActivity;
import com.pelvalix.qsy.android.model.bean.VoiceBusBean;
import com.pelvalix.qsy.android.task.ExecutorManager;
import com.pelvalix.qsy.android.util.ActionCallback;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.ConsultHelper;
import com.pelvalix.qsy.android.util.EventBusUtil;
import com.pelvalix.qsy.android.util.FileUtils;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.ToastUtil;

import java.io.File;

public class PreviewPictureActivity extends BaseActivity {
    @Bind(R.id.video_iv)
    ImageView vedioIv;
    @Bind(R.id.title)
    TextView txt_title;
    @Bind(R.id.done_btn)
    TextView done_btn;
    /**
     * Fixed source path shared by loadPreview and SavePictureTask; no code in this class writes
     * the file.
     */
    private String picPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/preview_pic_test.jpg";

    public static String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private void loadPreview() {
        txt_title.setText("预览图片");
        // The layout is shared with the GIF preview, and this screen has no use for its done
        // button, so the button is hidden.
        done_btn.setVisibility(View.GONE);
        // A solid colour shows while the file decodes and R.mipmap.video_load_error replaces it if
        // loading fails, e.g. when the file is missing; with both caches off the file is read
        // again on each visit.
        Glide.with(this).load(new File(picPath)).placeholder(new ColorDrawable(0xffE4E4E4)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.video_load_error).into(vedioIv);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        // Uses activity_preview_gif, so that layout must contain every id bound here, done_btn
        // included.
        setContentView(R.layout.activity_preview_gif);
        ButterKnife.bind(this);
        setupLightStatusBar();
        loadPreview();
    }

    @OnClick({R.id.back_btn, R.id.done_btn, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_save:
                // If the feature check fails, the pay screen opens and nothing is copied;
                // otherwise an analytics event is logged before the copy starts.
                if (ConsultHelper.isFeatureEnabled()) {
                    //保存图片
                    MobclickAgent.onEvent(this, "baocunxiangce_id");
                    showProgress("保存图片中...");
                    // The copy runs off the UI thread; the dialog shown above is dismissed from
                    // the task's permission callbacks.
                    ExecutorManager.getInstance().execute(new SavePictureTask());
                } else {
                    ActivityNavigator.launch(PreviewPictureActivity.this, PayActivity.class);
                }
                break;
        }
    }

    class SavePictureTask implements Runnable {
        @Override
        public void run() {
            try {
                // The name joins the camera folder, the app name and the current millisecond time
                // with a .jpg suffix, e.g. time 1234 gives <cameraDir><app name>1234.jpg.
                String fileName = FileUtils.cameraDir + AppApplication.appContext.getResources().getString(R.string.app_name) + System.currentTimeMillis() + ".jpg";
                // onStart performs the copy and onStop reports missing storage permission; each
                // posts its toasts, dialog dismissal and finish through runOnUiThread.
                runWithPermissions(new ActionCallback() {
                    @Override
                    public void onStart() {
                        FileUtils.createSaveDirs();
                        FileUtils.copyFile(picPath, fileName);
                        final File file = new File(fileName);
                        sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showLongToast("保存成功");
                                ActivityNavigator.onSaveSuccess(PreviewPictureActivity.this);
                                EventBusUtil.post(new VoiceBusBean(210, null));
                                dismissDialog();
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onStop() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showLongToast("没有存储权限！保存失败!");
                                dismissDialog();
                            }
                        });
                    }
                }, permissions);
            } catch (Exception e) {
                // Covers exceptions thrown on the executor thread inside the try block, for
                // example while the name is built, and shows a failure toast on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showLongToast("保存失败");
                    }
                });
            }
        }
    }
}
