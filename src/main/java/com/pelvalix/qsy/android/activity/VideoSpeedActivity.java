/*
 * Lets the user pick a playback speed for one video, preview it and export a re-timed copy.
 * initViews reads the "path" extra, wires the seek bar to a speed, prepares an ExoPlayer and
 * starts FrameExtractTask on a background executor. That task samples eight thumbnails, then on
 * the UI thread reads the player's duration and hands the frames to the scroll strip, whose
 * scrolling seeks the player. progressUpdater polls the player every 100 ms while playing, and
 * exportVideo runs EpEditor first, with SpeedExportTask as a second route to the same output file.
 */
package com.pelvalix.qsy.android.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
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
import com.pelvalix.qsy.android.util.DensityUtil;
import com.pelvalix.qsy.android.util.EventBusUtil;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.TimeUtil;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.pelvalix.qsy.android.view.ProgressDialog;
import com.pelvalix.qsy.android.view.VideoScrollView;
import com.pelvalix.qsy.android.view.deleteDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：视频变速
 */

public class VideoSpeedActivity extends BaseActivity {

    @Bind(R.id.video_iv)
    ImageView vedioIv;
    @Bind(R.id.video_scroll)
    VideoScrollView videoScroll;
    @Bind(R.id.seekBar)
    SeekBar seekBar;
    @Bind(R.id.seek_tv)
    TextView seekTv;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.btn_video_pre)
    ImageView vedioPre;
    @Bind(R.id.exo_play_view)
    PlayerView exoPlayView;
    @Bind(R.id.title)
    TextView txt_title;
    /**
     * Filled on the executor thread by FrameExtractTask and then handed to videoScroll on the UI
     * thread; it is cleared at the start of each extraction.
     */
    private List<Bitmap> frameBitmaps = new ArrayList<>();
    /**
     * Current speed multiplier, written by speedFromProgress on every seek bar change and clamped
     * in place by SpeedExportTask before export.
     */
    private float speed;
    private DecimalFormat speedFormat = new DecimalFormat("#0.00");
    private SimpleExoPlayer player;
    /**
     * Player duration in milliseconds; it stays 0 until FrameExtractTask's UI step reads it, so
     * progressUpdater and strip seeks depend on extraction having finished.
     */
    public long durationMs = 0;
    private String durationText = "";

    String videoPath;

    /**
     * Fixed file in the app's files directory, so every export overwrites the previous one;
     * VideoPreviewActivity is started without extras pointing at it.
     */
    private String outputPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/preview_test.mp4";
    /**
     * Reassigned by exportVideo, so later callbacks act on whichever dialog was created last.
     */
    public ProgressDialog processingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        setContentView(R.layout.activity_video_speed);
        ButterKnife.bind(this);
        EventBusUtil.register(this);
        setupLightStatusBar();
        initViews();
    }

    private void initViews() {
        txt_title.setText("视频变速");
        MobclickAgent.onEvent(this, "shipinbiansu_id");
        videoPath = getIntent().getStringExtra("path");
        // Stops setup entirely when the helper reports a problem with the path, leaving the
        // player, editor and dialog uninitialised.
        if (showFileErrorIfMissing(videoPath)) return;
        Glide.with(this).load(new File(videoPath))
                .asBitmap()
                .placeholder(new ColorDrawable(-1776412))
                .error(R.mipmap.video_load_error)
                .into(vedioIv);
        // Usable width for the speed label: screen width minus 40 dp, e.g. 1080 px minus 120 px at
        // density 3 gives 960 px.
        int maxWidth = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(this, 40.0F);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                speedFromProgress(progress);
                // Shifts the label in proportion to progress; with maxWidth 960 and progress 50
                // the left padding is 480 px.
                int dt = (int) (progress * maxWidth)/100;
                seekTv.setPadding(dt,0,0,0);
                seekTv.setText(speedFormat.format(speed) + "x");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Setting 50 fires onProgressChanged, which maps it to 1.00x and positions the label;
        // speed is then set to 1 explicitly.
        seekBar.setProgress(50);
        speed = 1;

        //播放视频
        initPlayer();

        // Shown before extraction starts; FrameExtractTask raises its limit per frame and
        // dismisses it when the strip is ready.
        processingDialog = new ProgressDialog(this);
        processingDialog.showWithTitle("正在解析视频中...");

        //获取缩略图
        ExecutorManager.getInstance().execute(new FrameExtractTask());

        initEditor();
    }

    private void initEditor() {
        // Must exist before any export, because SpeedExportTask calls changeSpeed on this field.
        editor = new VideoEditCommands();
        editor.setOnProgessListener(new onVideoEditorProgressListener() {
            @Override
            public void onProgress(VideoEditor v, int percent) {
                if (processingDialog!=null)processingDialog.showWithProgress("处理视频中...",percent);
            }
        });

        editor.setOnEncodeChangedListener(new onVideoEditorEncodeChangedListener() {
            @Override
            public void onChanged(VideoEditor v, boolean hardWare) {
                DebugLog.forceDebug("切换为软编码...");
            }
        });
    }

    private void initPlayer() {
        //放个占位图
        Glide.with(this).load(new File(videoPath))
                .asBitmap()
                .placeholder(new ColorDrawable(-1776412))
                .error(R.mipmap.video_load_error)
                .into(vedioIv);

        // The player is prepared but not started; playback begins only when togglePlayback sets
        // playWhenReady.
        player = ExoPlayerFactory.newSimpleInstance(
                new DefaultRenderersFactory(this),
                new DefaultTrackSelector(), new DefaultLoadControl());
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(
                this, Util.getUserAgent(this, "exoplayerdemo"));
        Uri uri = Uri.parse(videoPath);
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(defaultDataSourceFactory).createMediaSource(uri);
        exoPlayView.setPlayer(player);
        player.prepare(mediaSource);
    }

    /**
     * Reschedules itself every 100 ms while playing and the position is within durationMs;
     * otherwise it stops, rewinds to 0, shows the full duration and brings back the cover image
     * and play icon. While durationMs is still 0, every tick takes the stop branch.
     */
    Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            long position = player.getCurrentPosition();
            boolean playWhenReady = player.getPlayWhenReady();
            if (position < durationMs && playWhenReady) {
                timeTv.setText(TimeUtil.format(position) + "/" + durationText);
                // Fraction of the video played, e.g. 4000 ms of 16000 ms moves the strip to 0.25.
                videoScroll.setCurrent((float) position / durationMs);
                AppApplication.mainHandler.postDelayed(this, 100);
            } else {
                if (playWhenReady) {
                    player.setPlayWhenReady(false);
                }
                videoScroll.setCurrent(1);
                player.seekTo(0);
                timeTv.setText(durationText + "/" + durationText);

                vedioIv.setVisibility(View.VISIBLE);
                vedioPre.setVisibility(View.VISIBLE);
            }
        }
    };


    /**
     * Samples eight frames evenly across the video without blocking the UI, then finishes setup on
     * the UI thread. Any exception while reading metadata or frames is printed and extraction
     * stops, but the retriever is still released and the UI step still runs with whatever frames
     * were collected.
     */
    class FrameExtractTask implements Runnable {
        @Override
        public void run() {
            frameBitmaps.clear();
            MediaMetadataRetriever retriever = null;
            try {
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(videoPath);
                String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String durationMicroSecond = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                int videoHeight = TextUtils.isEmpty(height) ? 0 : Integer.parseInt(height);
                int videoWidth = TextUtils.isEmpty(width) ? 0 : Integer.parseInt(width);
                // This local shadows the field of the same name; the field is set later from the
                // player, not from this metadata value.
                int durationMs = Integer.parseInt(durationMicroSecond);
                int fetchCount = 8;
                int frameInterval = durationMs / fetchCount;
                // Frames are taken at the centre of each of eight equal slices: a 16000 ms video
                // gives an interval of 2000 and times 1000, 3000 up to 15000 ms.
                int startTime = frameInterval / 2;
                for (int i = 0; i < fetchCount; i++) {
                    // getFrameAtTime expects microseconds, hence the multiplication by 1000.
                    long time = startTime * 1000L + (long) i * frameInterval * 1000;
                    Bitmap bitmap = null;
                    try {
                        bitmap = retriever.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bitmap == null) {
                        // A missing frame repeats the previous one so the strip keeps its spacing;
                        // a missing first frame is simply skipped, leaving fewer than eight.
                        if (frameBitmaps.size() > 0) {
                            Bitmap old = frameBitmaps.get(frameBitmaps.size() - 1);
                            frameBitmaps.add(old);
                        }
                    } else {
                        // Keeps an eighth of each dimension to limit memory, then recycles the
                        // full-size frame.
                        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 8, bitmap.getHeight() / 8, false);
                        bitmap.recycle();
                        frameBitmaps.add(newBitmap);
                    }
                    int frameIndex = i;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Progress after each frame: 12, 25, 37, 50, 62, 75, 87, then 100 with
                            // integer division.
                            int progress = (frameIndex + 1) * 100 / fetchCount;
                            processingDialog.setLimit(progress);
                        }
                    });
                }
                DebugLog.debug("Retriever=" + videoPath + "--" + videoWidth + "--" + videoHeight + " size ==" + frameBitmaps.size());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (retriever != null) retriever.release();
                } catch (Exception e) {
                }
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        durationMs = player.getDuration();
                        DebugLog.debug("exoPlayer max--" + durationMs);
                        durationText = TimeUtil.format(durationMs);
                        timeTv.setText("0:00" + "/" + durationText);
                        videoScroll.initSetting(frameBitmaps, new VideoScrollView.OnVideoScrollListener() {
                            @Override
                            public void onProgress(float current) {
                                // Converts the strip's fraction back to milliseconds, e.g. 0.5 of
                                // 16000 seeks to 8000.
                                int position = (int) (durationMs * current);
                                seekToPosition(position);
                            }
                        });
                        // Any exception in this block is caught and ignored.
                        if (processingDialog != null) processingDialog.finishAndDismiss();
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Stops and releases the player and nulls it, so handlers that run after this must not
        // reach the player.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (processingDialog != null) processingDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusBean event) {
        // Any bus event of type 210 closes this screen.
        if (event.Type == 210) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here and replaced by a confirmation whose confirm action
        // finishes the activity; other keys return false without reaching the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            deleteDialog deleteDialog = new deleteDialog(this, "是否退出编辑页面?");
            deleteDialog.setOnConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only pauses when playing, and stops the updater so it does not keep polling in the
        // background.
        if (player != null && player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            vedioPre.setVisibility(View.VISIBLE);
            AppApplication.mainHandler.removeCallbacks(progressUpdater);
        }
    }

    @OnClick({R.id.back_btn, R.id.done_btn, R.id.play_btn})
    public void onViewClicked(View view) {
        // One bound view toggles playback, one asks for exit confirmation, and one starts the
        // export.
        switch (view.getId()) {
            case R.id.play_btn:
                togglePlayback();
                break;
            case R.id.back_btn:
                deleteDialog deleteDialog = new deleteDialog(this, "是否退出编辑页面?");
                deleteDialog.setOnConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                break;
            case R.id.done_btn:
                exportVideo();
                break;
        }
    }


    /**
     * 导出视频
     */
    public void exportVideo() {
        // Pauses the preview so it does not play while the file is processed.
        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            vedioPre.setVisibility(View.VISIBLE);
            AppApplication.mainHandler.removeCallbacks(progressUpdater);
        }

        processingDialog = new ProgressDialog(this);
        processingDialog.showWithTitle("视频处理中...");

        EpEditor.changePTS(videoPath, outputPath, speed, EpEditor.PTS.ALL, new OnEditorListener() {
            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (processingDialog != null) processingDialog.setCurrentProgress(105);
                    }
                });
                ExecutorManager.getInstance().execute(new SpeedExportTask());
                DebugLog.forceDebug("EpEditorCmd is onFailure");
            }

            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DebugLog.debug("变速成功"+outputPath);
                        //播放
                        ActivityNavigator.startActivity( VideoSpeedActivity.this, VideoPreviewActivity.class);
                        processingDialog.finishAndDismiss();
                    }
                });
            }

            @Override
            public void onProgress(final float progress) {
                // Values above 1 are ignored; 0.37 becomes a limit of 37.
                if (progress <= 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int percent = (int) (progress * 100);
                            processingDialog.setLimit(percent);
                        }
                    });
                }
            }
        });
    }

    class SpeedExportTask implements Runnable {

        @Override
        public void run() {
            // Clamps into the 0.5 to 2.0 range before calling the editor, so a 3.0x pick exports
            // at 2.0x and 0.3x at 0.5x; the field keeps the clamped value afterwards.
            if (speed < 0.5f) speed = 0.5f;
            if (speed > 2f) speed = 2f;
            // Runs on the executor thread; only the result is passed back to the UI thread, where
            // the dialog is cancelled either way.
            boolean success = editor.changeSpeed(videoPath, outputPath, speed);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        DebugLog.debug("变速成功"+outputPath);
                        //播放
                        ActivityNavigator.startActivity(VideoSpeedActivity.this, VideoPreviewActivity.class);
                    } else {
                        ToastUtil.showShortToast("操作失败！");
                    }
                    if (processingDialog != null) processingDialog.cancel();
                }
            });
        }
    }


    private VideoEditCommands editor = null;

    private void togglePlayback() {
        // Pausing keeps the current frame visible and stops the updater; playing hides the cover
        // image and play icon and starts the updater after 100 ms.
        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            vedioPre.setVisibility(View.VISIBLE);
            AppApplication.mainHandler.removeCallbacks(progressUpdater);
        } else {
            vedioIv.setVisibility(View.GONE);
            vedioPre.setVisibility(View.GONE);
            player.setPlayWhenReady(true);
            AppApplication.mainHandler.postDelayed(progressUpdater, 100);
        }
    }

    /**
     * position is in milliseconds. Seeking always leaves playback paused and hides the cover so
     * the frame at the new position shows; the label is formatted with mm:ss, e.g. 75000 shows
     * 01:15.
     */
    private void seekToPosition(int position) {
        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            vedioPre.setVisibility(View.VISIBLE);
            AppApplication.mainHandler.removeCallbacks(progressUpdater);
        }
        vedioIv.setVisibility(View.GONE);
        player.seekTo(position);
        String time = TimeUtil.format(position);
        timeTv.setText(time + "/" + durationText);
    }

    /**
     * Maps progress 0 to 100 onto four quarters that each double the speed: 0 gives 0.25x, 25
     * gives 0.5x, 50 gives 1x, 75 gives 2x and 100 gives 4x. For example 60 gives 1 + 0.04 * 10 =
     * 1.4x.
     */
    private void speedFromProgress(int progress) {
        if (progress <= 25) {
            speed = 0.25f + 0.01f * progress;
        } else if (progress <= 50) {
            speed = 0.5f + 0.02f * (progress - 25);
        } else if (progress <= 75) {
            speed = 1f + 0.04f * (progress - 50);
        } else if (progress <= 100) {
            speed = 2f + 0.08f * (progress - 75);
        }
    }
}
