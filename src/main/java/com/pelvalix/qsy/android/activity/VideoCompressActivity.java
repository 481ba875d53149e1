/*
 * Lets the user preview a local video, scrub through it with a strip of thumbnails, and compress
 * it at one of three levels. initData reads the "path" extra, shows a cover image, builds the
 * compressor and an ExoPlayer, then runs FrameExtractTask on a background executor. That task
 * fills thumbnails and, back on the UI thread, reads the player's duration and wires the scroll
 * strip to seekTo. While playing, progressRunnable polls the position on the shared main handler
 * every 100 ms, and each pause path removes it. CompressTask runs off the UI thread with
 * selectedType, then opens the preview screen or shows a failure toast.
 */
package com.pelvalix.qsy.android.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.pelvalix.qsy.android.util.EventBusUtil;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.pelvalix.qsy.android.view.ProgressDialog;
import com.pelvalix.qsy.android.view.VideoScrollView;
import com.pelvalix.qsy.android.view.deleteDialog;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoCompressActivity extends BaseActivity {

    @Bind(R.id.title)
    TextView txt_title;
    @Bind(R.id.vedio_iv)
    ImageView vedioIv;
    @Bind(R.id.video_scroll)
    VideoScrollView videoScroll;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.vedio_pre)
    ImageView vedioPre;
    @Bind(R.id.exoPlayView)
    PlayerView exoPlayView;
    @Bind(R.id.type1)
    TextView type1;
    @Bind(R.id.type2)
    TextView type2;
    @Bind(R.id.type3)
    TextView type3;

    /**
     * Filled on the executor thread and only handed to videoScroll after filling ends, from the UI
     * callback at the end of FrameExtractTask.
     */
    private List<Bitmap> thumbnails = new ArrayList<>();
    /**
     * Player duration in milliseconds; stays 0 until FrameExtractTask's UI callback copies it from
     * the player, and both seeking and progress polling scale by it.
     */
    public long durationMs = 0;
    private SimpleExoPlayer player;

    String videoPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        setContentView(R.layout.activity_video_compress);
        ButterKnife.bind(this);
        EventBusUtil.register(this);
        setupLightStatusBar();
        initData();
    }

    /**
     * Back is consumed by returning true, so the activity is not closed directly here; finish is
     * reached only through the dialog's confirm listener. Other keys return false without passing
     * through super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                deleteDialog dialog = new deleteDialog(this, "是否退出编辑页面?");
                dialog.setOnConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                return true;
        }
        return false;
    }

    /**
     * Runs on the main thread; a bus event of type 210 closes this screen. Registration happens in
     * onCreate and is undone in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusBean msgEvent) {
        if (msgEvent.Type == 210) {
            finish();
        }
    }

    /**
     * Pauses only if playback is on, shows the play overlay and removes the polling runnable so
     * the time label stops updating while the screen is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (null != player) {
            if (player.getPlayWhenReady()) {
                player.setPlayWhenReady(false);
                vedioPre.setVisibility(View.VISIBLE);
                AppApplication.mainHandler.removeCallbacks(progressRunnable);
            }
        }
    }

    /**
     * Order matters: videoPath must be set before initPlayer builds its URI from it. When the file
     * check reports a problem, the method returns early and player and compressor stay null.
     */
    private void initData() {
        txt_title.setText("视频压缩");
        MobclickAgent.onEvent(this, "shipinyasuo_id");
        videoPath = getIntent().getStringExtra("path");
        if (showFileErrorIfMissing(videoPath)) return;
        Glide.with(this).load(new File(videoPath)).asBitmap()
                .placeholder(new ColorDrawable(0xffe4e4e4)).error(R.mipmap.video_load_error).into(vedioIv);
        initCompressor();
        initPlayer();
        // Replaces the dialog made in initCompressor; the progress listener reads the field at
        // call time, so it always talks to the current instance.
        processingDialog = new ProgressDialog(this);
        processingDialog.showWithTitle("正在解析视频中...");
        ExecutorManager.getInstance().execute(new FrameExtractTask());
    }

    private VideoEditCommands compressor = null;

    public ProgressDialog processingDialog;

    /**
     * Progress callbacks show the percent in the shared dialog; the encoder-change callback only
     * logs.
     */
    private void initCompressor() {
        processingDialog = new ProgressDialog(this);
        compressor = new VideoEditCommands();
        compressor.setOnProgessListener(new onVideoEditorProgressListener() {
            @Override
            public void onProgress(VideoEditor v, int percent) {
                if (null != processingDialog) {
                    processingDialog.showWithProgress("正在处理视频中...", percent);
                }
            }
        });
        compressor.setOnEncodeChangedListener(new onVideoEditorEncodeChangedListener() {
            @Override
            public void onChanged(VideoEditor v, boolean isCurrentHard) {
                DebugLog.debug("切换为软编码...");
            }
        });
    }

    /**
     * Playback does not start here: prepare only loads the source, and togglePlayback later sets
     * playWhenReady to true.
     */
    private void initPlayer() {
//        1. 创建一个默认的 TrackSelector
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
//        2. 创建一个默认的 LoadControl
        DefaultLoadControl loadControl = new DefaultLoadControl();
//        3. 创建播放器
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        player = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector, loadControl);
//        4. 创建一个 DataSource 实例
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "exoplayerdemo"));
//        5. 使用这些组件创建一个 MediaSource 实例。
        Uri videoUri = Uri.parse(videoPath);
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(videoUri);
        exoPlayView.setPlayer(player);
        player.prepare(mediaSource);
    }

    private String durationText = "";
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    {
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Samples 8 evenly spaced frames from the middle of each slot. For a 16000 ms video, frameTime
     * is 2000 and startTime 1000, so frames come from 1000, 3000, … 15000 ms, multiplied by 1000
     * for microseconds. Each frame is shrunk to 1/8 per side, e.g. 1920x1080 becomes 240x135.
     */
    class FrameExtractTask implements Runnable {

        @Override
        public void run() {
            thumbnails.clear();
            MediaMetadataRetriever retriever = null;
            try {
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(videoPath);
                String rotation_ = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String width_ = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // A missing duration makes parseInt throw; the outer catch handles it, thumbnails
                // may stay empty, and the UI callback below still runs.
                final int duration_ = Integer.parseInt(duration);
                int rotationdegress = TextUtils.isEmpty(rotation_) ? 0 : Integer.parseInt(rotation_);
                int width = TextUtils.isEmpty(width_) ? 0 : Integer.parseInt(width_);
                int count = 8;    //帧数
                final int radio = 8;
                int frameTime = duration_ / count;
                int startTime = frameTime / 2;
                for (int i = 0; i < count; i++) {
                    //微秒
                    long time = (long) (i * frameTime + startTime) * 1000;
                    Bitmap bitmap = null;
                    try {
                        bitmap = retriever.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A failed frame reuses the previous thumbnail object so the strip keeps its
                    // length; if the first frames fail there is nothing to copy, and the list ends
                    // up shorter than 8.
                    if (bitmap == null) {
                        if (thumbnails.size() > 0) {
                            Bitmap clone = thumbnails.get(thumbnails.size() - 1);
                            thumbnails.add(clone);
                        }
                    } else {
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                                bitmap.getWidth() / radio, bitmap.getHeight() / radio, false);
                        // The full-size frame is no longer needed once scaled, so its pixel memory
                        // is released right away.
                        bitmap.recycle();//释放Bitmap的native对象，防止OOM发生
                        thumbnails.add(scaledBitmap);
                    }
                    final int finalI = i;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Moves the dialog's limit in eighths: (i+1)*100/8 gives 12, 25, 37,
                            // 50, 62, 75, 87, 100.
                            processingDialog.setLimit((finalI + 1) * 100 / count);
                        }
                    });
                }
                DebugLog.debug("Retriever=" + videoPath + "--" + width + "--" + rotationdegress + " size ==" + thumbnails.size());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (retriever != null) {
                        retriever.release();
                    }
                } catch (Exception e) {
                }
            }
            // Posted whether or not extraction failed. The duration comes from the prepared
            // player, not from the metadata parsed above.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null == player) return;
                    durationMs = player.getDuration();
                    DebugLog.debug("exoPlayer max--" + durationMs);
                    durationText = timeFormat.format(new Date(durationMs));
                    timeTv.setText("0:00/" + durationText);
                    videoScroll.initSetting(thumbnails, new VideoScrollView.OnVideoScrollListener() {
                        @Override
                        public void onProgress(float percent) {
                            // Maps the strip position to a time, e.g. 0.25 of 16000 ms seeks to
                            // 4000 ms.
                            seekTo((int) (percent * durationMs));
                        }
                    });
                    if (null != processingDialog) {
                        processingDialog.finishAndDismiss();
                    }
                }
            });
        }
    }

    /**
     * Pauses first if playing, so the polling runnable cannot move the strip back while the user
     * drags, then hides the cover so the player frame shows.
     */
    private void seekTo(int mseconds) {
        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            vedioPre.setVisibility(View.VISIBLE);
            AppApplication.mainHandler.removeCallbacks(progressRunnable);
        }
        vedioIv.setVisibility(View.GONE);
        player.seekTo(mseconds);
        String cur = timeFormat.format(new Date(mseconds));
        timeTv.setText(cur + "/" + durationText);
    }

    /**
     * Reschedules itself every 100 ms while playing and the position is within durationMs, e.g.
     * 4000 of 16000 ms sets the strip to 0.25. Otherwise it treats playback as finished: it
     * pauses, rewinds to 0, shows the full duration, restores the cover and the play overlay, and
     * does not post again.
     */
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            long progress = player.getCurrentPosition();
            boolean playing = player.getPlayWhenReady();
            if (progress < durationMs && playing) {
                String cur = timeFormat.format(new Date(progress));
                timeTv.setText(cur + "/" + durationText);
                videoScroll.setCurrent((float) progress / durationMs);
                AppApplication.mainHandler.postDelayed(this, 100);
            } else {
                if (playing) {
                    player.setPlayWhenReady(false);
                }
                videoScroll.setCurrent(1f);
                player.seekTo(0l);
                timeTv.setText(durationText + "/" + durationText);
                vedioIv.setVisibility(View.VISIBLE);
                vedioPre.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Compression level 1 to 3, default 2; passed unchanged to compressVideo and mirrored in the
     * button highlight by selectType.
     */
    int selectedType = 2;

    @OnClick({R.id.back, R.id.vedio_play, R.id.Compress, R.id.type2, R.id.type1, R.id.type3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                deleteDialog dialog = new deleteDialog(VideoCompressActivity.this, "是否退出编辑页面?");
                dialog.setOnConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                break;
            case R.id.vedio_play:
                togglePlayback();
                break;
            case R.id.Compress:
                // The poll is removed with the pause so it does not take the finished branch and
                // rewind to 0.
                if (player.getPlayWhenReady()) {
                    player.setPlayWhenReady(false);
                    vedioPre.setVisibility(View.VISIBLE);
                    AppApplication.mainHandler.removeCallbacks(progressRunnable);
                }
                ExecutorManager.getInstance().execute(new CompressTask());
                break;
            case R.id.type1:
                selectType(1);
                break;
            case R.id.type2:
                selectType(2);
                break;
            case R.id.type3:
                selectType(3);
                break;
        }
    }

    /**
     * Fixed file in the app's files directory, so every compression overwrites the previous
     * result.
     */
    private String outputPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/preview_test.mp4";

    /**
     * Exactly one of the three buttons gets the selected background and the other two get the
     * other one.
     */
    private void selectType(int position) {
        selectedType = position;
        type1.setBackgroundResource(selectedType == 1 ? R.drawable.bg_compress_type_selected : R.drawable.bg_compress_type_normal);
        type2.setBackgroundResource(selectedType == 2 ? R.drawable.bg_compress_type_selected : R.drawable.bg_compress_type_normal);
        type3.setBackgroundResource(selectedType == 3 ? R.drawable.bg_compress_type_selected : R.drawable.bg_compress_type_normal);
    }

    /**
     * Play hides both overlays and starts polling after 100 ms; pause shows the play overlay and
     * removes the pending poll so it cannot fire while paused.
     */
    private void togglePlayback() {
        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            vedioPre.setVisibility(View.VISIBLE);
            AppApplication.mainHandler.removeCallbacks(progressRunnable);
        } else {
            vedioIv.setVisibility(View.GONE);
            vedioPre.setVisibility(View.GONE);
            player.setPlayWhenReady(true);
            AppApplication.mainHandler.postDelayed(progressRunnable, 100);
        }
    }

    /**
     * compressVideo blocks this executor thread and reports progress through the listener set in
     * initCompressor. The result is posted to the UI thread, where the dialog is cancelled on
     * success and on failure alike.
     */
    class CompressTask implements Runnable {
        @Override
        public void run() {
            final boolean success = compressor.compressVideo(videoPath, outputPath, selectedType);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        DebugLog.debug("压缩成功" + outputPath);
                        ActivityNavigator.startActivity(VideoCompressActivity.this, VideoPreviewActivity.class, "type", "compress");
                    } else {
                        ToastUtil.showShortToast("压缩失败！");
                    }
                    if (null != processingDialog) {
                        processingDialog.cancel();
                    }
                }
            });
        }
    }

    /**
     * Stops and releases the player and nulls the field so later null checks, such as the one in
     * onPause, skip it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (null != player) {
            player.stop();
            player.release();
            player = null;
        }
        if (null != processingDialog) {
            processingDialog.dismiss();
        }
    }
}
