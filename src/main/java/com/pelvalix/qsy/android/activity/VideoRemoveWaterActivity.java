/*
 * Lets the user draw a box over a video and blanks that area with an FFmpeg delogo filter, then
 * opens VideoPreviewActivity. On start it loads the video, shows a progress dialog and runs
 * FrameExtractTask in the background. That task reads the size and duration and grabs eight
 * thumbnails, then on the UI thread sizes the crop panel, links the strip to seeking and starts
 * playback. The remove button maps the box from screen to video pixels and runs
 * RemoveWatermarkTask, which tries two argument lists and then falls back to runRemoveCommand.
 */
package com.pelvalix.qsy.android.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lansosdk.videoeditor.VideoEditor;
import com.lansosdk.videoeditor.onVideoEditorEncodeChangedListener;
import com.lansosdk.videoeditor.onVideoEditorProgressListener;
import com.umeng.analytics.MobclickAgent;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.base.BaseActivity;
import com.pelvalix.qsy.android.task.ExecutorManager;
import com.pelvalix.qsy.android.model.bean.BusBean;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.util.EventBusUtil;
import com.pelvalix.qsy.android.util.PreferenceUtil;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.TimeUtil;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.pelvalix.qsy.android.view.CropDeleteView;
import com.pelvalix.qsy.android.view.ProgressDialog;
import com.pelvalix.qsy.android.view.VideoScrollView;
import com.pelvalix.qsy.android.view.deleteDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手动去水印
 */
public class VideoRemoveWaterActivity extends BaseActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate and stay null until that call; the
     * binder's unbind sets them back to null.
     */
    @Bind(R.id.vedioIv)
    ImageView vedioIv;
    @Bind(R.id.videoView)
    VideoView videoView;
    @Bind(R.id.videoScroll)
    VideoScrollView videoScroll;
    @Bind(R.id.timeTv)
    TextView timeTv;
    @Bind(R.id.vedioPre)
    TextView vedioPre;
    @Bind(R.id.cropPanel)
    CropDeleteView cropPanel;
    @Bind(R.id.mainLay)
    RelativeLayout mainLay;
    @Bind(R.id.title)
    TextView txt_title;
    /**
     * Holds up to eight downscaled thumbnails, filled off the UI thread by FrameExtractTask and
     * handed to videoScroll; a missing frame reuses the previous Bitmap object, so entries can
     * repeat.
     */
    private List<Bitmap> imgBitmaps = new ArrayList<>();
    /**
     * One dialog serves both stages: first frame extraction, then watermark processing.
     */
    public ProgressDialog processingDialog;


    /**
     * videoWidth and videoHeight are the source size from metadata, or 0 if absent; the offsets
     * are the left and top gap, in screen pixels, between mainLay and the centered videoView.
     */
    int videoWidth, videoHeight, videoOffsetX, videoOffsetY;
    /**
     * Set from the MediaPlayer in onPrepared and stays 0 until then.
     */
    public int videoDuration = 0;
    private String durationText = "";
    String videoPath;
    /**
     * Every approach writes to this one fixed path, and startRemoveWatermark deletes any earlier
     * copy before each run.
     */
    private String outputPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/preview_test.mp4";
    RectF cropRect;
    /**
     * Ratio of video pixels to on-screen pixels; it stays 1 until FrameExtractTask's UI step
     * recomputes it.
     */
    float displayScale = 1;
    /**
     * The watermark box in video pixels, written by startRemoveWatermark and read later by
     * RemoveWatermarkTask and runRemoveCommand.
     */
    int logoX;
    int logoY;
    int logoWidth;
    int logoHeight;

    /**
     * Written on the worker thread by RemoveWatermarkTask and read afterwards inside the runnable
     * that the task posts to the UI thread.
     */
    boolean removeSucceeded; // 去水印是否成功
    /**
     * Created by initWatermarkEditor during initViews, before any removal task can be queued.
     */
    private VideoEditCommands watermarkEditor = null;

    /**
     * FFmpeg 命令行去水印，作为 VideoEditCommands 失败时的备用方案
     */
    private void runRemoveCommand() {
        // 更新进度条为FFmpeg处理阶段
        if (processingDialog != null) {
            // Restarts the dialog's progress view for the fallback stage.
            processingDialog.progressV.setCurrent(1);
            processingDialog.progressV.setLimit(5);
            processingDialog.progressV.start();
        }
        // FFmpeg 命令：对裁剪区域应用 delogo 滤镜
        String cmd = "-i " + videoPath + " -vf delogo=" + logoX + ":" + logoY + ":" + logoWidth + ":" + logoHeight + " " + outputPath;
        DebugLog.debug(" cmd = " + cmd);
        // Uses the same delogo box and output path as RemoveWatermarkTask; the three overrides
        // below handle the possible outcomes.
        EpEditor.execCmd(cmd, 0L, new OnEditorListener() {

            @Override
            public void onFailure() {
                // This branch ends the flow: it closes the dialog and shows the unsupported-format
                // message, and no further fallback follows.
                DebugLog.forceDebug("去水印失败");
                if (processingDialog != null) {
                    processingDialog.cancel();
                }
                ToastUtil.postToast("该视频格式不支持去水印");
            }

            @Override
            public void onSuccess() {
                // Posted to the UI thread because it starts an activity and closes the dialog.
                VideoRemoveWaterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DebugLog.debug("去水印成功" + outputPath);
                        ActivityNavigator.startActivity(VideoRemoveWaterActivity.this, VideoPreviewActivity.class);
                        if (processingDialog != null) {
                            processingDialog.cancel();
                        }
                    }
                });
            }

            @Override
            public void onProgress(final float progress) {
                // Only fractions up to 1 are shown, scaled to a whole percent; for example 0.42
                // becomes 42.
                if (progress <= 1) {
                    VideoRemoveWaterActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int progressInt = (int) (progress * 100);
                            processingDialog.setLimit(progressInt);
                        }
                    });
                }
            }
        });
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        setContentView(R.layout.activity_video_remove_water);
        // Binding must come before initViews, which reads the bound views; the EventBus
        // registration here is paired with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBusUtil.register(this);
        setupLightStatusBar();
        initViews();
        if (!PreferenceUtil.getBoolean(this, "water_dialog") && !TextUtils.equals(getString(R.string.product_code), "appc")) {
            TextUtils.equals(getString(R.string.product_code), "appd");
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        txt_title.setText("手动去水印");
        MobclickAgent.onEvent(this, "quxiaoshuiyin_id");

        // The source comes from the intent's "path" extra; if showFileErrorIfMissing returns true,
        // nothing else is set up and neither task runs.
        videoPath = getIntent().getStringExtra("path");
        if (showFileErrorIfMissing(videoPath)) return;
        // Shows a still image as a cover; togglePlayback hides it, and the progress updater shows
        // it again when playback ends.
        Glide.with(this).
                load(new File(videoPath)).
                asBitmap().
                placeholder(new ColorDrawable(0xFFE4E4E4)).
                error(R.mipmap.video_load_error).
                into(vedioIv);

        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.fromFile(new File(videoPath)));
        // Returning true marks the error as handled, so VideoView does not show its own error
        // dialog.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int errorType, int errorCode) {
                videoView.stopPlayback();
                return true;
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The duration and its text are known only from this point; before it, the time
                // label is not updated.
                videoDuration = mp.getDuration();
                durationText = TimeUtil.format(videoDuration);
                timeTv.setText("0:00" + "/" + durationText);
            }
        });

        initWatermarkEditor();

        // The dialog must exist before FrameExtractTask is queued, because the task posts progress
        // to it and finally dismisses it.
        processingDialog = new ProgressDialog(this);
        processingDialog.showWithTitle("正在解析视频中...");
        ExecutorManager.getInstance().execute(new FrameExtractTask());
    }

    /**
     * 初始化视频编辑器及其回调
     */
    private void initWatermarkEditor() {
        watermarkEditor = new VideoEditCommands();
        watermarkEditor.setOnProgessListener(new onVideoEditorProgressListener() {
            @Override
            public void onProgress(VideoEditor v, int percent) {
                if (processingDialog != null) {
                    // Shows the editor's percent under the processing title.
                    processingDialog.updateProgress("正在处理视频中...", percent);
                }
            }
        });
        watermarkEditor.setOnEncodeChangedListener(new onVideoEditorEncodeChangedListener() {
            @Override
            public void onChanged(VideoEditor v, boolean isHardWareEncode) {
                // Only logs the encoder switch; nothing else in this activity reacts to it.
                DebugLog.forceDebug("切换为软编码...");
            }
        });
    }

    /**
     * 切换播放/暂停
     */
    private void togglePlayback() {
        // The button label names what the next tap will do: while playing it reads 播放 (play),
        // while paused 暂停 (pause).
        if (videoView.isPlaying()) {
            videoView.pause();
            vedioPre.setText("播放");
            // Stops the 100 ms updater so the time label holds still while paused.
            AppApplication.mainHandler.removeCallbacks(progressUpdater);
        } else {
            vedioIv.setVisibility(View.GONE);
            vedioPre.setText("暂停");
            videoView.start();
            // After stopPlayback, which the updater calls at the end, start alone does not reopen
            // the video; position 0 with nothing playing therefore calls resume to reload it.
            if (videoView.getCurrentPosition()==0&&!videoView.isPlaying()){
                videoView.resume();
            }
            // Starts the update loop, which reposts itself every 100 ms while playback runs.
            AppApplication.mainHandler.postDelayed(progressUpdater, 100);
        }
    }

    /**
     * 播放进度更新器
     */
    Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            int current = videoView.getCurrentPosition();
            boolean playing = videoView.isPlaying();
            // Ends the loop once playback has stopped or passed videoDuration: the UI is reset to
            // its end state and the runnable is not reposted.
            if (current > videoDuration || !playing) {
                if (playing) {
                    // stopPlayback releases the player, which is why togglePlayback later needs
                    // resume.
                    videoView.stopPlayback();
                }
                // A value of 1 puts the strip's marker at the very end.
                videoScroll.setCurrent(1);
                timeTv.setText(durationText + "/" + durationText);
                vedioIv.setVisibility(View.VISIBLE);
                vedioPre.setText("播放");
            } else {
                timeTv.setText(TimeUtil.format(current) + "/" + durationText);
                // The strip position is the fraction played; for example 15000 of 60000 ms gives
                // 0.25.
                videoScroll.setCurrent((float) current / videoDuration);
                AppApplication.mainHandler.postDelayed(this, 100);
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusBean vo) {
        // Type 210 closes this screen; all other event types are ignored.
        switch (vo.Type) {
            case 210:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the screen closes only through the dialog's
        // confirm listener.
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
        // Also stops the updater so it does not keep posting while the screen is hidden.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            vedioPre.setText("播放");
            AppApplication.mainHandler.removeCallbacks(progressUpdater);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (processingDialog != null) {
            processingDialog.dismiss();
        }
    }

    /**
     * Receives the clicks forwarded by the binder's listeners for these three ids.
     */
    @OnClick({R.id.ic_left, R.id.vedioPre, R.id.remove_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                new deleteDialog(this, "是否退出编辑页面?").setOnConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                break;
            case R.id.btn_video_pre:
                togglePlayback();
                break;
            case R.id.done_btn:
                startRemoveWatermark();
                break;
        }
    }


    /**
     * 根据裁剪框计算水印区域并开始去水印
     */
    public void startRemoveWatermark() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        // Clears the earlier output at the shared path before either approach writes to it.
        File file = new File(outputPath);
        if (file.exists())
            file.delete();
        // Maps the box from screen to video pixels by subtracting the video's offset inside
        // mainLay and multiplying by displayScale. With offset 0, left edge 100 and scale 2, logoX
        // is 200; a 100-wide box gives logoWidth 200, since sizes need no offset.
        logoX = (int) ((cropPanel.getCropRect().left - videoOffsetX) * displayScale);
        logoY = (int) ((cropPanel.getCropRect().top - videoOffsetY) * displayScale);
        logoWidth = (int) ((cropPanel.getCropRect().right - cropPanel.getCropRect().left) * displayScale);
        logoHeight = (int) ((cropPanel.getCropRect().bottom - cropPanel.getCropRect().top) * displayScale);
        // The fields above are set before the task is queued, and the task reads them on the
        // worker thread.
        ExecutorManager.getInstance().execute(new RemoveWatermarkTask());
    }


    /**
     * 跳转到指定播放位置，同步时间显示
     *
     * @param timeMs 目标毫秒位置
     */
    private void seekToPosition(int timeMs) {
        // Pauses first and stops the updater, so playback cannot overwrite the position the user
        // is dragging to.
        if (videoView.isPlaying()) {
            videoView.pause();
            vedioPre.setText("播放");
            AppApplication.mainHandler.removeCallbacks(progressUpdater);
        }
        // Hides the cover so the frame at the new position can be seen.
        vedioIv.setVisibility(View.GONE);
        videoView.seekTo(timeMs);
        String formattedTime = TimeUtil.format(timeMs);
        timeTv.setText(formattedTime + "/" + durationText);
    }

    /**
     * 视频去水印 - delogo
     * 失败时回退到 FFmpeg 命令行方案
     */
    class RemoveWatermarkTask implements Runnable {

        @Override
        public void run() {
            // 构建滤镜字符串
            String filter = "delogo=" + logoX + ":" + logoY + ":" + logoWidth + ":" + logoHeight;

            // The first argument list names no encoders, leaving them at their defaults.
            String[] cmdAvFilter = new String[]{
                    "-i",
                    videoPath,
                    "-vf",
                    filter,
                    outputPath
            };
            // The second list re-encodes the filtered video, copies the audio, plus -y, which lets FFmpeg
            // overwrite an existing outputPath.
            String[] cmdFull = new String[]{
                    "-i",
                    videoPath,
                    "-vf",
                    filter,
                    "-vcodec",
                    "libx264",
                    "-acodec",
                    "copy",
                    "-y",
                    outputPath
            };

            // 方案1：仅应用 delogo 滤镜
            removeSucceeded = watermarkEditor.executeCommand(cmdAvFilter, outputPath);
            // 方案2：附加音视频编码参数
            if (!removeSucceeded) {
                // This runs only if the first attempt reports failure; each call returns its
                // result before the code goes on, so the attempts run one after the other on this
                // thread.
                removeSucceeded = watermarkEditor.executeCommand(cmdFull, outputPath);
            }

            // The result is handled on the UI thread, and the runRemoveCommand fallback also
            // starts from there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (removeSucceeded) {
                        DebugLog.debug("去水印成功" + outputPath);
                        ActivityNavigator.startActivity(VideoRemoveWaterActivity.this, VideoPreviewActivity.class);
                        if (processingDialog != null) {
                            processingDialog.cancel();
                        }
                    } else {
                        // 失败时回退到 EpEditor 命令行
                        runRemoveCommand();
                    }
                }
            });
        }
    }

    /**
     * 异步提取视频帧
     */
    class FrameExtractTask implements Runnable {
        public FrameExtractTask() {
        }

        @Override
        public void run() {
            // Empties the list first so a rerun does not add more frames.
            imgBitmaps.clear();
            MediaMetadataRetriever retriever = null;
            try {
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(videoPath);
                String wStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String hStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String dStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                videoWidth = TextUtils.isEmpty(wStr) ? 0 : Integer.parseInt(wStr);
                videoHeight = TextUtils.isEmpty(hStr) ? 0 : Integer.parseInt(hStr);
                // Splits the duration into eight equal slots; if the duration is missing, parseInt
                // throws, the catch is reached and the list keeps what it has so far.
                int intervalMs = Integer.parseInt(dStr) / 8;
                // Each sample falls in the middle of its slot; for example 8000 ms gives an
                // interval of 1000 and samples at 500, 1500, up to 7500 ms.
                int startMs = intervalMs / 2;
                for (int i = 0; i < 8; i++) {
                    // getFrameAtTime takes microseconds, hence the factor of 1000.
                    long targetTimeMs = (long) startMs * 1000 + (long) i * intervalMs * 1000;
                    Bitmap bitmap = null;
                    try {
                        // OPTION_CLOSEST asks for the frame nearest the time rather than the
                        // nearest sync frame.
                        bitmap = retriever.getFrameAtTime(targetTimeMs,
                                MediaMetadataRetriever.OPTION_CLOSEST);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A missing frame repeats the previous thumbnail so the strip keeps its cell
                    // count; if the very first frame is missing, nothing is added and the list
                    // ends up shorter.
                    if (bitmap == null) {
                        if (imgBitmaps.size() > 0) {
                            Bitmap prev = imgBitmaps.get(imgBitmaps.size() - 1);
                            imgBitmaps.add(prev);
                        }
                    } else {
                        // Each thumbnail is an eighth of the frame on each side, e.g. 1920x1080
                        // becomes 240x135; the full frame is recycled at once to free its memory.
                        Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                                bitmap.getWidth() / 8, bitmap.getHeight() / 8, false);
                        bitmap.recycle();
                        imgBitmaps.add(scaled);
                    }
                    // Whole-number percent after each frame: 12, 25, 37 and so on up to 100.
                    final int progress = (i + 1) * 100 / 8;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            processingDialog.setLimit(progress);
                        }
                    });
                }
                DebugLog.debug("Retriever=" + videoPath + "--" + videoWidth + "--" + videoHeight + " size ==" + imgBitmaps.size());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Release runs whether or not extraction succeeded, and any exception it throws is
                // ignored.
                if (retriever != null) {
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        // 忽略释放异常
                    }
                }
            }
            // Runs on the UI thread because it reads view sizes and changes views; it is posted
            // even when extraction failed.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int displayWidth = mainLay.getWidth();
                    int videoRealWidth = videoView.getWidth();
                    int displayHeight = mainLay.getHeight();
                    int videoRealHeight = videoView.getHeight();
                    // The video is centered, so each offset is half the space left over; for
                    // example a 1920-tall layout with a 608-tall video gives videoOffsetY 656.
                    videoOffsetX = (displayWidth - videoRealWidth) / 2;
                    videoOffsetY = (displayHeight - videoRealHeight) / 2;
                    int right = videoOffsetX + videoRealWidth;
                    int bottom = videoOffsetY + videoRealHeight;
                    // The scale compares the shorter sides; a 1920x1080 video shown at 1080x608
                    // gives 1080/608, about 1.78. If either metadata size was 0, the scale becomes
                    // 0.
                    int ajust = videoRealWidth < videoRealHeight ? videoRealWidth : videoRealHeight;
                    int def = videoHeight < videoWidth ? videoHeight : videoWidth;
                    displayScale = (float) def / ajust;
                    // The starting crop box covers the whole video, inset 5 px on each side.
                    cropRect = new RectF(videoOffsetX + 5, videoOffsetY + 5, right - 5, bottom - 5);
                    cropPanel.setToalCropRect(cropRect);
                    // The strip reports a fraction from 0 to 1, which becomes milliseconds; for
                    // example 0.5 of 60000 is a seek to 30000.
                    videoScroll.initSetting(imgBitmaps, new VideoScrollView.OnVideoScrollListener() {
                        @Override
                        public void onProgress(float percent) {
                            int timeMs = (int) (percent * videoDuration);
                            seekToPosition(timeMs);
                        }
                    });
                    if (processingDialog != null) {
                        processingDialog.finishAndDismiss();
                    }
                    // 帧提取完成后开始播放
                    togglePlayback();
                }
            });
        }
    }
}
