/*
 * Reverses the video named by the intent's "path" extra into a private preview file, then lets the
 * user play it and scrub through it. loadVideo shows a still cover, sets up the transcoder and
 * starts ReverseTask on a background executor. ReverseTask tries a filter command and then
 * reverseVideo; on success it moves to the UI thread, builds the player and starts
 * FrameExtractTask. That task takes eight thumbnails from the reversed file and finally hands them
 * to the scroll view together with the player's duration. The progress dialog runs 0–80 during
 * reversal and 80–100 during extraction. Playback and scrubbing share player, duration,
 * durationText and playerTicker, which runs on the app's main handler.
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
import com.google.android.exoplayer2.Player;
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

public class VideoUpsideActivity extends BaseActivity {
    /**
     * Still cover of the source file; it is hidden while playing or seeking and shown again when
     * playback reaches the end.
     */
    @Bind(R.id.vedio_iv)
    ImageView vedioIv;
    //预览帧
    @Bind(R.id.video_scroll)
    VideoScrollView videoScroll;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.btn_video_pre)
    ImageView vedioPre;
    @Bind(R.id.exoPlayView)
    PlayerView exoPlayView;
    @Bind(R.id.done_btn)
    TextView doneBtn;
    /**
     * Written by ReverseTask on a worker thread and read in the runnable it posts to the UI
     * thread.
     */
    boolean reversed;

    /**
     * Filled by FrameExtractTask on a worker thread and passed to videoScroll afterwards; it holds
     * at most eight bitmaps.
     */
    private List<Bitmap> frames = new ArrayList<Bitmap>();

    private SimpleExoPlayer player;
    /**
     * Length in milliseconds, taken from the player once frame extraction ends; it stays 0 until
     * then.
     */
    public long duration = 0;
    private String durationText = "";
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    /**
     * Single output file in the app's files directory; every reversal overwrites it, and both the
     * player and the retriever read from it.
     */
    private String previewPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/preview_test.mp4";
    @Bind(R.id.title)
    TextView txt_title;


    public ProgressDialog progressDialog;
    /**
     * Created in initTranscoder, which must run before ReverseTask starts because that task calls
     * it directly.
     */
    private VideoEditCommands transcoder = null;
    String videoPath;

    /**
     * Called from onCreate after views are bound, because it writes to txt_title and vedioIv.
     */
    private void loadVideo() {
        txt_title.setText("视频倒放");
        MobclickAgent.onEvent(this, "shipindaofang_id");
        videoPath = getIntent().getStringExtra("path");

        // When this reports the file missing, nothing else is set up, so player stays null.
        if (showFileErrorIfMissing(videoPath)) {
            return;
        }
        Glide.with(this)
                .load(new File(videoPath))
                .asBitmap()
                .placeholder(new ColorDrawable(0xffe4e4e4))
                .error(R.mipmap.video_load_error)
                .into(vedioIv);
        // Must come before the task is queued: the task uses transcoder, and the progress listener
        // uses progressDialog.
        initTranscoder();
        ExecutorManager.getInstance().execute(new ReverseTask());
    }

    /**
     * Runs off the UI thread because reversing the whole file can take a long time.
     */
    class ReverseTask implements Runnable {

        @Override
        public void run() {
            // Uses ffmpeg-style arguments: the "reverse" video filter and the "areverse" audio
            // filter flip both streams, and the result is written to previewPath.
            reversed = transcoder.executeCommand(new String[]{"-i", videoPath, "-vf", "reverse", "-af", "areverse", "-preset", "superfast", previewPath}, previewPath);
            // The fallback is tried only when the filter command reports failure.
            if (!reversed)
                reversed = transcoder.reverseVideo(videoPath, previewPath);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A screen closed during the reversal gets no player, since nothing would
                    // release it.
                    if (isDestroyed()) {
                        return;
                    }
                    if (reversed) {
                        // The player must exist before FrameExtractTask runs, because that task's
                        // final UI step reads player.getDuration().
                        initPlayer();
                        ExecutorManager.getInstance().execute(new FrameExtractTask());
                    } else {
                        // On failure the dialog is cancelled and no player is created.
                        ToastUtil.showShortToast("操作失败！");
                        if (progressDialog != null)
                            progressDialog.cancel();
                    }
                }
            });
        }
    }

    private void initTranscoder() {
        progressDialog = new ProgressDialog(this);

        transcoder = new VideoEditCommands();

        transcoder.setOnProgessListener(new onVideoEditorProgressListener() {
            @Override
            public void onProgress(VideoEditor v, int percent) {
                if (progressDialog != null) {
                    // Reversal fills the first 80% of the bar; for example, 50% from the
                    // transcoder shows as 40. FrameExtractTask fills the remaining 20.
                    progressDialog.showWithProgress("正在处理视频中...", (int) (percent * 0.8));
                }
            }
        });
        transcoder.setOnEncodeChangedListener(new onVideoEditorEncodeChangedListener() {
            @Override
            public void onChanged(VideoEditor v, boolean isHWEncoder) {
                // Only logged; the change of encoder has no other effect here.
                DebugLog.forceDebug("切换为软编码...");
            }
        });
    }

    /**
     * Takes eight thumbnails spaced evenly over the reversed file, each one from the middle of its
     * slice.
     */
    class FrameExtractTask implements Runnable {
        @Override
        public void run() {
            MediaMetadataRetriever retriever = null;
            try {
                // Cleared so that a second run does not add to the thumbnails of an earlier run.
                frames.clear();
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(previewPath);
                String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Width and height are used only in the log line below.
                int h = TextUtils.isEmpty(height) ? 0 : Integer.parseInt(height);
                int w = TextUtils.isEmpty(width) ? 0 : Integer.parseInt(width);
                // Duration is in milliseconds; for example, 10000 ms gives an interval of 1250 and
                // a half-step of 625. If the value is missing, parseInt throws, the outer catch
                // skips the loop, and the UI step below still runs with no frames.
                int time_interval = (Integer.parseInt(duration) / 8);
                int half_time = time_interval / 2;
                for (int i = 0; i < 8; i++) {
                    // getFrameAtTime takes microseconds, so milliseconds are multiplied by 1000.
                    // With the example above, i=0 gives 625000 and i=7 gives 9375000.
                    long current = ((long) i * time_interval + half_time) * 1000;
                    Bitmap bitmap = null;
                    try {
                        // OPTION_CLOSEST asks for the frame nearest the time rather than the
                        // nearest sync frame. A failure on one frame is swallowed so the loop
                        // continues.
                        bitmap = retriever.getFrameAtTime(current, MediaMetadataRetriever.OPTION_CLOSEST);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A missing frame repeats the previous Bitmap object so the strip keeps its
                    // length. A missing first frame is skipped, so the list can end up with fewer
                    // than eight.
                    if (bitmap == null) {
                        if (frames.size() > 0) {
                            Bitmap pre = frames.get(frames.size() - 1);
                            frames.add(pre);
                        }
                    } else {
                        // Each side is scaled to one eighth, so 1280x720 becomes 160x90. The
                        // full-size frame is recycled at once so only the small copies stay in
                        // memory.
                        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 8, bitmap.getHeight() / 8, false);
                        bitmap.recycle();
                        frames.add(scaled);
                    }
                    final int finalI = i;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Integer division maps the eight steps onto 80–100: i=0 gives
                            // 80+20/8=82, i=3 gives 90, and i=7 gives 100.
                            int progress = 80 + (finalI + 1) * 20 / 8;
                            progressDialog.updateProgress(progress);
                        }
                    });
                }
                DebugLog.debug("Retriever=" + videoPath + "--" + w + "--" + h + " size ==" + frames.size());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Always released, whether or not extraction threw.
                if (retriever != null) {
                    try {
                        retriever.release();
                    } catch (Exception ignore) {
                    }
                }
            }
            // Runs even when extraction failed, so the dialog is always dismissed while the screen
            // is open.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // onDestroy has released the player when the screen closed during extraction.
                    if (isDestroyed()) {
                        return;
                    }
                    duration = player.getDuration();
                    DebugLog.debug("exoPlayer max--" + duration);
                    durationText = timeFormat.format(new Date(duration));
                    timeTv.setText("0:00/" + durationText);
                    // The listener turns a scroll fraction into milliseconds; 0.5 of 10000 seeks
                    // to 5000.
                    videoScroll.initSetting(frames, new VideoScrollView.OnVideoScrollListener() {
                        @Override
                        public void onProgress(float fraction) {
                            seekPreview((int) (fraction * duration));
                        }
                    });
                    if (progressDialog != null)
                        progressDialog.finishAndDismiss();
                }
            });
        }
    }

    /**
     * Prepares the player for previewPath but does not set playWhenReady, so playback waits for
     * the play control.
     */
    private void initPlayer() {
        player = ExoPlayerFactory.newSimpleInstance(
                new DefaultRenderersFactory(VideoUpsideActivity.this),

                new DefaultTrackSelector(), new DefaultLoadControl());
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(VideoUpsideActivity.this, Util.getUserAgent(VideoUpsideActivity.this, "exoplayerdemo"));

        // previewPath is a plain path with no scheme; DefaultDataSourceFactory reads such a URI
        // from the local file.
        Uri uri = Uri.parse(previewPath);
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        exoPlayView.setPlayer(player);
        player.prepare(mediaSource);
    }



    /**
     * Pausing stops the ticker and shows the play overlay. Playing hides both overlays and starts
     * the ticker after 100 ms. Before a reversal has succeeded there is no player and the tap does
     * nothing.
     */
    private void togglePlayback() {
        if (player == null) {
            return;
        }
        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            vedioPre.setVisibility(View.VISIBLE);
            AppApplication.mainHandler.removeCallbacks(playerTicker);
        } else {
            vedioIv.setVisibility(View.GONE);
            vedioPre.setVisibility(View.GONE);
            player.setPlayWhenReady(true);
            AppApplication.mainHandler.postDelayed(playerTicker, 100);
        }
    }

    /**
     * While playing it updates the time label and scroll position every 100 ms and reschedules
     * itself. Once playback reaches the end, or was paused elsewhere, it resets to
     * the start and stops.
     */
    Runnable playerTicker = new Runnable() {
        @Override
        public void run() {
            long current = player.getCurrentPosition();
            boolean playing = player.getPlayWhenReady();
            if (current > duration || player.getPlaybackState() == Player.STATE_ENDED || !playing) {
                if (playing) {
                    player.setPlayWhenReady(false);
                }
                // The strip is left at its end while the player returns to 0, and the label shows
                // the full length over itself.
                videoScroll.setCurrent(1);
                player.seekTo(0);
                timeTv.setText(durationText + "/" + durationText);
                vedioIv.setVisibility(View.VISIBLE);
                vedioPre.setVisibility(View.VISIBLE);
                return;
            }
            timeTv.setText(timeFormat.format(new Date(current)) + "/" + durationText);
            // For example, position 2500 of 10000 moves the strip to 0.25.
            videoScroll.setCurrent(current / (float) duration);

            AppApplication.mainHandler.postDelayed(this, 100);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binding comes before loadVideo, and the event-bus registration is undone in onDestroy.
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        setContentView(R.layout.activity_video_upside);
        ButterKnife.bind(this);
        EventBusUtil.register(this);
        setupLightStatusBar();
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        loadVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // The player is released and cleared so its decoders do not outlive the screen.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusBean bean) {
        // A bus event of Type 210 closes this screen; all other types are ignored.
        switch (bean.Type) {
            case 210:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks for confirmation and returns true, so the key does not close the screen on its
        // own. Other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new deleteDialog(this, "是否退出编辑页面?").setOnConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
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
        // Pausing here also stops playerTicker, so it does not keep posting while the screen is in
        // the background.
        if (player != null) {
            if (player.getPlayWhenReady()) {
                player.setPlayWhenReady(false);
                vedioPre.setVisibility(View.VISIBLE);
                AppApplication.mainHandler.removeCallbacks(playerTicker);
            }
        }
    }

    @OnClick({R.id.iv_return_btn, R.id.done_btn, R.id.play_btn})
    public void onViewClicked(View view) {
        // Return asks for confirmation before finishing, done opens VideoPreviewActivity, and the
        // remaining id toggles playback.
        switch (view.getId()) {
            case R.id.iv_return_btn:
                new deleteDialog(this, "是否退出编辑页面?").setOnConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                break;
            case R.id.done_btn:
                ActivityNavigator.start(this, VideoPreviewActivity.class);
                break;
            case R.id.play_btn:
                togglePlayback();
                break;

        }
    }
    /**
     * progress is in milliseconds. Seeking pauses playback first, so the ticker cannot overwrite
     * the label that is set here.
     */
    private void seekPreview(int progress) {
        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            vedioPre.setVisibility(View.VISIBLE);
            AppApplication.mainHandler.removeCallbacks(playerTicker);
        }
        vedioIv.setVisibility(View.GONE);
        player.seekTo(progress);
        String positionText = timeFormat.format(new Date(progress));
        timeTv.setText(positionText + "/" + durationText);
    }
}
