/*
 * Lets the user record an MP3 clip, load it into a MediaPlayer and choose which part of it plays
 * against the video. A tap on ok starts or stops RecordManager, and the finished file comes back
 * through setMp3Path. That method prepares a player on an ExecutorManager thread and posts the
 * swap and a full-clip selection to the UI thread. The scroll view's callbacks then set the empty
 * lead-in and the start/end window, onPlay starts or pauses the audio from the video position, and
 * confirm hands that window to the RecordEditListener.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.pelvalix.qsy.android.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.qsy.android.activity.VideoEditActivity;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.model.bean.AudioBusBean;
import com.pelvalix.qsy.android.task.ExecutorManager;
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.util.EventBusUtil;
import com.pelvalix.qsy.android.util.FileUtils;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Panel for recording an audio clip and picking its window against the video timeline; audio
 * playback follows the video position reported through onPlay.
 */
public class VideoEditRecordView extends SimpleLinearLayout {

    @Bind(R.id.videoScroll)
    public VideoMusicScrollView videoScroll;
    @Bind(R.id.time)
    public TextView time;
    /**
     * Replaced only through swapPlayer, which always runs from a posted runnable, so the UI thread
     * sees one current player at a time.
     */
    public MediaPlayer mPlayer;

    /**
     * Emptied by clear, cancel or a failed load; onPlay, seekTo and confirm act only while it is
     * non-empty.
     */
    private String select_path;
    private VideoEditActivity activity;
    private RecordEditListener listener;
    /**
     * Selectable window length in the same milliseconds as MediaPlayer durations; set by
     * setTextScrollView and used to scale both pro and the slider offset.
     */
    private int max_time = 0;

    private SimpleDateFormat format = new SimpleDateFormat("mm:ss");

    private VideoView videoView;

    private final RecordManager recordManager = RecordManager.getInstance();
    /**
     * Toggled by the ok button so the same button alternately starts and stops RecordManager.
     */
    private boolean recording = false;

    public VideoEditRecordView(Context context) {
        super(context);
    }

    public VideoEditRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void init() {
    }

    @Override
    protected void initViews() {
        super.initViews();
        contentView = LinearLayout.inflate(mContext, R.layout.view_video_edit_record, this);
        ButterKnife.bind(this);
        // The hosting context has to be a VideoEditActivity, or this cast throws.
        activity = (VideoEditActivity) mContext;
        init();
    }

    //音频播放线程
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //结束时间来暂停播放
            if (mPlayer != null && mPlayer.isPlaying() && mPlayer.getCurrentPosition() <= mp3_end_t) {
                // Polls every 500 ms while the audio plays and has not passed mp3_end_t; once it
                // has, or playback stopped, the chain ends and a still-playing player is paused.
                AppApplication.mainHandler.postDelayed(this, 500);
            } else {
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.pause();
                }
            }
        }
    };
    //播放器播放音频
    private void playVoice() {
        // Drops any pending poll so it cannot act on the player that is about to be replaced.
        AppApplication.mainHandler.removeCallbacks(runnable);
        MediaPlayer player = null;
        try {
            // The new player is prepared here and only handed to mPlayer on the UI thread, where the
            // previous player is released.
            player = new MediaPlayer();
            player.reset();
            player.setDataSource(select_path);
            // prepare blocks until the file is ready; it runs on the executor thread through
            // PlayTask, not on the UI thread.
            player.prepare();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    DebugLog.debug("onCompletion= 播放结束");
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    DebugLog.debug("onError= 播放出错");
                    return false;
                }
            });

            // Duration in milliseconds; it becomes the initial end of the selection below.
            mp3_totalTime = player.getDuration();
            player.seekTo(0);

            final MediaPlayer prepared = player;
            //进入后马上获取一次，对筛选框初始化
            post(new Runnable() {
                @Override
                public void run() {
                    // Releases the previous player before the new one takes over.
                    swapPlayer(prepared);
                    mp3_start_t = 0;
                    mp3_end_t = mp3_totalTime;

                    // The selection starts as the whole clip. For example, a 6000 ms clip with
                    // max_time 15000 gives pro 6000*100/15000 = 40, and any clip longer than
                    // max_time gives 100.
                    int pressure = mp3_end_t - mp3_start_t;
                    //如果音频小于最大选取时长
                    pro = pressure <= max_time ? pressure * 100 / max_time : 100;
                     videoScroll.setSeekBarPressure(pro, mp3_start_t, mp3_end_t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // The half-built player is released here, and the posted runnable then drops the
            // current player and empties the path, so playback calls ignore the failed file.
            if (player != null) {
                player.release();
            }
            post(new Runnable() {
                @Override
                public void run() {
                    swapPlayer(null);
                    select_path = "";
                }
            });
        }
    }

    private void swapPlayer(MediaPlayer next) {
        MediaPlayer old = mPlayer;
        mPlayer = next;
        if (old != null) {
            if (old.isPlaying()) {
                old.stop();
            }
            old.release();
        }
    }

    /**
     * Runs playVoice off the UI thread, then closes the progress dialog that setMp3Path opened.
     * The dismiss is posted after playVoice's own runnable, so it runs once the player swap is
     * done.
     */
    class PlayTask implements Runnable {
        public PlayTask() {
        }

        @Override
        public void run() {
            playVoice();
            post(new Runnable() {
                @Override
                public void run() {
                    activity.dismissDialog();
                }
            });
        }
    }

    private int pro;
    private int mp3_totalTime;
    private int mp3_start_t;
    private int mp3_end_t;
    private int mp3_emptyTime;
    /**
     * Maps a video time to an audio time. For example, allTime 5000, mp3_emptyTime 2000 and
     * mp3_start_t 1000 give 4000; the audio starts if that lies in [mp3_start_t, mp3_end_t) and
     * pauses otherwise.
     */
    public void onPlay(int allTime) {
        int progress_videoplay = allTime - mp3_emptyTime + mp3_start_t;

        //如果视频播放时间在mp3选择区域，开始播放mp3
        if (progress_videoplay >= mp3_start_t && progress_videoplay < mp3_end_t && !TextUtils.isEmpty(select_path)) {

            if (mPlayer != null && !mPlayer.isPlaying()) {
                mPlayer.start();
                DebugLog.debug("onPlay==start");
            }
        } else {
            if (mPlayer != null && mPlayer.isPlaying()) {
                mPlayer.pause();
                DebugLog.debug("onPlay==pause");
            }
        }

    }

    /**
     * The position is in the audio's own milliseconds, as computed in onProgress.
     */
    public void seekTo(int position){
        if (mPlayer != null && !TextUtils.isEmpty(select_path)){
            mPlayer.seekTo(position);
        }
    }


    @OnClick({R.id.ok, R.id.clear, R.id.cancel, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // Only after the dialog is confirmed does it notify the listener, hide the
                // selection, stop the poll, empty the path and pause; the current player is kept,
                // not released.
                new deleteDialog(mContext, "是否退出录音编辑?").setConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (listener != null) {
                            listener.onCancel();
                        }
                        setClear();
                        try {
                            if(mPlayer != null) {
                                AppApplication.mainHandler.removeCallbacks(runnable);
                                select_path = "";
                                if(mPlayer.isPlaying()){
                                    mPlayer.pause();
                                }
                            }
                        }catch (Exception e){

                        }
                    }
                });
                break;
            case R.id.clear:
                // Same reset as cancel but without asking and without telling the listener.
                setClear();
                try {
                    if(mPlayer != null) {
                        AppApplication.mainHandler.removeCallbacks(runnable);
                        select_path = "";
                        if(mPlayer.isPlaying()){
                            mPlayer.pause();
                        }
                    }
                }catch (Exception e){

                }
                break;
            // First tap starts the recorder, the second stops it; the recorded file reaches this
            // panel as event 123, the way VideoEditActivity.onEvent hands it to setMp3Path.
            case R.id.ok:
                if (recording) {
                    recording = false;
                    recordManager.stop();
                } else {
                    recording = true;
                    // Format, directory and result listener are set again before every start; the
                    // result arrives as an AudioBusBean with code 123.
                    recordManager.changeFormat(RecordConfig.RecordFormat.MP3);
                    recordManager.init(AppApplication.getInstance(), false);
                    recordManager.changeRecordDir(FileUtils.appDir);
                    recordManager.setRecordResultListener(new RecordResultListener() {
                        @Override
                        public void onResult(File result) {
                            EventBusUtil.post(new AudioBusBean(123, result.getPath()));
                        }
                    });
                    recordManager.start();
                }
                break;
            case R.id.confirm:
                // Saves only when a clip is loaded; the speed passed is always 1.0.
                if (listener != null && !TextUtils.isEmpty(select_path)) {
                    listener.onSave(select_path, mp3_emptyTime, mp3_start_t, mp3_end_t, 1.0f);
                }
                break;
        }
    }

    /**
     * Shows a loading dialog that PlayTask dismisses after the file is prepared on an executor
     * thread.
     */
    public void setMp3Path(String path) {
        select_path = path;
        DebugLog.debug("setMp3Path==" + path);
        activity.showProgress("加载中...");
        ExecutorManager.getInstance().execute(new PlayTask());
    }

    /**
     * Call before loading audio, since max_time set here scales the selection in playVoice and the
     * offset in onProgress.
     */
    public void setTextScrollView(List<Bitmap> list, int max_time, VideoView videoView) {
        this.videoView = videoView;
        this.max_time = max_time;
        videoScroll.initSetting(list, max_time, new VideoMusicScrollView.OnMusicScrollListener() {
            @Override
            public void onProgress(float offset) {
                if (isShown() && listener != null) {
                    //offset数值例如为0.25，代表滑块移动至1/4位置
                    listener.onSeek(offset);
                    // Converts the slider fraction to an audio position. For example, offset 0.25
                    // with max_time 20000 gives 5000; minus mp3_emptyTime 1000 plus mp3_start_t
                    // 2000 gives 6000 ms.
                    int progress_video = (int) (offset * VideoEditRecordView.this.max_time - mp3_emptyTime) + mp3_start_t;
                    //音频跳到对应位置并暂停
                    if (mPlayer != null){
                        seekTo(progress_video);
                        if (mPlayer.isPlaying()) {
                            mPlayer.pause();
                        }
                    }
                }
            }

            @Override
            public void onSeekPressure(int empty, int total, int start_t, int end_t) {
                // The scroll view reports the lead-in and window here; onPlay and onProgress read
                // these values. The total argument is not kept.
                mp3_emptyTime = empty;
                mp3_start_t = start_t;
                mp3_end_t = end_t;
            }
        });
    }

    public void setListerner(RecordEditListener listener) {
        this.listener = listener;
    }

    /**
     * Hides the selection only; the path and player are handled by the callers.
     */
    public void setClear() {
        videoScroll.setSeekBarVisiable(View.INVISIBLE);
    }

    /**
     * onSave receives times in milliseconds and a speed factor.
     */
    public interface RecordEditListener {
        void onSeek(float offset);

        void onSave(String voicePath, int emptyTime, int startTime, int endTime, float speed);

        void onCancel();
    }
}
