/*
 * Lets the user pick a time range of a local video and cut it to a separate file. On start, an
 * ExoPlayer is prepared on the "path" extra. A background task samples eight thumbnails; back on
 * the main thread it reads the player's duration and hands frames and duration to the scroll
 * strip. Dragging the strip seeks the player and updates clipStart and clipEnd, and the confirm
 * button runs ClipTask off the main thread, opening VideoPreviewActivity on success. A 100 ms
 * ticker on the shared main handler keeps the label and strip in step during playback, so every
 * pause path must remove it.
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
import com.pelvalix.qsy.android.view.VideoCutScrollView;
import com.pelvalix.qsy.android.view.deleteDialog;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 裁剪时间
 */
public class VideoTimeActivity extends BaseActivity {

    @Bind(R.id.vedio_iv)
    ImageView vedioIv;
    @Bind(R.id.video_scroll)
    VideoCutScrollView videoScroll;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.vedio_pre)
    ImageView vedioPre;
    @Bind(R.id.exoPlayView)
    PlayerView exoPlayView;
    /**
     * Created in initPlayer and released and nulled in onDestroy; its playWhenReady flag is used
     * everywhere as the "is playing" state.
     */
    private SimpleExoPlayer player;
    @Bind(R.id.title)
    TextView txt_title;

    String videoPath;
    private List<Bitmap> frameBitmaps = new ArrayList<>();
    /**
     * Shared by frame sampling (setLimit, then finishAndDismiss) and clipping (showWithProgress,
     * then cancel), which is why callers null-check it.
     */
    public ProgressDialog processingDialog;//进度条
    /**
     * Stays 0 until the main-thread step of FrameExtractTask copies the player's duration in; the
     * ticker and the unchanged-range check both depend on it.
     */
    public long durationMs = 0;
    private String durationText = "";
    /**
     * Turns a millisecond offset into minutes:seconds, e.g. 65400 ms gives "01:05".
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    {
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * One fixed output file in app-private storage; each clip overwrites it, and clipVideo deletes
     * any earlier copy first.
     */
    private String previewPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/preview_test.mp4";
    /**
     * Set straight from the strip's onRangeChange values and passed unchanged as the cut start and
     * length; 0 for both means no range has been chosen.
     */
    private float clipStart = 0;
    private float clipEnd = 0;
    boolean clipSucceeded; // 截取完成
    private VideoEditCommands videoEditor = null;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        setContentView(R.layout.activity_video_time);
        // Views must be bound before loadVideo runs, because it writes to txt_title and the image
        // views.
        ButterKnife.bind(this);
        // Registered here so onEvent receives bus posts; the matching unregister is in onDestroy.
        EventBusUtil.register(this);
        initThirdParty();
        loadVideo();
    }



    private void loadVideo() {
        txt_title.setText("裁剪时长");
        MobclickAgent.onEvent(this,"caijianshichang_id");
        videoPath = getIntent().getStringExtra("path");
        boolean b = showFileErrorIfMissing(videoPath);
        if (b == true){
            return;
        }
        Glide.with(this)
                .load(new File(videoPath))
                .asBitmap()
                .placeholder(new ColorDrawable(-1776412))
                .error(R.mipmap.video_load_error)
                .into(vedioIv);

        initPlayer();
        processingDialog = new ProgressDialog(this);
        processingDialog.showWithTitle("正在解析视频中...");
        // Sampling runs on the executor pool and reports back only through runOnUiThread, so the
        // dialog shown just above is still on screen when its progress updates arrive.
        ExecutorManager.getInstance().execute(new FrameExtractTask());
        initEditor();
    }

    /**
     * The editor is only used later by ClipTask; its progress callback drives the shared dialog
     * while a cut runs.
     */
    private void initEditor(){
        videoEditor = new VideoEditCommands();
        videoEditor.setOnProgessListener(new onVideoEditorProgressListener() {
            @Override
            public void onProgress(VideoEditor v, int percent) {
                if (processingDialog != null) {
                    processingDialog.showWithProgress("正在处理视频中...", percent);
                }
            }
        });
        videoEditor.setOnEncodeChangedListener( new onVideoEditorEncodeChangedListener() {
            @Override
            public void onChanged(VideoEditor v, boolean isHard) {
                DebugLog.forceDebug("切换为软编码...");
            }
        });
    }

    private void initPlayer(){
        Glide.with(this)
                .load(new File(videoPath))
                .asBitmap()
                .placeholder(new ColorDrawable(-1776412))
                .error(R.mipmap.video_load_error)
                .into(vedioIv);

        // Uses the default renderers, track selector and load control; nothing plays until
        // togglePlay sets playWhenReady.
        player = ExoPlayerFactory.newSimpleInstance(
                new DefaultRenderersFactory(this),
                new DefaultTrackSelector(),
                new DefaultLoadControl());

        DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(this,
            Util.getUserAgent(this, "exoplayerdemo"));

        Uri uri = Uri.parse(videoPath);
        ExtractorMediaSource.Factory etractorFackory = new ExtractorMediaSource.Factory(mediaDataSourceFactory);
        ExtractorMediaSource mediaSource = etractorFackory.createMediaSource(uri);//如果播放的是本地视频

        exoPlayView.setPlayer(player);
        // Prepares only; the duration the player reports after this is what FrameExtractTask later
        // copies into durationMs.
        player.prepare(mediaSource);
    }

    private void togglePlay(){
        boolean prepareComplete = player.getPlayWhenReady();
        if (prepareComplete){
            player.setPlayWhenReady(false);
            vedioPre.setVisibility(View.VISIBLE);
            // Without removing the ticker it would keep re-posting itself while playback is
            // paused.
            AppApplication.mainHandler.removeCallbacks(playbackTicker);
        }else{
            vedioIv.setVisibility(View.GONE);
            vedioPre.setVisibility(View.GONE);
            player.setPlayWhenReady(true);
            AppApplication.mainHandler.postDelayed(playbackTicker, 100);
        }
    }

    /**
     * Each tick, while the position is within durationMs and playback is on, it shows e.g.
     * "00:12/01:05", moves the strip marker, and re-posts itself 100 ms later. Otherwise it stops
     * playback, rewinds to 0, shows the full duration and restores the cover and play icon, which
     * ends the loop.
     */
    Runnable playbackTicker = new Runnable() {
        @Override
        public void run() {
            long current = player.getCurrentPosition();
            boolean isPlaying = player.getPlayWhenReady();
            if (current < durationMs && isPlaying) {
                timeTv.setText(timeFormat.format(new Date(current)) + "/" + durationText);
                // Marker fraction, e.g. 30000 of 60000 ms gives 0.5.
                videoScroll.setCurrent((float) current / durationMs);
                AppApplication.mainHandler.postDelayed(this, 100);
            } else {
                if (isPlaying) {
                    player.setPlayWhenReady(false);
                }
                videoScroll.setCurrent(1f);
                player.seekTo(0);

                timeTv.setText(durationText + "/" + durationText);
                vedioIv.setVisibility(View.VISIBLE);
                vedioPre.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ticker is not removed here; only the player and dialog are released.
        EventBusUtil.unregister(this);
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (null != processingDialog) {
            processingDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusBean busBean){
        // Type 210 closes this screen; every other type is ignored.
        switch (busBean.Type){
            case 210:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks for confirmation and finishes only on confirm; returning true consumes the key
        // so the screen does not close at once. Other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new deleteDialog(VideoTimeActivity.this, "是否退出编辑页面?").setConfirmListener(
                    new com.pelvalix.qsy.android.view.ConfirmListener() {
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
        // Pauses and stops the ticker when the screen leaves the foreground; the player itself is
        // kept until onDestroy.
        if (player != null && player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            vedioPre.setVisibility(View.VISIBLE);
            AppApplication.mainHandler.removeCallbacks(playbackTicker);
        }
    }

    @OnClick({R.id.right_btn,  R.id.resea_return_img, R.id.play_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.done_btn:
                // Example: with durationMs 65400, durationMs / 1000 is 65 (long division), so a
                // start of 0 with an end of 65 or 0 counts as unchanged and shows a toast instead
                // of cutting.
                if (clipStart == 0 && (clipEnd == durationMs / 1000 || clipEnd == 0)) {
                    ToastUtil.showShortToast("时间未改变！");
                } else {
                    clipVideo();
                }
                break;
            case R.id.back_btn:
                new deleteDialog(VideoTimeActivity.this, "是否退出编辑页面?").setConfirmListener(
                        new com.pelvalix.qsy.android.view.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                               finish();
                            }
                        });
                break;
            case R.id.play_btn:
                togglePlay();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread: it pauses playback, clears the old output, then hands the cut to a
     * worker.
     */
    public void clipVideo() {
        boolean wasPlaying = player.getPlayWhenReady();
        if (wasPlaying) {
            player.setPlayWhenReady(false);
            vedioPre.setVisibility(View.VISIBLE);
            AppApplication.mainHandler.removeCallbacks(playbackTicker);
        }
        File dstFile = new File(previewPath);
        if (dstFile.exists()) {
            dstFile.delete();
        }

        ExecutorManager.getInstance().execute(new ClipTask());
    }

     class ClipTask implements Runnable {
        @Override
        public void run() {
            // The command takes the input, a start (-ss), a length (-t, clipEnd minus clipStart)
            // and the output; e.g. a range of 2.5 to 10 gives "-ss 2.5 -t 7.5".
            String cmd[] = {"-i", videoPath, "-ss", "" + clipStart, "-t", "" + (clipEnd - clipStart), previewPath};
            clipSucceeded = videoEditor.executeCommand(cmd, previewPath);
            if (!clipSucceeded){
                // If the command reports failure, cutVideo is tried with the same start, length
                // and output.
                clipSucceeded = videoEditor.cutVideo(videoPath,clipStart,clipEnd-clipStart,previewPath);
            }
            // Navigation and toasts need the main thread; the dialog is cancelled whether or not
            // the cut succeeded.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (clipSucceeded) {
                        DebugLog.debug("截取时长成功" + previewPath);
                        ActivityNavigator.startActivity(VideoTimeActivity.this, VideoPreviewActivity.class);
                    } else {
                        ToastUtil.showShortToast("操作失败！");
                    }
                    if (processingDialog != null) {
                        processingDialog.cancel();
                    }
                }
            });
        }
    }

    /**
     * Takes a millisecond position from the strip's onScroll. It pauses playback and the ticker if
     * needed and hides the cover so the sought frame shows. For example, 0.25 of 60000 gives 15000
     * and the label "00:15/01:00".
     */
    private void seekTo(int position) {
        boolean wasPlaying = player.getPlayWhenReady();
        if (wasPlaying) {
            player.setPlayWhenReady(false);
            vedioPre.setVisibility(View.VISIBLE);
            AppApplication.mainHandler.removeCallbacks(playbackTicker);
        }
        vedioIv.setVisibility(View.GONE);
        player.seekTo(position);
        String current = timeFormat.format(new Date(position));
        timeTv.setText(current + "/" + durationText);
    }


     /**
      * Fills frameBitmaps on a worker thread, then posts the strip and duration setup to the main
      * thread. That setup runs even if sampling failed part-way.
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
                String durationValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                int videoHeight = TextUtils.isEmpty(height) ? 0 : Integer.parseInt(height);
                int videoWidth = TextUtils.isEmpty(width) ? 0 : Integer.parseInt(width);
                // Always eight frames, whatever the video length.
                int fps = 8;
                int duration = Integer.parseInt(durationValue); //ms
                int average = duration / fps;
                int halfAverage = average / 2;

                for (int i = 0; i < fps; i++) {
                    // getFrameAtTime takes microseconds, hence the ×1000; for an 8000 ms video,
                    // average is 1000 and halfAverage 500, giving 500000, 1500000 … 7500000 µs, the
                    // middle of each eighth.
                    long time = halfAverage * 1000L + i * average * 1000L;
                    Bitmap bitmap = null;
                    try {
                        bitmap = retriever.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST); // us
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A failed frame repeats the previous one so the strip keeps even spacing. If
                    // the first frame fails nothing is added, so the list can end with fewer than
                    // eight.
                    if (bitmap == null) {
                        if (frameBitmaps.size() > 0) {
                            bitmap = frameBitmaps.get(frameBitmaps.size() - 1);
                            frameBitmaps.add(bitmap);
                        }
                    } else {
                        // Keeps one eighth of each side and recycles the full-size frame to limit
                        // memory.
                        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 8, bitmap.getHeight() / 8, false);
                        bitmap.recycle();
                        frameBitmaps.add(scaled);
                    }
                    final int index = i;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Integer division gives 12, 25, 37, 50 … 100.
                            int process = (index + 1) * 100 / fps;
                            processingDialog.setLimit(process);
                        }
                    });
                }

                DebugLog.debug("Retriever=" + videoPath + "--" + videoWidth + "--" + videoHeight + " size ==" + frameBitmaps.size());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (retriever != null) {
                    try {
                        retriever.release();
                    } catch (Exception e) {
                    }
                }
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The duration shown and used for seeking comes from the player, not from
                        // the retriever's metadata.
                        durationMs = player.getDuration();
                        DebugLog.debug("exoPlayer max--" + durationMs);
                        durationText = timeFormat.format(new Date(durationMs));
                        timeTv.setText("0:00/" + durationText);

                        // onScroll gets a fraction that is turned into milliseconds for seekTo.
                        // onRangeChange stores the two values that ClipTask later cuts with.
                        videoScroll.initSetting(frameBitmaps, (int) durationMs, new VideoCutScrollView.ScrollListener() {
                            @Override
                            public void onScroll(float scroll) {
                                seekTo((int) (scroll * durationMs));
                            }

                            @Override
                            public void onRangeChange(float startPercent, float endPercent) {
                                clipStart = startPercent;
                                clipEnd = endPercent;
                            }
                        });

                        if (null != processingDialog){
                            processingDialog.finishAndDismiss();
                        }

                    } catch (final Exception e) {
                    }
                }
            });
        }
    }


}
