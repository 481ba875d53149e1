/*
 * Lets the user preview a video and turn it into a GIF at one of four widths. On creation it reads
 * the file path from the intent, shows a still, prepares an ExoPlayer and runs FrameExtractTask on
 * a background executor. That task samples eight thumbnails for the scrub strip, reads the video
 * width to hide widths larger than the source, and rejects clips over two minutes. Playback,
 * seeking and the time label are driven on the main thread by playbackTicker and the strip's
 * callback. The convert button runs GifConvertTask, a two-pass palette generation and palette use
 * through the video editor, then opens PreviewGifActivity; processingDialog is shared by every
 * stage and replaced at each new one.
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
import com.pelvalix.qsy.android.task.ExecutorManager;
import com.pelvalix.qsy.android.model.bean.BusBean;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.EventBusUtil;
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.view.ComFalseDialog;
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

public class VideoGifActivity extends BaseActivity {
    public ProgressDialog processingDialog;
    @Bind(R.id.title)
    TextView txt_title;
    @Bind(R.id.vedio_iv)
    ImageView vedioIv;
    @Bind(R.id.videoScroll)
    VideoScrollView videoScroll;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.btn_video_pre)
    ImageView vedioPre;
    @Bind(R.id.exoPlayView)
    PlayerView exoPlayView;
    @Bind(R.id.type1)
    TextView type1;
    @Bind(R.id.type2)
    TextView type2;
    @Bind(R.id.type3)
    TextView type3;
    @Bind(R.id.type4)
    TextView type4;
    private SimpleExoPlayer player;
    private List<Bitmap> frames = new ArrayList<>();
    String videoPath;
    public long durationMs = 0L;
    private String durationText = "";
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    {
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * Fixed file in the app's internal files directory that each conversion overwrites through the
     * -y option, so the preview screen is started without passing a path.
     */
    private String gifPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/preview_test.gif";
    /**
     * Set when the palette pass has to fall back to the soft-decoder command; nothing resets it,
     * so every later second pass in this activity uses the soft-decoder variant.
     */
    private boolean useSoftDecoder;
    private boolean gifCreated;
    /**
     * Written by selectType on the main thread and read by GifConvertTask on the worker when a
     * conversion starts.
     */
    int selectedType = 2;//GIF宽度: 1~160,2~320,3~640,4~1080 (原长宽比)
    /**
     * Filled from metadata by FrameExtractTask; it stays 0 if the metadata is missing, which hides
     * both the 640 and 1080 options.
     */
    int videoWidth = 0;
    /**
     * Polls the player every 100 ms while playing, updating the time label and the strip cursor;
     * it reposts itself only on the playing branch, so the loop ends once playback stops or reaches
     * the end.
     */
    Runnable playbackTicker = new Runnable() {
        @Override
        public void run() {
            long t = player.getCurrentPosition();
            boolean playWhenReady = player.getPlayWhenReady();
            // Example: at t = 30000 with durationMs = 60000 the cursor moves to 0.5. The other
            // branch pauses, rewinds to 0, shows the full duration on both sides and restores the
            // still and play icon, so the next toggle starts from the beginning.
            if (t < durationMs && playWhenReady) {
                timeTv.setText(timeFormat.format(new Date(t)) + "/" + durationText);
                videoScroll.setCurrent((float) t / durationMs);
                AppApplication.mainHandler.postDelayed(this, 100);
            } else {
                if (playWhenReady) player.setPlayWhenReady(false);
                videoScroll.setCurrent(1.0f);
                player.seekTo(0);
                timeTv.setText(durationText + "/" + durationText);
                vedioIv.setVisibility(View.VISIBLE);
                vedioPre.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        setContentView(R.layout.activity_video_gif);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent only receives events while the
        // activity lives.
        EventBusUtil.register(this);
        setupLightStatusBar();

        // Everything else depends on the intent path, so setup continues only after the layout and
        // view bindings exist.
        startConversion();
    }

    private void startConversion() {
        txt_title.setText("视频转GIF");
        MobclickAgent.onEvent(this, "shipinzhuangif_id");
        videoPath = getIntent().getStringExtra("path");
        // Stops setup before the player, the editor or the extraction task touch a missing path.
        if (showFileErrorIfMissing(videoPath)) return;
        // Glide loads a still of the video into vedioIv, which stays visible until playback or a
        // seek hides it.
        Glide.with(this).load(new File(videoPath)).asBitmap().placeholder(new ColorDrawable(-1776412)).error(R.mipmap.video_load_error).into(vedioIv);

        initEditor();
        initPlayer();
        // This is the dialog FrameExtractTask advances with setLimit and closes once the strip is
        // ready.
        processingDialog = new ProgressDialog(this);
        processingDialog.showWithTitle("正在解析视频中...");
        // Frame grabbing blocks, so it runs on the executor and reports back through
        // runOnUiThread.
        ExecutorManager.getInstance().execute(new FrameExtractTask());
    }

    /**
     * Creates the editor and routes its progress into whichever dialog processingDialog points to
     * when a callback arrives, so the conversion dialog shows the percentages reported during
     * executeCommand.
     */
    private void initEditor() {
        processingDialog = new ProgressDialog(this);
        videoEditor = new VideoEditCommands();
        videoEditor.setOnProgessListener(new onVideoEditorProgressListener() {
            @Override
            public void onProgress(VideoEditor videoEditor, int percent) {
                if (processingDialog != null)
                    processingDialog.showWithProgress("正在处理视频中...", percent);
            }
        });

        videoEditor.setOnEncodeChangedListener(new onVideoEditorEncodeChangedListener() {
            @Override
            public void onChanged(VideoEditor videoEditor, boolean isHardEncode) {
                // Only logs the switch; the decoder fallback itself is decided by executeCommand's
                // result in GifConvertTask.
                DebugLog.forceDebug("切换为软编码...");
            }
        });
    }

    /**
     * Prepares the local file without starting it, since ExoPlayer's play-when-ready flag starts
     * false and togglePlayback flips it; getDuration is read later, after extraction, once
     * preparation has had time to finish.
     */
    private void initPlayer() {
        player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this), new DefaultTrackSelector(), new DefaultLoadControl());
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "exoplayerdemo"));
        Uri videoUri = Uri.parse(videoPath);
        ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(videoUri);
        exoPlayView.setPlayer(player);
        player.prepare(videoSource);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusBean bus) {
        // Delivered on the main thread; type 210 closes this screen and every other type is
        // ignored.
        switch (bus.Type) {
            case 210:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Nulled after release so the null check in onPause skips the player from then on.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (processingDialog != null) processingDialog.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key by returning true, so the activity only closes when the
        // confirmation dialog is confirmed; other keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new deleteDialog(this, "是否退出编辑页面?").setListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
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
        // The ticker is cancelled with the pause because, with the flag false, its next run would
        // take the reset branch and rewind to 0.
        if (player != null && player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            vedioPre.setVisibility(View.VISIBLE);
            AppApplication.mainHandler.removeCallbacks(playbackTicker);
        }
    }

    /**
     * Starting hides both the still and the play icon and starts the ticker after 100 ms; pausing
     * shows the play icon and cancels the ticker, leaving the position where it is.
     */
    private void togglePlayback() {
        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            vedioPre.setVisibility(View.VISIBLE);
            AppApplication.mainHandler.removeCallbacks(playbackTicker);
        } else {
            vedioIv.setVisibility(View.GONE);
            vedioPre.setVisibility(View.GONE);
            player.setPlayWhenReady(true);
            AppApplication.mainHandler.postDelayed(playbackTicker, 100);
        }
    }

    @OnClick({R.id.back_btn, R.id.play_btn, R.id.type2, R.id.type1, R.id.type3, R.id.type4, R.id.btn_convert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                new deleteDialog(this, "是否退出编辑页面?").setListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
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
            case R.id.type4:
                selectType(4);
                break;
            case R.id.play_btn:
                togglePlayback();
                break;
            case R.id.btn_convert:// 停止播放
                if (player.getPlayWhenReady()) {
                    player.setPlayWhenReady(false);
                    vedioPre.setVisibility(View.VISIBLE);
                    AppApplication.mainHandler.removeCallbacks(playbackTicker);
                }
                processingDialog = new ProgressDialog(this);
                processingDialog.showWithTitleAndDelay("正在解析视频中...", 6000);
                // Runs the two-pass conversion on the executor; the dialog shown here receives the
                // editor's percentages through the listener set in initEditor and is cancelled
                // when the task finishes.
                ExecutorManager.getInstance().execute(new GifConvertTask());
                break;
        }
    }

    /**
     * Called by the strip with a millisecond position; playback and its ticker stop first so the
     * ticker cannot overwrite the label, then the seek and label follow, e.g. 75000 ms shows
     * 01:15.
     */
    private void seekToPosition(int position) {
        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            vedioPre.setVisibility(View.VISIBLE);
            AppApplication.mainHandler.removeCallbacks(playbackTicker);
        }
        vedioIv.setVisibility(View.GONE);// 移动进度同时，将初始播放图隐藏
        player.seekTo(position);
        String time = timeFormat.format(new Date(position));
        timeTv.setText(time + "/" + durationText);
    }

    /**
     * Highlights the chosen option and resets the other three; only selectedType changes, and the
     * pixel width is resolved when conversion starts.
     */
    private void selectType(int type) {
        this.selectedType = type;
        type1.setBackgroundResource(type == 1 ? R.drawable.bg_gif_type_selected : R.drawable.bg_gif_type_normal);
        type2.setBackgroundResource(selectedType == 2 ? R.drawable.bg_gif_type_selected : R.drawable.bg_gif_type_normal);
        type3.setBackgroundResource(selectedType == 3 ? R.drawable.bg_gif_type_selected : R.drawable.bg_gif_type_normal);
        type4.setBackgroundResource(selectedType == 4 ? R.drawable.bg_gif_type_selected : R.drawable.bg_gif_type_normal);
    }

    /**
     * Called from FrameExtractTask's worker, so the dialog is built on the UI thread; its OK
     * button closes the activity because a long clip cannot go on.
     */
    private void showLongVideoTip() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (processingDialog != null) processingDialog.finishAndDismiss();
                ComFalseDialog dialog = new ComFalseDialog(VideoGifActivity.this, "视频超过2分钟，不适合转GIF\n请'裁剪时长'后再转!");
                dialog.setListener(new ComFalseDialog.ComFalseListener() {
                    @Override
                    public void onOk() {
                        VideoGifActivity.this.finish();
                    }
                });
            }
        });
    }


    /**
     * Intermediate palette image written by the first pass and read as the second input of the
     * second pass.
     */
    private String palettePath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/adjust_test.png";
    private VideoEditCommands videoEditor = null;
    private boolean paletteCreated;

    /**
     * The first pass builds a colour palette from the video scaled to the chosen width at 15 fps
     * into palettePath; the second maps the video through that palette into gifPath. scale=W:-1
     * keeps the aspect ratio, e.g. a 1920×1080 source at width 320 gives 320×180.
     */
    class GifConvertTask implements Runnable {
        public void run() {
            int width = 320;
            switch (selectedType) {
                case 1:
                    width = 160;
                    break;
                case 2:
                    width = 320;
                    break;
                case 3:
                    width = 640;
                    break;
                case 4:
                    width = 1080;
                    break;
            }
            String[] command = new String[]{"-v", "warning", "-i", videoPath, "-r", "15", "-vf", "fps=15,scale=" + width + ":-1:flags=lanczos,palettegen", "-y", palettePath};
            String[] commandSoft = new String[]{"-vcodec", "lansoh264_dec", "-v", "warning", "-i", videoPath, "-r", "15", "-vf", "fps=15,scale=" + width + ":-1:flags=lanczos,palettegen", "-y", palettePath};
            // The default command is tried first; on failure the same pass is retried with the
            // soft-decoder variant, and useSoftDecoder records which variant the second pass must
            // use.
            paletteCreated = videoEditor.executeCommand(command, palettePath);
            if (!paletteCreated) {
                useSoftDecoder = true;
                paletteCreated = videoEditor.executeCommand(commandSoft, palettePath);
            }
            // Reports a palette failure at once; the second pass below still runs, and its own
            // result decides whether the preview opens.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (processingDialog != null) processingDialog.setCurrentProgress(105);
                    if (!paletteCreated) {
                        ToastUtil.showShortToast("操作失败！");
                        if (processingDialog != null) processingDialog.cancel();
                    }
                }
            });

            String[] gifCommand = new String[]{"-v", "warning", "-i", videoPath, "-i", palettePath,
                    "-r", "15", "-lavfi", "fps=15,scale=" + width + ":-1:flags=lanczos[x];[x][1:v]paletteuse", "-y", gifPath};
            String[] gifCommandSoft = new String[]{"-vcodec", "lansoh264_dec", "-v", "warning", "-i", videoPath, "-i",
                    palettePath, "-r", "15", "-lavfi", "fps=15,scale=" + width + ":-1:flags=lanczos[x];[x][1:v]paletteuse", "-y", gifPath};
            if (useSoftDecoder) {
                gifCreated = videoEditor.executeCommand(gifCommandSoft, gifPath);
            } else {
                gifCreated = videoEditor.executeCommand(gifCommand, gifPath);
            }
            // Navigation and the final dialog cancel happen on the UI thread after the GIF pass
            // returns.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (gifCreated) {
                        DebugLog.debug("转GIF成功" + gifPath);
                        ActivityNavigator.startActivity(VideoGifActivity.this, PreviewGifActivity.class);
                    } else {
                        ToastUtil.showShortToast("操作失败！");
                    }
                    if (processingDialog != null) processingDialog.cancel();
                }
            });
        }
    }

    class FrameExtractTask implements Runnable {
        @Override
        public void run() {
            // Cleared so a rerun does not append to older thumbnails.
            frames.clear();
            MediaMetadataRetriever metadataRetriever = null;
            try {
                metadataRetriever = new MediaMetadataRetriever();
                metadataRetriever.setDataSource(videoPath);

                String heightStr = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String widthStr = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String duration = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                int videoHeight = TextUtils.isEmpty(heightStr) ? 0 : Integer.parseInt(heightStr);
                videoWidth = TextUtils.isEmpty(widthStr) ? 0 : Integer.parseInt(widthStr);
                int allTime = Integer.parseInt(duration);
                // Returning here skips the UI setup at the end of run, while finally still
                // releases the retriever.
                if (allTime > 120000) {// ms  毫秒
                    showLongVideoTip();
                    return;
                }

                // Samples the centre of each of eight equal slices: for an 80000 ms clip, unit =
                // 10000 and start = 5000, so frames come from 5000, 15000 … 75000 ms, multiplied
                // by 1000 for getFrameAtTime.
                int count = 8;
                int unit = allTime / count;
                int start = unit / 2;
                for (int i = 0; i < count; i++) {
                    final int k = i;
                    long time = (start + i * unit) * 1000L;//微秒1 微秒 = 1/1000 毫秒
                    Bitmap temp = null;
                    try {
                        //  time单位微秒
                        temp = metadataRetriever.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST);// 在给定的时间，获取一帧时间（帧，即为一个Bitmap）
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A failed grab repeats the previous thumbnail so the strip keeps its count;
                    // if the very first grab fails nothing is added, so the list can hold fewer
                    // than eight.
                    if (temp == null) {
                        if (frames.size() > 0) {
                            Bitmap b = frames.get(frames.size() - 1);
                            frames.add(b);
                        }
                    } else {
                        // Thumbnails are an eighth of the source size, e.g. 1920×1080 becomes
                        // 240×135; the full frame is recycled at once to free its memory.
                        Bitmap b = Bitmap.createScaledBitmap(temp, temp.getWidth() / 8, temp.getHeight() / 8, false);
                        temp.recycle();
                        frames.add(b);
                    }
                    VideoGifActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Integer progress after each sample: 12, 25, 37 … 100 for k = 0 … 7.
                            int progress = (k + 1) * 100 / count;
                            processingDialog.setLimit(progress);
                        }
                    });
                }

                DebugLog.debug("Retriever=" + videoPath + "--" + videoWidth + "--" + videoHeight + " size ==" + frames.size());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (metadataRetriever != null)
                        metadataRetriever.release();
                } catch (Exception ignored) {
                }
            }
            VideoGifActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (player == null) return;
                    // Widths above the source are hidden: a 720-pixel-wide video keeps 160, 320
                    // and 640 but loses 1080.
                    if (videoWidth < 1080)
                        type4.setVisibility(View.GONE);
                    if (videoWidth < 640)
                        type3.setVisibility(View.GONE);

                    // The player's duration, not the metadata one, drives the ticker, the labels
                    // and the strip.
                    durationMs = player.getDuration();// 单位:毫秒
                    DebugLog.debug("exoPlayer max--" + durationMs);
                    durationText = timeFormat.format(new Date(durationMs));
                    timeTv.setText("0:00/" + durationText);
                    videoScroll.initSetting(frames, new VideoScrollView.OnVideoScrollListener() {
                        @Override
                        public void onProgress(float percent) {
                            // The strip reports a fraction; e.g. 0.25 of a 60000 ms video seeks to
                            // 15000 ms.
                            int position = (int) (durationMs * percent);
                            seekToPosition(position);
                        }
                    });
                    if (processingDialog != null) processingDialog.finishAndDismiss();
                }
            });
        }
    }


}
