/*
 * Lets the user pick an audio file, trim it to a start and end, set its volume and place it under
 * a video's timeline, then hands the result to an EditListener through onSave. setMp3Path loads
 * the file on a background executor through LoadMp3Task, which calls playVoice(false) to preview
 * the whole file and show the trimming bar. Mp3Done copies that preview range and volume into the
 * saved fields and, through Mp3Cancel, reloads the saved file in edit mode. onPlay takes a video
 * time and starts or pauses the shared MediaPlayer depending on whether that time falls inside the
 * placed clip. The scroll view reports timeline drags back through onProgress and onSeekPressure,
 * which update the offset and range used by onPlay and seekTo.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.pelvalix.qsy.android.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.qsy.android.activity.AudioExplorerActivity;
import com.pelvalix.qsy.android.activity.VideoEditActivity;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.task.ExecutorManager;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.util.TimeUtil;
import com.pelvalix.qsy.android.util.ToastUtil;

import java.io.File;
import java.util.List;

public class VideoEditMusicView extends SimpleLinearLayout {
    private VideoEditActivity activity;

    @Bind(R.id.videoScroll)
    public VideoMusicScrollView videoScroll;
    private int max_time = 0;
    @Bind(R.id.time)
    public TextView time;
    @Bind(R.id.mp3Layout)
    LinearLayout mp3Layout;
    @Bind(R.id.mp3SeekBar)
    SeekMusicPressure mp3SeekBar;
    @Bind(R.id.mp3SeekBar2)
    SeekBar mp3SeekBar2;
    @Bind(R.id.mp3_num)
    TextView mp3Num;
    @Bind(R.id.mp3_end)
    TextView mp3End;
    @Bind(R.id.mp3_name)
    TextView mp3Name;
    private EditListener listener;
    /**
     * start_t and end_t hold the range picked on the preview bar; they become the placed clip only
     * when Mp3Done copies them into mp3_start_t and mp3_end_t, and runnable compares preview
     * playback against end_t.
     */
    private int start_t = 0, end_t = 10;         //mp3选择滚动的控制毫秒数
    public MediaPlayer mPlayer;
    /**
     * True when mPlayer holds the saved selection (select_path), false while previewing a freshly
     * loaded mp3_path; playVoice sets it and seekTo branches on it.
     */
    public boolean isEdit = false;
    private String mp3_path;           //原来MP3路径
    private String select_path;        //选取声音的路径
    private int mp3_start_t;           //开始控制毫秒数
    private int mp3_end_t;             //结束控制毫秒数
    private int max_mp3_time;          //原MP3的总毫秒数
    private int mp3_emptyTime;         //空隙时间
    private int mp3_totalTime;//已编辑MP3 总时长
    private int video_w, video_h;
    private String mp3_name;
    /**
     * mp3_volume follows the volume bar live and is applied to mPlayer at once, while
     * select_volume changes only in Mp3Done and is the value passed to onSave and reapplied when
     * the saved clip is reloaded.
     */
    private float mp3_volume;//mp3 调整音量大小
    private float select_volume;//mp3 已保存的调整后音量大小
    private int pro;
    private VideoView videoView;

    public VideoEditMusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEditMusicView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        super.initViews();
        contentView = LinearLayout.inflate(mContext, R.layout.cell_videoedeit_music, this);
        ButterKnife.bind(this);
        // The cast requires this view to sit inside a VideoEditActivity; its showProgress and
        // dismissDialog bracket the background load started in setMp3Path.
        activity = (VideoEditActivity) mContext;
        init();
        mp3Name.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void init() {
        mp3SeekBar.setOnSeekBarListener(new SeekMusicPressure.OnRangeValueListener() {
            @Override
            public void onSelectionValid(boolean pressFlag) {
            }

            @Override
            public void onRangeChanged(int startPresent, int endPresent) {
                start_t = startPresent;
                end_t = endPresent;
            }
        });
        mp3SeekBar.setOnSeekBarChangeListener(new SeekMusicPressure.OnTouchStateListener() {
            @Override
            public void onStartTrackingTouch() {
            }

            @Override
            public void onStopTrackingTouch() {
                // When the user lets go of the range bar, the player jumps to the new start so the
                // preview resumes from the chosen beginning.
                seekTo(start_t);
            }
        });
        mp3SeekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mp3Num.setText(progress + "%");
                // Progress is a percent, so 75 becomes a volume of 0.75 on both channels.
                mp3_volume = progress / 100f;
                if(mPlayer!=null){
                    mPlayer.setVolume(mp3_volume, mp3_volume);
                }
                DebugLog.debug("Volume==" + mp3_volume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mp3Name.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.start(mContext, AudioExplorerActivity.class);
            }
        });
    }

    public void setTextScrollView(List<Bitmap> dateList, int max_time, VideoView videoView) {
        this.videoView = videoView;
        this.max_time = max_time;
        videoScroll.initSetting(dateList, max_time, new VideoMusicScrollView.OnMusicScrollListener() {
            @Override
            public void onProgress(float time) {
                if (isShown()) {
                    if (listener != null) {
                        listener.onScroll(time);
                            // The timeline position becomes an audio position: time times max_time
                            // gives video milliseconds, the silent lead-in mp3_emptyTime is
                            // removed and the clip start added, so time 0.5, max_time 10000,
                            // emptyTime 2000 and start 3000 seek to 6000. Scrolling also pauses
                            // the audio so it does not run ahead of a paused video.
                            int soundTime = (int) ((time * VideoEditMusicView.this.max_time) - mp3_emptyTime) + mp3_start_t;
                        if(mPlayer != null) {
                            seekTo(soundTime);
                            if(mPlayer.isPlaying())
                                mPlayer.pause();
                        }
                    }
                }
            }

            @Override
            public void onSeekPressure(int emptyTime,
                                       int music_totalTime, int music_startT,
                                       int music_endT) {
                // Dragging the placed clip on the timeline changes its lead-in and range;
                // music_totalTime is not kept.
                mp3_emptyTime = emptyTime;
                mp3_start_t = music_startT;
                mp3_end_t = music_endT;
            }
        });
    }

    public void seekTo(int time) {
        // In edit mode a seek happens only once a selection is saved; outside edit mode mPlayer is
        // used directly.
        if (isEdit) {
            if (mPlayer != null && !TextUtils.isEmpty(select_path))
                mPlayer.seekTo(time);
        }else
        {
            mPlayer.seekTo(time);
        }
    }

    @OnClick({R.id.back, R.id.ok, R.id.delete, R.id.video_type_mp3, R.id.mp3Cancel, R.id.mp3Done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opening the picker pauses both the video and the preview so nothing plays behind it;
            // any exception from either is ignored.
            case R.id.back://本地MP3
                ActivityNavigator.start(mContext, AudioExplorerActivity.class);
                try{
                    if(videoView.isPlaying())
                        videoView.pause();
                    if(mPlayer != null && mPlayer.isPlaying())
                        mPlayer.pause();
                }catch(Exception e){}
                break;
            case R.id.delete://取消
                // Clearing happens only after confirmation: listener.onCancel runs first, then the
                // timeline bar is hidden, the end-of-range check is cancelled and select_path is
                // emptied so later onPlay calls pause and saving does nothing. The player is
                // paused, not released.
                new deleteDialog(mContext, "是否退出音乐编辑?").setListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (listener != null)
                            listener.onCancel();
                        setClear();
                        try {                     //关闭音乐播放
                            if (mPlayer != null) {
                                AppApplication.mainHandler.removeCallbacks(runnable);
                                select_path = "";
                                if (mPlayer.isPlaying()) {
                                    mPlayer.pause();
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });
                break;
            case R.id.ok://清除音乐
                // Same clearing as a confirmed delete, but with no dialog and no listener.onCancel
                // call.
                setClear();
                try {                     //关闭音乐播放
                    if (mPlayer != null) {
                        AppApplication.mainHandler.removeCallbacks(runnable);
                        select_path = "";
                        if (mPlayer.isPlaying()) {
                            mPlayer.pause();
                        }
                    }
                } catch (Exception e) {

                }
                break;
            case R.id.video_type_mp3://保存
                if (listener != null) {
                    if (TextUtils.isEmpty(select_path)) //没选择音乐时不能保存
                        return;
                    // select_volume is sent rather than mp3_volume, so a volume change not
                    // confirmed with Mp3Done is not saved.
                    listener.onSave(select_path, mp3_emptyTime, mp3_start_t,
                            mp3_end_t, select_volume);
                }
                break;
            case R.id.mp3Cancel://mp3选择取消
                Mp3Cancel();
                break;
            case R.id.mp3Done://mp3选择条保存
                Mp3Done();
                break;
        }
    }

    /**
     * Hides the trimming bar and stops the preview; if a clip was saved earlier it is reloaded in
     * edit mode, so mPlayer again points at select_path at its start rather than at the discarded
     * preview. That reload, including its prepare, runs on the calling thread.
     */
    private void Mp3Cancel() {
        mp3Layout.setVisibility(View.GONE);
        AppApplication.mainHandler.removeCallbacks(runnable);
		if (mPlayer!=null && mPlayer.isPlaying()) {
			mPlayer.pause();
		}
        if (!TextUtils.isEmpty(select_path))
            playVoice(true);
    }

    private void Mp3Done() {
        select_path = mp3_path;
        mp3_start_t = start_t;
        mp3_end_t = end_t;
        mp3_totalTime = max_mp3_time;
        select_volume = mp3_volume;
        // pro is the share of the video the clip covers, capped at 100: a 5000 ms range on a 10000
        // ms video gives 50, and a range longer than the video gives 100.
        pro = (end_t - start_t) > max_time ? 100 : 100 * (end_t - start_t) / max_time;
        videoScroll.setSeekBarPressure(pro, mp3_start_t, mp3_end_t);
        Mp3Cancel();
    }
      // 播放到选取的结束位置时暂停
      Runnable runnable=new Runnable() {
          // Checks every 500 ms while the preview plays at or before end_t and pauses once it
          // passes; it stops rescheduling as soon as the player is not playing, so each preview
          // needs it posted again.
          @Override
          public void run() {
              if(mPlayer!=null&& mPlayer.isPlaying()&&mPlayer.getCurrentPosition()<=end_t){
                  AppApplication. mainHandler.postDelayed(this,500);
              }
              else {
                  if(mPlayer!=null&&mPlayer.isPlaying()){
                      mPlayer.pause();
                  }
              }
          }
      };
    /**
     * Runs on the ExecutorManager thread so the blocking prepare in playVoice stays off the UI
     * thread; the progress dialog is dismissed through post once playVoice returns, including when
     * it caught a load error.
     */
    class LoadMp3Task implements Runnable {
        public LoadMp3Task() {

        }
        @Override
        public void run() {
            File file = new File(mp3_path);
            mp3_name = file.getName();
            playVoice(false);
            post(new Runnable() {
                @Override
                public void run() {
                    activity.dismissDialog();
                }
            });
        }
    }

    /**
     * Cancels runnable first so it never polls a released player, then releases any previous
     * player and builds a new one. With isEdit false it plays mp3_path from 0 over its full length
     * and shows the trimming bar; with isEdit true it loads select_path at the saved volume and
     * parks it at mp3_start_t without starting, leaving start to onPlay.
     */
    private void playVoice(final boolean isEdit) {
        this.isEdit = isEdit;
        AppApplication. mainHandler.removeCallbacks(runnable);
        try {                     //关闭音乐播放
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                mPlayer.release();
            }
            mPlayer = new MediaPlayer();
            mPlayer.reset();
            String path = this.isEdit ? select_path : mp3_path;
            mPlayer.setDataSource(path);
            mPlayer.prepare();
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    DebugLog.debug("onCompletion= 播放结束");
                }
            });
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    DebugLog.debug("onError= 播放出错");
                    return false;
                }
            });
            if (this.isEdit)
                mPlayer.setVolume(select_volume, select_volume);//当前音量
            if (!this.isEdit)
                mPlayer.start();
            max_mp3_time = mPlayer.getDuration();
            // The bar updates are posted because this method may be running on the loader thread.
            if (!this.isEdit) post(new Runnable() {
                @Override
                public void run() {  //选取MP3控制条
                    mp3Layout.setVisibility(View.VISIBLE);
                    //选取MP3控制条
                    mp3SeekBar2.setProgress(100);
                    mp3SeekBar.setMaxTime(max_mp3_time);
                    mp3End.setText(TimeUtil.format(max_mp3_time));
                    mp3SeekBar.setProgressHigh(100);
                    mp3Name.setText(mp3_name);//本地MP3名称
                }
            });
            if (this.isEdit) mPlayer.seekTo(mp3_start_t);
            else  {
                end_t = max_mp3_time;                //默认结束时间
                start_t = 0;                         //默认开始时间
                mPlayer.seekTo(0);
            }
        } catch (Exception e) {
            // On any failure the half-built player is released and set to null so the null checks
            // elsewhere treat it as absent, and a toast reports the failure.
            e.printStackTrace();
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
            ToastUtil.postToast("音频加载失败");
        }
        // The end-of-range check starts 100 ms later, and only for the preview.
        if(!this.isEdit)
        AppApplication. mainHandler.postDelayed(runnable,100 );

    }

    public void onPlay(int time) {
        // Maps video time to audio time: with emptyTime 2000, start 3000 and end 8000, a video
        // time of 4000 gives 5000 and plays, 1000 gives 2000 and pauses, and 7000 gives 8000 and
        // pauses because the end is exclusive. Inside the range the player starts only if not
        // already playing, so repeated calls leave it running.
        int mrender_time = time - mp3_emptyTime;
        int newTime = mrender_time + mp3_start_t;
        if (newTime<mp3_start_t||newTime>=mp3_end_t||TextUtils.isEmpty(select_path))
        {
            if (mPlayer != null && mPlayer.isPlaying()) {
                mPlayer.pause();
                DebugLog.debug("onPlay==pause");
            }
            return;
        }            //结束播放
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
            DebugLog.debug("onPlay==start");
        }
    }

    public void setClear() {
        videoScroll.setSeekBarVisiable(View.INVISIBLE);
    }

    public void setListerner(EditListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the path, shows the progress dialog and hands loading to the executor; the preview
     * itself starts from LoadMp3Task.
     */
    public void setMp3Path(String path) {
        this.mp3_path = path;
        DebugLog.debug("setMp3Path==" + path);
        activity.showProgress("加载中...");
        ExecutorManager.getInstance().execute( new LoadMp3Task());
    }

    /**
     * Callbacks to the host: onScroll for each timeline move while this view is shown, onSave with
     * the placed clip, and onCancel after a confirmed delete.
     */
    public interface EditListener {
        void onCancel();

        void onSave(String path, int emptyTime, int startTime, int endTime,
                    float volume);

        void onScroll(float time);
    }
}
