/*
 * Lets the user dub a video: the video plays in ExoPlayer, microphone segments are recorded while
 * it plays, earlier segments are played back when the playhead enters them, and all segments are
 * mixed into a preview file. onCreate checks the audio permission, then initRecorder builds the
 * player and recorder and starts a background task that grabs eight thumbnails; only when that
 * task finishes are durationMs and the scroll strip set up. progressUpdater polls the player every
 * 100 ms on the main handler and drives the strip, the clock, segment playback and the stop at the
 * end of the video. The recording flag, recordStartMs/recordEndMs and the recordings map are
 * shared by the click handlers, the recorder callback and the background tasks.
 */
package com.pelvalix.qsy.android.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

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
import com.umeng.analytics.MobclickAgent;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.base.BaseActivity;
import com.pelvalix.qsy.android.task.ExecutorManager;
import com.pelvalix.qsy.android.model.bean.BusBean;
import com.pelvalix.qsy.android.model.bean.RecordBean;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.AudioExtractor;
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.util.EventBusUtil;
import com.pelvalix.qsy.android.util.FileUtils;
import com.pelvalix.qsy.android.util.PermissionChecker;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.pelvalix.qsy.android.view.ProgressDialog;
import com.pelvalix.qsy.android.view.VideoRecordScrollView;
import com.pelvalix.qsy.android.view.deleteDialog;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoRecordActivity extends BaseActivity {
    @Bind(R.id.vedio_iv)
    ImageView vedioIv;
    @Bind(R.id.video_scroll)
    VideoRecordScrollView videoScroll;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.vedio_pre)
    ImageView vedioPre;
    @Bind(R.id.merge_lay)
    RelativeLayout mergeLay;
    @Bind(R.id.record_btn)
    ImageView recordBtn;
    @Bind(R.id.delete_vedio_voice)
    TextView deleteVedioVoice;
    /**
     * File path taken from the "path" intent extra; used for the cover, the player source, frame
     * extraction and the merge.
     */
    String videoPath;
    private PermissionChecker permissionChecker;
    public ProgressDialog processingDialog;
    /**
     * Thumbnails for the scroll strip, filled on a worker thread and handed to videoScroll once
     * extraction ends.
     */
    private List<Bitmap> frameBitmaps = new ArrayList<>();
    /**
     * Stays 0 until FrameExtractTask's UI step reads the player's duration; progressUpdater and
     * toggleRecording compare positions against it.
     */
    public int durationMs = 0;
    private String durationText = "";
    /**
     * Positions are wrapped in a Date and formatted as minutes:seconds, e.g. 75000 ms shows as
     * 01:15.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    private SimpleExoPlayer player;
    @Bind(R.id.exo_play_view)
    PlayerView exoPlayView;
    int videoWidth;
    int videoHeight;
    /**
     * Fixed output file for the merged preview, inside the app's private files directory.
     */
    private String previewPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/preview_test.mp4";
    /**
     * Repeats itself every 100 ms only while the player is playing and the position has not passed
     * durationMs; the else branch does not repost, which ends the loop and resets the UI to the
     * start.
     */
    Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Position in milliseconds; every check below works in milliseconds.
            long startTime = player.getCurrentPosition();
            boolean isPlaying = player.getPlayWhenReady();
            if (startTime <= durationMs && isPlaying && player.getPlaybackState() != Player.STATE_ENDED) {
                // 播放录音
                ExecutorManager.getInstance().execute(new RecordPlaybackTask(startTime));
                videoScroll.playFlagView(recordStartMs, startTime);
                timeTv.setText(timeFormat.format(new Date(startTime)) + "/" + durationText);
                videoScroll.setCurrent((float) startTime / durationMs);
                AppApplication.mainHandler.postDelayed(this, 100);
                // Within the last 200 ms the recorder is stopped and the end time stored, e.g.
                // durationMs 10000 and position 9850 stops it at 9850; the recording flag is
                // cleared later, in the else branch on the next tick.
                if (startTime > durationMs - 200) {
                    recordEndMs = startTime;
                    recordBtn.setImageResource(R.mipmap.record);
                    recordManager.stop();
                }
            } else {
                // 播放结束
                if (recording) {
                    videoScroll.EndFlagView();
                    recording = false;
                }
                if (isPlaying) {
                    player.setPlayWhenReady(false);
                }
                videoScroll.setCurrent(1.0f);
                player.seekTo(0);
                timeTv.setText(durationText + "/" + durationText);
                vedioIv.setVisibility(View.VISIBLE);
                vedioPre.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Created anew for each segment played back by playRecordFile; null until the first playback.
     */
    private MediaPlayer voicePlayer = null;
    private boolean keepOriginalAudio = false; // 为 true 时去除原视频声音
    /**
     * Single shared recorder; configured in initRecorder and started and stopped from the click,
     * pause and tick paths.
     */
    private final RecordManager recordManager = RecordManager.getInstance();
    /**
     * True from the record press until any stop path; while true, the player is muted and
     * overlapping an earlier segment stops recording.
     */
    private boolean recording = false;
    /**
     * Kept segments keyed by their start in ms, so a new segment starting at the same millisecond
     * replaces the old one.
     */
    private Map<Long, RecordBean> recordings = new ConcurrentHashMap<>();
    /**
     * Bounds of the current segment; the recorder callback reads them when it fires, so both must
     * be set before it runs.
     */
    private long recordStartMs, recordEndMs;
    /**
     * Start of the segment flag last tapped on the strip, or -1 when none is selected.
     */
    private long selectedRecordStart = -1;
    @Bind(R.id.title)
    TextView txt_title;

    public static String[] requiredPermissions = new String[]{
            Manifest.permission.RECORD_AUDIO
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(VideoRecordActivity.this);
        setContentView(R.layout.activity_record_video);
        ButterKnife.bind(this);
        EventBusUtil.register(this);
        setupLightStatusBar();
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Below API 23 permissions are granted at install, so the recorder is set up straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionChecker = new PermissionChecker(VideoRecordActivity.this);
            if (permissionChecker.hasDenied(requiredPermissions)) {
                // Request code 0 is what onRequestPermissionsResult checks; setup waits for that
                // answer.
                ActivityCompat.requestPermissions(VideoRecordActivity.this,
                        requiredPermissions, 0);
            } else {
                //有全部权限
                initRecorder();
            }
        } else {
            initRecorder();
        }
    }

    private void initRecorder() {
        txt_title.setText("视频配音");
        MobclickAgent.onEvent(this, "shipinluyin_id");
        videoPath = getIntent().getStringExtra("path");
        // Glide decodes a frame of the video file as a still shown over the player until playback
        // starts.
        Glide.with(this).load(new File(videoPath)).asBitmap().placeholder(new ColorDrawable(0xffe4e4e4)).error(R.mipmap.app_icon).into(vedioIv);
        initPlayer();
        processingDialog = new ProgressDialog(this);
        processingDialog.showWithTitle("正在解析视频中...");
        // Frame extraction runs in the background while the dialog shows its percentage; the
        // dialog is dismissed by that task's last UI step.
        ExecutorManager.getInstance().execute(new FrameExtractTask());
        // 设置录音参数
        recordManager.changeFormat(RecordConfig.RecordFormat.MP3);
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(44100));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));
        recordManager.init(AppApplication.getInstance(), false);
        recordManager.changeRecordDir(FileUtils.appDir);
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                // Segments under one second are dropped and their files deleted, e.g. start 2000
                // and end 2600 gives 600 ms and is discarded.
                if (recordEndMs - recordStartMs < 1000) {
                    result.delete();
                    DebugLog.debug("recordManager is result 录音小于1秒-" + recordStartMs + "+-" + recordEndMs);
                } else {
                    RecordBean recordBean = new RecordBean(recordStartMs, recordEndMs, result.getPath());
                    recordings.put(recordStartMs, recordBean);
                    DebugLog.debug("recordManager is result" + recordBean.toString());
                }
            }
        });
    }

    /**
     * Builds a player from the default renderer, track selector and load control, and prepares the
     * local file as a progressive media source; playback waits for togglePlayback to set
     * playWhenReady.
     */
    private void initPlayer() {
        Glide.with(this).load(new File(videoPath)).asBitmap().placeholder(new ColorDrawable(0xffe4e4e4)).error(R.mipmap.app_icon).into(vedioIv);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        player = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector, loadControl);
        // 准备播放器
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "exoplayerdemo"));
        Uri uri = Uri.parse(videoPath);
        ExtractorMediaSource.Factory factory = new ExtractorMediaSource.Factory(dataSourceFactory);
        ExtractorMediaSource mediaSource = factory.createMediaSource(uri);
        exoPlayView.setPlayer(player);
        player.prepare(mediaSource);
    }

    /**
     * Delivered on the main thread through the event bus registered in onCreate; an event whose
     * Type is 210 closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusBean bb) {
        if (bb.Type == 210) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and only a confirmed dialog finishes; other keys return false
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 是否退出编辑
            new deleteDialog(VideoRecordActivity.this, "是否退出编辑页面?").setOnConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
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
     * Unregisters from the bus and releases the player; player is nulled so later null checks in
     * onPause skip it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
        recordManager.setRecordResultListener(null);
        if (processingDialog != null) {
            processingDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Applies the same pause steps as togglePlayback, but only when something is playing; a
        // paused screen stays untouched.
        if (player != null && player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            vedioPre.setVisibility(View.VISIBLE);
            AppApplication.mainHandler.removeCallbacks(progressUpdater);
            if (recording) {
                recordBtn.setImageResource(R.mipmap.record);
                recordManager.stop();
                recordEndMs = player.getCurrentPosition();
                videoScroll.EndFlagView();
                recording = false;
            }
            if (voicePlayer != null && voicePlayer.isPlaying()) {
                voicePlayer.stop();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            if (allPermissionsGranted(grantResults)) {
                initRecorder();
            }
        }
    }

    /**
     * An empty result array, from an interrupted request, counts as refused.
     */
    private boolean allPermissionsGranted(@NonNull int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @OnClick({R.id.back_lay, R.id.merger, R.id.pause_btn, R.id.record_btn, R.id.del_record, R.id.delete_vedio_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_lay:
                new deleteDialog(VideoRecordActivity.this, "是否退出编辑页面?").setOnConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                break;
            case R.id.merger:
                startPreviewMerge();
                break;
            case R.id.pause_btn:
                togglePlayback();
                break;
            case R.id.record_btn:
                toggleRecording();
                break;
            // Deletion needs a flag tapped first; removing by key drops both the stored segment
            // and its flag on the strip.
            case R.id.del_record:
                if (selectedRecordStart != -1) {
                    // 是否删除选中录音
                    new deleteDialog(VideoRecordActivity.this, "是否删除选中录音?").setOnConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            recordings.remove(selectedRecordStart);
                            videoScroll.DelteFlagView(selectedRecordStart);
                            selectedRecordStart = -1;
                        }
                    });
                } else {
                    ToastUtil.showShortToast("请先选中要删除的录音");
                }
                break;
            // Each tap flips keepOriginalAudio and swaps the label, icon and colour; the player's
            // volume only changes on the next play, while the merge reads the flag when it runs.
            case R.id.delete_vedio_voice:
                if (keepOriginalAudio) {
                    deleteVedioVoice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.delete_no, 0, 0, 0);
                    deleteVedioVoice.setTextColor(getResources().getColor(R.color.white));
                    keepOriginalAudio = false;
                    deleteVedioVoice.setText("删除原音");
                } else {
                    deleteVedioVoice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.delete_vedio_voice, 0, 0, 0);
                    deleteVedioVoice.setTextColor(getResources().getColor(R.color.colorPrimary));
                    keepOriginalAudio = true;
                    deleteVedioVoice.setText("保留原音");
                }
                break;
        }
    }

    /**
     * Pause branch stops the ticker, closes any open segment at the current position and silences
     * segment playback; play branch hides the cover and play icon, sets the volume and starts the
     * ticker.
     */
    private void togglePlayback() {
        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            vedioPre.setVisibility(View.VISIBLE);
            AppApplication.mainHandler.removeCallbacks(progressUpdater);
            if (recording) {
                recordBtn.setImageResource(R.mipmap.record);
                recordManager.stop();
                recordEndMs = player.getCurrentPosition();
                videoScroll.EndFlagView();
                recording = false;
            }
            if (voicePlayer != null && voicePlayer.isPlaying()) {
                voicePlayer.stop();
            }
        } else {
            vedioIv.setVisibility(View.GONE);
            vedioPre.setVisibility(View.GONE);
            player.setPlayWhenReady(true);
            // The video is muted while recording or when keepOriginalAudio is true, so only the
            // recorded voice is heard.
            if (recording || keepOriginalAudio) {
                player.setVolume(0f);
            } else {
                player.setVolume(1f);
            }
            AppApplication.mainHandler.postDelayed(progressUpdater, 100);
        }
    }

    /**
     * Toggles a segment on the current playhead, starting or pausing the video with it.
     */
    private void toggleRecording() {
        if (recording) {
            // The flag is cleared before togglePlayback so its pause branch does not stop the
            // recorder a second time.
            recording = false;
            recordBtn.setImageResource(R.mipmap.record);
            recordManager.stop();
            recordEndMs = player.getCurrentPosition();
            videoScroll.EndFlagView();
            togglePlayback();
        } else {
            // Set first so that togglePlayback, if it starts the video here, mutes it.
            recording = true;
            if (!player.getPlayWhenReady()) {
                togglePlayback();
            } else {
                player.setVolume(0f);
            }
            recordStartMs = player.getCurrentPosition();
            DebugLog.debug("vedio getCurrentPosition==" + recordStartMs);
            // The recorder is started only when more than 200 ms remain, matching the tick's end
            // cutoff; e.g. durationMs 10000 at position 9900 shows a flag but records nothing.
            if (recordStartMs < durationMs - 200) {
                recordBtn.setImageResource(R.mipmap.recording);
                recordManager.start();
            }
            videoScroll.startFlagView(recordStartMs, new VideoRecordScrollView.OnFlagClickListener() {
                @Override
                public void onFlagClick(long positionMs) {
                    selectedRecordStart = positionMs;
                }
            });
        }
    }

    /**
     * Looks up the first stored segment whose start..end range contains the given playhead time,
     * bounds included.
     */
    class RecordPlaybackTask implements Runnable {
        private long startTime;

        public RecordPlaybackTask(long startTime) {
            this.startTime = startTime;
        }

        @Override
        public void run() {
            for (RecordBean recordBean : recordings.values()) {
                if (startTime <= recordBean.end_time && startTime >= recordBean.start_time) {
                    // Overlapping a kept segment while recording is not allowed, so recording is
                    // stopped at this exact time on the UI thread.
                    if (recording) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast("录音不能重叠.");
                                outerActivity().stopRecordingAt(startTime);
                            }
                        });
                    } else {
                        if (voicePlayer == null || !voicePlayer.isPlaying()) {
                            // Starts the segment at the matching offset, e.g. a segment 3000–6000
                            // hit at 4200 starts 1200 ms in.
                            playRecordFile(recordBean.path, (int) (startTime - recordBean.start_time));
                        }
                    }
                    break;
                }
            }
        }

        final VideoRecordActivity outerActivity() {
            return VideoRecordActivity.this;
        }
    }

    /**
     * Ends the segment at the given time, not at the player's current position, then clears the
     * flag so the following togglePlayback only pauses.
     */
    private void stopRecordingAt(long stopMs) {
        recordBtn.setImageResource(R.mipmap.record);
        recordManager.stop();
        recordEndMs = stopMs;
        videoScroll.EndFlagView();
        recording = false;
        togglePlayback();
    }

    /**
     * Seek handler for the scroll strip: pauses like togglePlayback if playing, then moves the
     * player and the clock; e.g. progress 0.25 of 8000 ms seeks to 2000.
     */
    private void seekToTime(int stopMs) {
        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            vedioPre.setVisibility(View.VISIBLE);
            AppApplication.mainHandler.removeCallbacks(progressUpdater);
            if (recording) {
                recordBtn.setImageResource(R.mipmap.record);
                recordManager.stop();
                recordEndMs = player.getCurrentPosition();
                videoScroll.EndFlagView();
                recording = false;
            }
            if (voicePlayer != null && voicePlayer.isPlaying()) {
                voicePlayer.stop();
            }
        }
        vedioIv.setVisibility(View.GONE);
        player.seekTo(stopMs);
        String timeStr = timeFormat.format(new Date(stopMs));
        timeTv.setText(timeStr + "/" + durationText);
    }

    /**
     * Preparation is synchronous, so the seek and start below run on a ready player; any failure
     * shows a toast and leaves that segment silent.
     */
    private void playRecordFile(String audioFilePath, int startPositionMs) {
        try {
            if (voicePlayer != null) {
                voicePlayer.release();
            }
            voicePlayer = new MediaPlayer();
            voicePlayer.reset();
            voicePlayer.setDataSource(audioFilePath);
            voicePlayer.prepare();
            voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    DebugLog.debug("onCompletion= 播放结束");
                }
            });
            voicePlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    DebugLog.debug("onError= 播放出错");
                    return false;
                }
            });
            voicePlayer.seekTo(startPositionMs);
            voicePlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToast("播放异常");
        }
    }

    /**
     * Pauses the video, then shows a new progress dialog that MergeAudioTask updates and closes.
     */
    private void startPreviewMerge() {
        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
        }
        processingDialog = new ProgressDialog(this);
        processingDialog.showWithTitle("正在生成预览视频...");
        ExecutorManager.getInstance().execute(new MergeAudioTask());
    }

    /**
     * Audio track handed to the editor: the lone segment's own file, or the temporary merged file.
     */
    String mergedAudioPath = "";

    class MergeAudioTask implements Runnable {
        @Override
        public void run() {
            // A single segment is used as is; zero or several go through AudioExtractor.mergeAudio
            // into the temporary file.
            if (recordings.size() == 1) {
                for (RecordBean record : recordings.values()) {
                    mergedAudioPath = record.path;
                }
            } else {
                mergedAudioPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/temp_voice_record.mp3";
                DebugLog.debug("音频合成 " + AudioExtractor.mergeAudio(recordings, mergedAudioPath));
            }
            // 0 when keepOriginalAudio is true, which drops the video's own sound from the
            // preview, otherwise 1; the voice track stays at full volume.
            int originalVolume = (keepOriginalAudio ? 0 : 1);
            EpEditor.music(videoPath, mergedAudioPath, previewPath, originalVolume, 1f, new OnEditorListener() {
                @Override
                public void onProgress(float progress) {
                    // Values above 1 are ignored; e.g. 0.37 becomes 37 on the dialog.
                    if (progress <= 1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int currentProgress = (int) (progress * 100);
                                processingDialog.setLimit(currentProgress);
                            }
                        });
                    }
                }

                @Override
                public void onFailure() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DebugLog.debug("添加录音失败");
                            ToastUtil.showShortToast("添加录音失败！");
                            processingDialog.finishAndDismiss();
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DebugLog.debug("添加录音成功" + previewPath);
                            // The preview screen is opened only after the editor reports success;
                            // a failure shows a toast and just closes the dialog.
                            ActivityNavigator.start(VideoRecordActivity.this, VideoPreviewActivity.class);
                            processingDialog.finishAndDismiss();
                        }
                    });
                }
            });
        }
    }

    /**
     * Grabs eight thumbnails and the video size off the main thread, then finishes setup on the UI
     * thread.
     */
    class FrameExtractTask implements Runnable {
        @Override
        public void run() {
            android.media.MediaMetadataRetriever retriever = null;
            try {
                frameBitmaps.clear();
                retriever = new android.media.MediaMetadataRetriever();
                retriever.setDataSource(videoPath);
                String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                videoHeight = TextUtils.isEmpty(height) ? 0 : Integer.parseInt(height);
                videoWidth = TextUtils.isEmpty(width) ? 0 : Integer.parseInt(width);
                int count = 8;
                // Splits the duration into eight equal slices and takes each frame mid-slice, e.g.
                // 8000 ms gives frames at 500, 1500 … 7500 ms.
                int intervalMs = Integer.parseInt(duration) / count;
                int skipFrame = intervalMs / 2;
                for (int idx = 0; idx < count; idx++) {
                    // getFrameAtTime takes microseconds, hence the factor of 1000.
                    long captureTime = skipFrame * 1000L + idx * (long) intervalMs * 1000L;
                    Bitmap bitmap = null;
                    try {
                        bitmap = retriever.getFrameAtTime(captureTime, MediaMetadataRetriever.OPTION_CLOSEST);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bitmap == null) {
                        // A failed grab repeats the previous thumbnail, if any, adding the same
                        // Bitmap object twice.
                        if (!frameBitmaps.isEmpty()) {
                            bitmap = frameBitmaps.get(frameBitmaps.size() - 1);
                            frameBitmaps.add(bitmap);
                        }
                    } else {
                        // Thumbnails are one eighth of each side, e.g. 1920×1080 becomes 240×135;
                        // the full frame is recycled at once to free its memory.
                        Bitmap shrunkBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 8, bitmap.getHeight() / 8, false);
                        bitmap.recycle();
                        bitmap = shrunkBitmap;
                        frameBitmaps.add(bitmap);
                    }
                    int finalIdx = idx; // 捕获 idx 的当前值
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Progress steps of an eighth, rounded down: 12, 25, 37 … 100.
                            int currentProgress = (finalIdx + 1) * 100 / count;
                            processingDialog.setLimit(currentProgress);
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
                    } catch (Exception ignored) {
                    }
                }
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The duration comes from the player, not from the metadata read above;
                        // the strip's seeks map its 0–1 fraction onto this value.
                        durationMs = (int) player.getDuration();
                        durationText = timeFormat.format(new Date(durationMs));
                        timeTv.setText("0:00/" + durationText);
                        videoScroll.initSetting(frameBitmaps, durationMs, new VideoRecordScrollView.OnRecordScrollListener() {
                            @Override
                            public void onProgress(float progress) {
                                seekToTime((int) (progress * durationMs));
                            }
                        });
                        if (processingDialog != null) {
                            processingDialog.finishAndDismiss();
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }
}
