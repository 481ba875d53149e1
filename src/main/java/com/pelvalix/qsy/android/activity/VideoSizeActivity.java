/*
 * Lets the user pick a rectangle over a local video and crop the video to it. onCreate binds the
 * views and calls loadVideo, which reads the path extra, prepares a preview in the VideoView and
 * runs FrameExtractTask on a worker thread. That task samples thumbnails and reads the source
 * size, then on the UI thread maps the VideoView's on-screen bounds into totalCropRect and scale.
 * The size buttons reshape the CropImageView inside totalCropRect, and the crop button converts
 * its rectangle to video pixels and runs CropTask, which opens VideoPreviewActivity on success.
 * playbackRunnable, posted to the shared main handler, keeps the time label and scroll marker in
 * step during playback.
 */
package com.pelvalix.qsy.android.activity;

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
import com.pelvalix.qsy.android.base.RewardVideoActivity;
import com.pelvalix.qsy.android.model.bean.BusBean;
import com.pelvalix.qsy.android.task.ExecutorManager;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.util.EventBusUtil;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.TimeUtil;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.pelvalix.qsy.android.view.CropImageView;
import com.pelvalix.qsy.android.view.ProgressDialog;
import com.pelvalix.qsy.android.view.VideoScrollView;
import com.pelvalix.qsy.android.view.deleteDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoSizeActivity extends RewardVideoActivity {
    @Bind(R.id.video_iv)
    ImageView vedioIv;
    @Bind(R.id.videoView)
    VideoView videoView;
    @Bind(R.id.vedio_scroll)
    VideoScrollView videoScroll;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.vedio_pre)
    TextView vedioPre;
    @Bind(R.id.size_tv1)
    TextView sizeTv1;
    @Bind(R.id.size_tv2)
    TextView sizeTv2;
    @Bind(R.id.size_tv3)
    TextView sizeTv3;
    @Bind(R.id.size_tv4)
    TextView sizeTv4;
    @Bind(R.id.crop_panel)
    CropImageView cropPanel;
    @Bind(R.id.title)
    TextView txt_title;
    @Bind(R.id.main_lay)
    RelativeLayout mainLay;

    /**
     * Thumbnails for VideoScrollView, filled on the worker thread by FrameExtractTask and handed
     * over only after the extraction loop ends.
     */
    private List<Bitmap> frames = new ArrayList<>();
    String videoPath;
    public ProgressDialog progressDialog;
    /**
     * videoLeft and videoTop are the VideoView's offset inside mainLay in screen pixels, set on
     * the UI thread after extraction; videoWidth and videoHeight are the source size in video
     * pixels, read as 0 when the metadata is empty.
     */
    int videoLeft, videoTop, videoWidth, videoHeight;
    /**
     * Playback length in milliseconds, set only in onPrepared, so it stays 0 until the player is
     * prepared.
     */
    public int duration = 0;
    private String durationText = "";
    /**
     * Fixed output path passed to every crop run.
     */
    private String previewPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/preview_test.mp4";
    /**
     * Video pixels per on-screen pixel; stays 1 until FrameExtractTask's UI step sets it.
     */
    float scale = 1;
    /**
     * Crop rectangle in video pixels, computed in cropVideo and read by CropTask on the worker
     * thread.
     */
    float cropX, cropY, cropWidth, cropHeight;
    /**
     * Bounds of the VideoView in mainLay's coordinates; the size buttons fit the crop panel inside
     * it, and it stays null until extraction finishes.
     */
    RectF totalCropRect;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        setContentView(R.layout.activity_video_size);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent can close the screen only
        // while it exists.
        EventBusUtil.register(this);
        setupLightStatusBar();
        // Must follow ButterKnife.bind, since loadVideo uses the bound views.
        loadVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Dismisses the dialog in case a background task is still showing it when the activity
        // goes away.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * EventBus分发的消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusBean bus) {
        // Only type 210 closes the editor; every other event type is ignored.
        if (bus.Type == 210) {
            finish();
        }
    }

    /**
     * Marks button number index (1 to 4) as selected, with white text and a selected background,
     * and resets the other three; button 1 uses a different pair of backgrounds from buttons 2 to
     * 4, and any other index resets all four.
     */
    private void highlightSizeButton(int index) {
        sizeTv1.setTextColor(index == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_size_text_normal));
        sizeTv1.setBackgroundResource(index == 1 ? R.mipmap.bg_size_first_selected : R.mipmap.bg_size_first_normal);
        sizeTv2.setTextColor(index == 2 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_size_text_normal));
        sizeTv2.setBackgroundResource(index == 2 ? R.drawable.bg_size_btn_selected : R.drawable.bg_size_btn_normal);
        sizeTv3.setTextColor(index == 3 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_size_text_normal));
        sizeTv3.setBackgroundResource(index == 3 ? R.drawable.bg_size_btn_selected : R.drawable.bg_size_btn_normal);
        sizeTv4.setTextColor(index == 4 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_size_text_normal));
        sizeTv4.setBackgroundResource(index == 4 ? R.drawable.bg_size_btn_selected : R.drawable.bg_size_btn_normal);
    }

    private void loadVideo() {
        txt_title.setText("裁剪尺寸");
        MobclickAgent.onEvent(this, "chicuncaijian_id");
        videoPath = getIntent().getStringExtra("path");
        // Returns before playback, the dialog, the extraction task or the editor are set up.
        if (isPathInvalid(videoPath)) {
            return;
        }
        // Shows a still of the video over the player until playback or seeking hides it.
        Glide.with(this).load(new File(videoPath))
                .asBitmap()
                .placeholder(new ColorDrawable(0xffe4e4e4))
                .error(R.mipmap.video_load_error)
                .into(vedioIv);
        MediaController controller = new MediaController(this);
        videoView.setMediaController(controller);
        videoView.setVideoURI(Uri.fromFile(new File(videoPath)));
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own.
                videoView.stopPlayback();
                return true;
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                duration = mp.getDuration();
                // A 95000 ms clip gives duration 95000 and the label 0:00/01:35.
                durationText = TimeUtil.format(duration);
                timeTv.setText("0:00" + "/" + durationText);
            }
        });
        // The dialog stays up until FrameExtractTask's UI step calls finishAndDismiss; the task
        // raises its limit as each thumbnail is taken.
        progressDialog = new ProgressDialog(this);
        progressDialog.showWithTitle("正在解析视频中...");
        ExecutorManager.getInstance().execute(new FrameExtractTask());
        // The editor is created right after the task is queued; CropTask uses it from the worker
        // thread.
        setupEditorCallbacks();
    }

    private VideoCropEditor editor = null;

    /**
     * Feeds the editor's percent progress into the same dialog used during extraction, so long
     * crops show how far they have got.
     */
    private void setupEditorCallbacks() {
        editor = new VideoCropEditor();
        editor.setOnProgessListener(new onVideoEditorProgressListener() {
            @Override
            public void onProgress(VideoEditor v, int percent) {
                if (progressDialog != null)
                    progressDialog.showWithProgress("正在处理视频中...", percent);
            }
        });
        editor.setOnEncodeChangedListener(new onVideoEditorEncodeChangedListener() {
            @Override
            public void onChanged(VideoEditor v, boolean isHw) {
                DebugLog.forceDebug("切换为软编码...");
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the ticker along with playback so it does not keep reposting while the screen is
        // hidden; the label goes back to play so a later tap resumes.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            vedioPre.setText("播放");
            AppApplication.mainHandler.removeCallbacks(playbackRunnable);
        }
    }

    /**
     * Handles every click routed by the view binder. Each size button resets the crop panel inside
     * totalCropRect with width and height fractions: button 1 uses 0.8 by 0.8 with free set,
     * button 2 uses 0.8 by 0.8, button 3 uses 0.6 by 0.8 and button 4 uses 0.8 by 0.6, the last
     * three with free cleared.
     */
    @OnClick({R.id.vedio_pre, R.id.back_btn, R.id.size_tv1, R.id.size_tv2, R.id.size_tv3, R.id.size_tv4, R.id.crop_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vedio_pre: {
                togglePlay();
                break;
            }
            case R.id.back_btn: {
                // Leaving needs confirmation; finish runs only from onConfirm.
                new deleteDialog(VideoSizeActivity.this, "是否退出编辑页面?")
                        .setOnConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }

                        });
            }
            break;
            case R.id.size_tv1: {
                highlightSizeButton(1);
                cropPanel.setCurrentRect(totalCropRect, 0.8f, 0.8f);
                cropPanel.setFree(true);
                break;
            }
            case R.id.size_tv2: {
                cropPanel.setCurrentRect(totalCropRect, 0.8f, 0.8f);
                highlightSizeButton(2);
                cropPanel.setFree(false);
                break;
            }
            case R.id.size_tv3: {
                cropPanel.setCurrentRect(totalCropRect, 0.6f, 0.8f);
                highlightSizeButton(3);
                cropPanel.setFree(false);
                break;
            }
            case R.id.size_tv4: {
                cropPanel.setCurrentRect(totalCropRect, 0.8f, 0.6f);
                highlightSizeButton(4);
                cropPanel.setFree(false);
                break;
            }
            case R.id.crop_btn: {
                cropVideo();
            }
            default:
                break;
        }
    }

    /**
     * Converts the crop panel's screen rectangle into video pixels and queues CropTask. A
     * 1920-wide video in a 960-wide view gives scale 2, so a panel left of 140 with videoLeft 40
     * gives cropX (140 - 40) * 2 = 200.
     */
    public void cropVideo() {
        // Pauses the preview so it does not keep playing while the crop runs.
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        // Offsets are taken from the VideoView's corner, the origin of totalCropRect, before
        // scaling; the one width-derived scale is applied to both axes.
        cropX = (cropPanel.getCropRect().left - videoLeft) * scale;
        cropY = (cropPanel.getCropRect().top - videoTop) * scale;
        cropWidth = (cropPanel.getCropRect().right - cropPanel.getCropRect().left) * scale;
        cropHeight = (cropPanel.getCropRect().bottom - cropPanel.getCropRect().top) * scale;
        ExecutorManager.getInstance().execute(new CropTask());
    }

    /**
     * Runs the crop off the UI thread, then returns to it to open the preview or show a failure
     * toast.
     */
    class CropTask implements Runnable {

        @Override
        public void run() {
            // The float values are truncated toward zero, so a width of 399.9 becomes 399.
            final boolean success = editor.cropVideo(videoPath, previewPath,
                    (int) cropWidth,
                    (int) cropHeight,
                    (int) cropX,
                    (int) cropY);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        DebugLog.debug("裁剪时长成功" + previewPath);
                        ActivityNavigator.startActivity(VideoSizeActivity.this, VideoPreviewActivity.class);
                    } else {
                        ToastUtil.showShortToast("操作失败！");
                    }
                    // The dialog is cancelled on both outcomes.
                    if (progressDialog != null)
                        progressDialog.cancel();
                }
            });
        }
    }

    /**
     * Ticker reposted every 100 ms while playing: it updates the time label and moves the scroll
     * marker to pos / duration, so 30000 of 120000 ms gives 0.25. When playback stops or passes
     * the end it shows the full length, puts the marker at 1, shows the still again, resets the
     * label to play and does not repost.
     */
    Runnable playbackRunnable = new Runnable() {
        @Override
        public void run() {
            int pos = videoView.getCurrentPosition();
            boolean isPlay = videoView.isPlaying();
            if (pos <= duration && isPlay) {
                timeTv.setText(TimeUtil.format(pos) + "/" + durationText);
                videoScroll.setCurrent((float) pos / duration);
                AppApplication.mainHandler.postDelayed(this, 100);
            } else {
                // stopPlayback runs only when the player is still playing past duration; a paused
                // or finished player is left as it is.
                if (isPlay) {
                    videoView.stopPlayback();
                }
                videoScroll.setCurrent(1);
                timeTv.setText(durationText + "/" + durationText);
                vedioIv.setVisibility(View.VISIBLE);
                vedioPre.setText("播放");
            }
        }
    };

    /**
     * Takes a millisecond position from the scroll bar: pauses and stops the ticker if playing,
     * hides the still so the sought frame shows, seeks and updates the label, without restarting
     * playback.
     */
    private void seekPreview(int pos) {
        if (videoView.isPlaying()) {
            videoView.pause();
            vedioPre.setText("播放");
            AppApplication.mainHandler.removeCallbacks(playbackRunnable);

        }
        vedioIv.setVisibility(View.GONE);

        videoView.seekTo(pos);
        String time = TimeUtil.format(pos);
        timeTv.setText(time + "/" + durationText);
    }

    private void togglePlay() {
        if (videoView.isPlaying()) {
            videoView.pause();
            vedioPre.setText("播放");
            AppApplication.mainHandler.removeCallbacks(playbackRunnable);
        } else {
            vedioIv.setVisibility(View.GONE);
            vedioPre.setText("暂停");
            videoView.start();
            // A player released by stopPlayback reports position 0 and is not playing after start;
            // resume reopens the video so playback can begin again.
            if (videoView.getCurrentPosition() == 0 && !videoView.isPlaying()) {
                videoView.resume();
            }
            // First tick after 100 ms; from then on the runnable reposts itself.
            AppApplication.mainHandler.postDelayed(playbackRunnable, 100);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks for confirmation instead of finishing at once, and returning true consumes the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new deleteDialog(this, "是否退出编辑页面?")
                    .setOnConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
            return true;
        }
        // Other keys return false without calling the superclass.
        return false;
    }

    /**
     * Extracts eight thumbnails for the scroll bar, then sets up the crop area over the video view.
     */
    class FrameExtractTask implements Runnable {

        @Override
        public void run() {
            // Cleared first so a repeated run does not append to old thumbnails.
            frames.clear();
            MediaMetadataRetriever retriever = null;
            try {
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(videoPath);

                String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                videoWidth = TextUtils.isEmpty(widthStr) ? 0 : Integer.parseInt(widthStr);
                videoHeight = TextUtils.isEmpty(heightStr) ? 0 : Integer.parseInt(heightStr);
                String rotationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if ("90".equals(rotationStr) || "270".equals(rotationStr)) {
                    int unrotatedWidth = videoWidth;
                    videoWidth = videoHeight;
                    videoHeight = unrotatedWidth;
                }
                // This local shadows the field, so the field duration is set only by onPrepared.
                // There is no empty check here, so a missing value throws into the outer catch,
                // leaving frames empty while the UI step below still runs.
                int duration = Integer.parseInt(durationStr);
                int total = 8;
                // Takes the middle of each of eight equal slices: for 8000 ms, step is 1000 and
                // the times are 500, 1500 up to 7500 ms, multiplied by 1000 into the microseconds
                // getFrameAtTime takes.
                int step = duration / total;
                int startAt = step / 2;
                for (int frameIndex = 0; frameIndex < total; frameIndex++) {
                    long frameTimeUs = (startAt + (long) frameIndex * step) * 1000;
                    Bitmap bitmap = null;
                    try {
                        bitmap = retriever.getFrameAtTime(frameTimeUs,
                                MediaMetadataRetriever.OPTION_CLOSEST);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // A frame that cannot be read repeats the previous thumbnail so the strip
                    // keeps its count, but failures before the first good frame add nothing, so
                    // fewer than eight thumbnails can result.
                    if (bitmap == null) {
                        if (frames.size() > 0) {
                            Bitmap last = frames.get(frames.size() - 1);
                            frames.add(last);
                        }
                    } else {
                        // Thumbnails are an eighth of the frame in each dimension; the full frame
                        // is recycled at once to free its memory.
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                                bitmap.getWidth() / 8,
                                bitmap.getHeight() / 8,
                                false);
                        bitmap.recycle();
                        frames.add(scaledBitmap);
                    }
                    final int finalIndex = frameIndex;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Percent done after each frame: index 3 gives (4 * 100) / 8 = 50.
                            int progress = (finalIndex + 1) * (100) / total;
                            progressDialog.setLimit(progress);
                        }
                    });
                }
                DebugLog.debug("Retriever=" + videoPath + "--" + videoWidth + "--" + videoHeight + " size ==" + frames.size());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Release errors are swallowed so the UI step below still runs.
                try {
                    if (retriever != null) {
                        retriever.release();
                    }
                } catch (Exception e) {
                }
            }

            // Runs whether extraction succeeded or not, on the UI thread because it reads view
            // sizes and changes views.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (videoWidth <= 0) {
                        if (progressDialog != null) {
                            progressDialog.finishAndDismiss();
                        }
                        ToastUtil.showShortToast("操作失败！");
                        finish();
                        return;
                    }
                    int videoContainerWidth = mainLay.getWidth();
                    int videoEffectiveWidth = videoView.getWidth();
                    int videoContainerHeight = mainLay.getHeight();
                    int videoEffectiveHeight = videoView.getHeight();
                    // Centres the VideoView in mainLay: a 1080-wide layout holding a 960-wide view
                    // gives videoLeft 60 and videoRight 1020.
                    videoLeft = (videoContainerWidth - videoEffectiveWidth) / 2;
                    videoTop = (videoContainerHeight - videoEffectiveHeight) / 2;
                    int videoRight = videoLeft + videoEffectiveWidth;
                    int videoBottom = videoTop + videoEffectiveHeight;
                    // ratio of video pixels to on-screen pixels
                    scale = (float) videoWidth / videoEffectiveWidth;
                    totalCropRect = new RectF(videoLeft, videoTop, videoRight, videoBottom);
                    cropPanel.setToalCropRect(totalCropRect);
                    // The scroll listener turns a 0 to 1 fraction into milliseconds using the
                    // field duration set in onPrepared.
                    videoScroll.initSetting(frames,
                            new VideoScrollView.OnVideoScrollListener() {
                                @Override
                                public void onProgress(float progress) {
                                    seekPreview((int) (progress * duration));
                                }
                            });
                    if (progressDialog != null) {
                        progressDialog.finishAndDismiss();
                    }
                }
            });
        }
    }
}
