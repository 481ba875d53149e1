/*
 * Plays one fixed video file from the app's private files directory in an ExoPlayer attached to
 * the bound player view and a custom controller, and shows the file size when the launching
 * intent's "type" extra is "compress". The save button either sends the user to the payment screen
 * or shows a progress dialog and runs SaveVideoTask on a shared executor. That task asks for
 * storage permission, copies the file into the camera folder, requests a media scan, then closes
 * the flow on the UI thread. Playback pauses in onPause and the player is released in onDestroy.
 */
package com.pelvalix.qsy.android.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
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
import com.pelvalix.qsy.android.view.ProgressDialog;
import com.pelvalix.qsy.android.view.VideoControllerView;

import java.io.File;
import java.util.ArrayList;

public class VideoPreviewActivity extends BaseActivity {

  @Bind(R.id.exo_play_view) PlayerView exoPlayView;
  @Bind(R.id.exo_controller_view) VideoControllerView exoControllerView;
  @Bind(R.id.tsize) TextView tsize;
  @Bind(R.id.title) TextView txt_title;
  @Bind(R.id.done_btn) TextView done_btn;

  /**
   * Passed to checkAndRequestPermissions in SaveVideoTask before anything is written to shared
   * storage.
   */
  public static String[] storagePermissions = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE};
  private SimpleExoPlayer player;
  /**
   * The same path is both played and copied, so the saved file is exactly what was previewed;
   * AppApplication.appContext must already be set when the activity is constructed.
   */
  private String videoPath =
      AppApplication.appContext.getFilesDir().getAbsolutePath() + "/preview_test.mp4";
  public ProgressDialog progressDialog;
  /**
   * Holds the "type" extra; it stays null when the extra is absent, which TextUtils.equals treats
   * as simply not equal.
   */
  private String operationType = "";

  private ArrayList<VoiceBusBean> list = new ArrayList<>();

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ServiceHelper.setFullscreenLayout(this);
    setContentView(R.layout.activity_preview_video);
    // Binding must follow setContentView, since the views are looked up in the inflated layout,
    // and must precede initViews, which uses the bound fields.
    ButterKnife.bind(this);

    setupLightStatusBar();
    initViews();
  }

  /**
   * Builds a player that reads the path through a progressive extractor source; playWhenReady
   * makes playback start on its own once enough is buffered. The controller gets the player only
   * after the view is attached to it.
   */
  private void preparePlayer(String path) {
    player = ExoPlayerFactory.newSimpleInstance(
        new DefaultRenderersFactory(this),
        new DefaultTrackSelector(),
        new DefaultLoadControl()
    );

    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
        Util.getUserAgent(this, "exoplayerdemo"));
    // A bare absolute path parses to a URI with no scheme, which the default data source reads as
    // a local file.
    Uri uri = Uri.parse(path);
    ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);

    exoPlayView.setPlayer(player);
    player.prepare(mediaSource);
    player.setPlayWhenReady(true);

    exoControllerView.initSettings(player);
  }

  private void initViews() {
    txt_title.setText("效果预览");
    done_btn.setVisibility(View.GONE);
    preparePlayer(videoPath);
    showFileSize();
  }

  /**
   * File.length returns 0 for a missing file, so the label would show a zero size rather than
   * fail.
   */
  private void showFileSize() {
    Intent intent = getIntent();
    operationType = intent.getStringExtra("type");
    if (TextUtils.equals("compress", operationType)) {
      File file = new File(videoPath);
      long size = file.length();
      String sizeStr = FileUtils.formatFileSize(size);
      tsize.setVisibility(View.VISIBLE);
      tsize.setText("视频大小:" + sizeStr);
    }
  }

  /**
   * The player is nulled after release so onPause and later calls skip it; the dialog is dismissed
   * so it does not outlive the window.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (null != player){
      player.stop();
      player.release();
      player = null;
    }
    Dialog dialog = progressDialog;
    if (null != dialog){
      dialog.dismiss();
    }
  }

  @Override protected void onPause() {
    super.onPause();
    if (null != player) {
      if (player.getPlayWhenReady()) {
        player.setPlayWhenReady(false);
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if(requestCode == 0) {
      allPermissionsGranted(grantResults);
    }
  }

  private boolean allPermissionsGranted(@NonNull int[] grantResults) {
    for (int result:grantResults) {
      // -1 is the platform's PERMISSION_DENIED value; one denial makes the whole result false.
      if(result==-1) {
        return false;
      }
    }
    return true;
  }

  /**
   * Runs on an executor thread, keeping the file copy off the UI thread; every UI change is posted
   * back with runOnUiThread.
   */
  class SaveVideoTask implements Runnable {

    @Override public void run() {
      try {
        // Name is camera folder + app name + current millis + ".mp4", e.g. app name "App" at 12345
        // ms gives "App12345.mp4", so repeated saves do not overwrite.
        String destPath =
            FileUtils.cameraDir + AppApplication.appContext.getResources().getString(R.string.app_name) +
                System.currentTimeMillis() + ".mp4";
        checkAndRequestPermissions(new ActionCallback() {
          @Override public void onStart() {
            FileUtils.createSaveDirs();

            FileUtils.copyFile(videoPath, destPath);
            File mediaFile = new File(destPath);
            // Requests a media scan so gallery apps list the new file.
            VideoPreviewActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + mediaFile)));

            runOnUiThread(new Runnable() {
              @Override public void run() {
                // Order here: toast, close other activities, post event 210, dismiss the dialog
                // shown before the task started, then finish.
                ToastUtil.showLongToast("保存成功");
                ActivityNavigator.closeActivities(VideoPreviewActivity.this);
                EventBusUtil.post(new VoiceBusBean(210, null));
                dismissDialog();
                finish();
              }
            });
          }

          @Override public void onStop() {
            runOnUiThread(new Runnable() {
              @Override public void run() {
                // The progress dialog is dismissed on this path as well.
                ToastUtil.showLongToast("没有存储权限！保存失败!");
                dismissDialog();
              }
            });
          }
        }, storagePermissions);
      } catch (Exception ex) {
        // Only exceptions thrown while run is still on the stack land here; failures inside the
        // callbacks reach this catch only if checkAndRequestPermissions invokes them
        // synchronously.
        runOnUiThread(new Runnable() {
          @Override public void run() {
            ToastUtil.showLongToast("保存失败");
          }
        });
      }
    }
  }

  /**
   * A done_btn click matches no case and does nothing.
   */
  @OnClick({R.id.back_btn, R.id.done_btn, R.id.Videotab3}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_btn:
        finish();
        break;
      case R.id.btn_save:

        // Without the feature the pay screen opens and nothing is saved.
        if (!ConsultHelper.isFeatureEnabled()) {
          ActivityNavigator.startActivity(this,PayActivity.class);
          return;
        } else {
          //如果购买了
          MobclickAgent.onEvent(this, "baocunxiangce_id");
          // Shown before the task is queued; the task's success or refusal path, or onDestroy,
          // dismisses it.
          showProgress("保存视频中...");
          ExecutorManager.getInstance()
              .execute(new SaveVideoTask());
        }
        break;
    }
  }
}
