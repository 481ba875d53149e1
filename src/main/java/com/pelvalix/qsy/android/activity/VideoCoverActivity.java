/*
 * Shows a video with a strip of sampled thumbnails for scrubbing, and runs an editor command that
 * combines the video with an image into a new file. On start it shows a still of the video, sets
 * up the editor and an ExoPlayer, then starts FrameExtractTask on a worker thread that samples
 * eight frames and reports progress to a dialog. When sampling ends, the UI thread reads the
 * player duration and gives the frames to VideoScrollView, whose scroll fraction becomes a seek
 * position. The confirm button runs ChangeCoverTask off the main thread and opens
 * VideoPreviewActivity on success; back and cancel both ask before finishing.
 */
package com.pelvalix.qsy.android.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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
import com.pelvalix.qsy.android.util.TimeUtil;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.pelvalix.qsy.android.view.ProgressDialog;
import com.pelvalix.qsy.android.view.VideoScrollView;
import com.pelvalix.qsy.android.view.deleteDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoCoverActivity extends BaseActivity {
    @Bind(R.id.video_iv)
    ImageView vedioIv;
    @Bind(R.id.video_scroll)
    VideoScrollView videoScroll;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.exoPlayView)
    PlayerView exoPlayView;
    @Bind(R.id.title)
    TextView txt_title;
    /**
     * Filled by the worker thread and read on the UI thread only after sampling ends, through the
     * runOnUiThread callback.
     */
    private List<Bitmap> frames = new ArrayList<>();
    /**
     * One dialog shows both the frame-sampling progress and the editor's processing progress.
     */
    public ProgressDialog processingDialog;
    private SimpleExoPlayer player;
    /**
     * Player duration in milliseconds; it stays 0 until sampling finishes, so scroll seeks before
     * then go to 0.
     */
    public long duration = 0;
    private String  durationText = "";
    String videoPath;
    /**
     * Output file of the editor command, kept in the app's private files directory.
     */
    private String previewGifPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/preview_test.mp4";
    private void initData() {
        txt_title.setText("视频封面");
        MobclickAgent.onEvent(this,"xiugaifengmian_id");
        videoPath = getIntent().getStringExtra("path");
        // When the path is reported missing, the player, editor and frame task are never created.
        if (showFileErrorIfMissing(videoPath)){
            return;
        }
        Glide.with(this).load(new File(videoPath)).asBitmap().placeholder(new ColorDrawable(0xffe4e4e4)).error(R.mipmap.bg_nodata).into(vedioIv);
        // The player must be prepared before FrameExtractTask ends, because its UI callback reads
        // player.getDuration().
        initEditor();
        initPlayer();
        // Replaces the dialog made in initEditor; the progress listener reads the field on each
        // call, so it always drives this newest dialog.
        processingDialog = new ProgressDialog(this);
        processingDialog.showWithTitle("正在解析视频中...");
        ExecutorManager.getInstance().execute(new FrameExtractTask());
    }

    private void initEditor() {
        ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
        processingDialog = new ProgressDialog(this);
        videoEditor = new VideoEditCommands();
        // The editor reports percentages here, and they are shown in the shared dialog if it still
        // exists.
        videoEditor.setOnProgessListener(new onVideoEditorProgressListener() {
            @Override
            public void onProgress(VideoEditor v, int percent) {
                if (null != processingDialog)
                    processingDialog.showWithProgress("正在处理视频中...", percent);
            }
        });
        videoEditor.setOnEncodeChangedListener(new onVideoEditorEncodeChangedListener() {
            @Override
            public void onChanged(VideoEditor v, boolean isHard) {
                DebugLog.forceDebug("切换为软编码...");
            }
        });
    }

    private void initPlayer() {
        // The player is prepared but not started; playback begins only through the player view's
        // controls.
        player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this), new DefaultTrackSelector(), new DefaultLoadControl());
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "exoplayerdemo"));
        Uri videoUri = Uri.parse(videoPath);
        ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(videoUri);
        exoPlayView.setPlayer(player);
        player.prepare(videoSource);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        setContentView(R.layout.activity_video_cover);
        ButterKnife.bind(this);
        // Registration lets a BusBean of type 210 close this screen; it is undone in onDestroy.
        EventBusUtil.register(this);
        setupLightStatusBar();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusBean busBean) {
        switch (busBean.Type) {
            // Type 210 closes this editor from elsewhere in the app.
            case 210:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Releases the player's codecs and threads; nulling it stops the pause logic from using a
        // released instance.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (null != processingDialog) {
            processingDialog.dismiss();
        }
    }

    /**
     * 点击返回上一页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the screen closes only when the dialog is
        // confirmed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new deleteDialog(this, "是否退出编辑页面?").setConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
            return true;
        }else{
            return false;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses when the screen goes to the background; it is not resumed automatically
        // in onResume.
        if (player!=null&&player.getPlayWhenReady()){
            player.setPlayWhenReady(false);
        }
    }


    @OnClick({R.id.tv_cancle, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                new deleteDialog(this, "是否退出编辑页面?").setConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                break;
            // The command runs on a worker thread because encoding blocks until it finishes.
            case R.id.tv_ok:
                ExecutorManager.getInstance().execute(new ChangeCoverTask());
                break;
        }
    }

    /**
     * Width of the source video, written by the worker thread during sampling.
     */
    int videoWidth = 0;
    /**
     * Samples eight evenly spaced frames off the main thread, then hands them to the scroll view
     * on the UI thread. Any failure while reading metadata or frames is caught, so the UI step
     * still runs with whatever frames were collected.
     */
    class FrameExtractTask implements Runnable {
        @Override
        public void run() {
            // Clearing first keeps a rerun from adding to frames left over from an earlier run.
            frames.clear();
            MediaMetadataRetriever retriever = null;
            try {
                 retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(videoPath);
                    String video_height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    String video_width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String video_time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // Missing width or height metadata becomes 0 instead of failing the parse.
                    int vHeight = TextUtils.isEmpty(video_height) ? 0 : Integer.parseInt(video_height);
                     videoWidth = TextUtils.isEmpty(video_width) ? 0 : Integer.parseInt(video_width);
                    // A missing duration makes parseInt throw; the catch below then skips all
                    // sampling, leaving frames empty.
                    int vTime = Integer.parseInt(video_time);
                    int FRAME_SIZE = 8;
                    // The duration is cut into eight equal slices and one frame is taken at the
                    // middle of each.
                    int vInterval = vTime / FRAME_SIZE;
                    int delta = vInterval / 2;
                    // 按时长均分取帧，每帧缩小为原尺寸的 1/8
                    for (int i = 0; i < FRAME_SIZE; i++) {
                        // Times are converted from milliseconds to the microseconds getFrameAtTime
                        // expects; a 16000 ms video gives interval 2000 and delta 1000, so frames
                        // are taken at 1, 3, 5 … 15 seconds (1,000,000 µs and so on).
                        long frame = (long) i * vInterval * 1000 + (long) delta * 1000;
                        Bitmap bitmap = null;
                        try {
                            bitmap = retriever.getFrameAtTime(frame, MediaMetadataRetriever.OPTION_CLOSEST);
                        }catch (Exception exception){
                            exception.printStackTrace();
                        }

                        // An unreadable frame repeats the previous bitmap to keep the strip evenly
                        // spaced; if the first frame fails, nothing is added, so the list can hold
                        // fewer than eight.
                        if (bitmap == null) {
                            if (frames.size() > 0) {
                                Bitmap tmp = frames.get(frames.size() - 1);
                                frames.add(tmp);
                            }
                        } else {
                            // The full-size frame is recycled right after scaling to free its
                            // memory, since only the small copy is kept.
                            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 8, bitmap.getHeight() / 8, false);
                            bitmap.recycle();
                            frames.add(scaled);
                        }
                        // An effectively final copy of the loop index, needed by the anonymous
                        // Runnable.
                        int finalI = i;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The percentage of frames done, in integer steps: i = 0 gives
                                // 100/8 = 12, and the last frame gives 100.
                                int max = (finalI + 1) * 100 / FRAME_SIZE;
                                processingDialog.setLimit(max);
                            }
                        });
                    }
                    DebugLog.debug("Retriever=" + videoPath + "--" + videoWidth + "--" + vHeight+" size =="+frames.size());
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (retriever != null) {
                        try {
                            retriever.release();
                        } catch (Exception ex) {
                        }
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Runs even when sampling failed, so the dialog is always dismissed and the scroll
            // view is set up.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (player == null) {
                        return;
                    }
                    duration = player.getDuration();
                    DebugLog.debug("exoPlayer max--" + duration);
                    durationText = TimeUtil.format(duration);
                    timeTv.setText("0:00" + "/" + durationText);
                    videoScroll.initSetting(frames, new VideoScrollView.OnVideoScrollListener() {
                        @Override
                        public void onProgress(float progress) {
                            // The scroll fraction (0 to 1) is scaled to milliseconds, e.g. 0.25 of
                            // a 60000 ms video seeks to 15000.
                            seekPlayer((int) (progress * duration));
                        }
                    });
                    if (null != processingDialog) {
                        processingDialog.finishAndDismiss();
                    }
                }
            });
        }
    }

    private void seekPlayer(int to) {
        player.seekTo(to);
        // After the first seek the still cover image is hidden so the player's frame shows
        // through.
        vedioIv.setVisibility(View.GONE);
    }

    private VideoEditCommands videoEditor = null;
    /**
     * Runs the editor command on a worker thread, then reports the result on the UI thread.
     */
    class ChangeCoverTask implements Runnable {
        // Read when the task is created on the UI thread, not on the worker thread.
        private final long position = player.getCurrentPosition();

        @Override
        public void run() {
            // Takes the video as input 0 and its frame at the player's position as input 1, copies
            // the codecs and encodes that one frame as a PNG cover (attached picture).
            String command[] = {
                    "-i", videoPath, "-ss", "" + position / 1000f, "-i", videoPath, "-map", "0", "-map", "1:v:0", "-c", "copy", "-c:v:1", "png", "-frames:v:1", "1", "-disposition:v:1", "attached_pic",
                    previewGifPath
            };
            // Blocks until the editor finishes; progress reaches the dialog through the listener
            // set in initEditor.
            boolean sucess = videoEditor.executeCommand(command, previewGifPath);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On success the preview screen opens while this activity stays underneath; it
                    // is not finished here.
                    if (sucess) {
                        DebugLog.debug("修改封面成功" +  previewGifPath);
                        ActivityNavigator.startActivity(VideoCoverActivity.this, VideoPreviewActivity.class);
                    } else {
                        ToastUtil.showShortToast("操作失败！");
                    }
                    // The dialog is cancelled whether the command succeeded or failed.
                    if (null != processingDialog) {
                        processingDialog.cancel();
                    }
                }
            });
        }
    }

}
