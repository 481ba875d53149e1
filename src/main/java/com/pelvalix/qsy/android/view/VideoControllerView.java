/*
 * A control bar for a SimpleExoPlayer with a play/pause button, elapsed and total time labels, and
 * a seek bar measured in milliseconds. initSettings stores the player, waits for the first READY
 * state to read the duration into max, and starts the UI. After that, a self-reposting runnable
 * polls the position every 100 ms while playWhenReady is set, and a second runnable hides the bar
 * three seconds after it is shown. Tapping the view toggles the bar, and releasing the seek bar
 * seeks the player. initSettings must run before play or any seek, because both use exoPlayer.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.pelvalix.qsy.android.R;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class VideoControllerView extends SimpleLinearLayout
{

    /**
     * "mm:ss" uses UTC, and minutes wrap after 59, so long videos show an
     * hour-less time.
     */
    private SimpleDateFormat format = new SimpleDateFormat("mm:ss");
    {
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * Duration in ms, or 0 while unknown. It bounds both the seek bar and the position poller.
     */
    private int max = 0;
    private SimpleExoPlayer exoPlayer;

    @Bind(R.id.vedio_pre)
    ImageView vedioPre;
    @Bind(R.id.left_tv)
    TextView leftTv;
    @Bind(R.id.seekBar)
    SeekBar seekBar;
    @Bind(R.id.right_tv)
    TextView rightTv;
    @Bind(R.id.controller_layout)
    RelativeLayout controllerLayout;

    public VideoControllerView(Context context)
    {
        super(context);
    }

    public VideoControllerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void initSettings(final SimpleExoPlayer player)
    {
        this.exoPlayer = player;
        player.addListener(new Player.EventListener()
        {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason)
            {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections)
            {

            }

            @Override
            public void onLoadingChanged(boolean isLoading)
            {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
            {

                // The max == 0 check means the duration is read only once, so later READY states
                // after seeks do not change it. The seek bar maximum becomes that duration in ms,
                // so progress and player positions share units. A 95,000 ms clip, for example,
                // shows '01:35'.
                if (playbackState == Player.STATE_READY && max == 0)
                {
                    max = (int) player.getDuration();
                    seekBar.setMax(max);
                    rightTv.setText(format.format(new Date(max)));
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode)
            {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled)
            {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error)
            {

            }

            @Override
            public void onPositionDiscontinuity(int reason)
            {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters)
            {

            }

            @Override
            public void onSeekProcessed()
            {

            }
        });
        // Starts the poller and shows the pause icon at once. The poller only advances the UI
        // while playWhenReady is true.
        playStart();
    }

    @Override
    protected void initViews()
    {
        super.initViews();
        contentView = LinearLayout.inflate(mContext, R.layout.video_controller_view, this);
        ButterKnife.bind(this);


        // A tap anywhere on this view that no child consumes toggles the control bar.
        this.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                showVedioControllerView();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                // Seeking only on release issues one seek per drag instead of one per progress
                // tick. The progress is already in ms because setMax used the duration.
                changeProgress(seekBar.getProgress());
            }
        });
    }

    private void changeProgress(int progress)
    {

        // exoPlayer is null until initSettings has run.
        exoPlayer.seekTo(progress);
    }

    public void play()
    {
        // Flips playWhenReady and switches the icon, the poller and the auto-hide to match the new
        // state.
        if (exoPlayer.getPlayWhenReady())
        {
            exoPlayer.setPlayWhenReady(false);
            playPause();
        } else
        {
            exoPlayer.setPlayWhenReady(true);
            playStart();
        }
    }


    /**
     * Runs every 100 ms while playing, updating the time label and the seek bar. Once the position
     * reaches max it stops, rewinds to 0 and shows the paused UI.
     */
    Runnable runnable = new Runnable()
    {
        @Override
        public void run()
        {
            long position = exoPlayer.getCurrentPosition();
            boolean isPlaying = exoPlayer.getPlayWhenReady();

            // Position 0 stays on the polling branch even while max is still 0 before the duration
            // arrives. Once the position reaches max, for example 95,000 of 95,000, the else
            // branch resets the player.
            if (position < max || position == 0)
            {
                // When paused the poller stops without reposting itself; playStart is what
                // restarts it.
                if (isPlaying)
                {
                    leftTv.setText(format.format(new Date(position)));
                    seekBar.setProgress((int) position);
                    postDelayed(this, 100);
                }

            } else
            {
                if (isPlaying)
                {
                    exoPlayer.setPlayWhenReady(false);

                }
                // Rewinds both the bar and the player to 0 and shows the paused state. playPause
                // also removes any pending post of this runnable.
                seekBar.setProgress(0);
                changeProgress(0);
                playPause();
                leftTv.setText("00:00");
            }
        }
    };

    /**
     * Shows the play icon, stops the poller, and keeps the bar visible by cancelling any pending
     * auto-hide.
     */
    public void playPause()
    {
        vedioPre.setImageResource(R.mipmap.videkpre);
        removeCallbacks(runnable);
        controllerLayout.setVisibility(VISIBLE);
        removeCallbacks(hideControllerRunnable);
    }

    /**
     * Shows the pause icon and starts polling after 100 ms. The auto-hide is removed before being
     * reposted, so only one three-second hide is pending.
     */
    public void playStart()
    {
        vedioPre.setImageResource(R.mipmap.videkstop);
        postDelayed(runnable, 100);
        controllerLayout.setVisibility(VISIBLE);
        removeCallbacks(hideControllerRunnable);
        postDelayed(hideControllerRunnable, 3000);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus)
    {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing focus cancels both runnables so they stop posting while the window is in the
        // background. Regaining focus does not restart them here.
        if (hasWindowFocus == false)
        {
            removeCallbacks(runnable);
            removeCallbacks(hideControllerRunnable);
        }
    }

    Runnable hideControllerRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            controllerLayout.setVisibility(GONE);
        }
    };

    @OnClick({R.id.vedio_pre})
    public void onViewClicked(View view)
    {
        // Only the play button id is handled; any other id falls through without effect.
        switch (view.getId())
        {
            case R.id.btn_video_pre:
                play();
                break;
        }
    }

    /**
     * 显示或隐藏控制栏，显示后三秒自动隐藏。
     */
    private void showVedioControllerView()
    {
        if (controllerLayout.getVisibility() == VISIBLE)
        {
            // Hiding leaves a pending auto-hide posted; when it runs it only sets GONE again.
            controllerLayout.setVisibility(GONE);
        } else
        {
            controllerLayout.setVisibility(VISIBLE);
            removeCallbacks(hideControllerRunnable);
            postDelayed(hideControllerRunnable, 3000);
        }
    }
}
