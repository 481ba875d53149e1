// Stand-in for ExoPlayer 2.9's SimpleExoPlayer: renders nothing; keeps the source, playWhenReady, a clock-driven position and the file's duration.
package com.google.android.exoplayer2;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private Uri uri;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long duration;
    private long basePosition;
    private long baseTime;
    private float volume = 1f;

    private final Runnable ready = new Runnable() {
        @Override
        public void run() {
            update(STATE_READY);
        }
    };
    private final Runnable ended = new Runnable() {
        @Override
        public void run() {
            basePosition = duration;
            update(STATE_ENDED);
        }
    };

    SimpleExoPlayer() {
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /**
     * A duration is read only from a file-path Uri and otherwise stays 0, where ExoPlayer reports
     * C.TIME_UNSET; the ready state follows on the next main-loop turn without loading any media.
     */
    public void prepare(ExtractorMediaSource mediaSource) {
        uri = mediaSource.getUri();
        duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(uri.getPath());
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (ms != null) duration = Long.parseLong(ms);
            retriever.release();
        } catch (Exception e) {
        }
        basePosition = 0;
        baseTime = SystemClock.elapsedRealtime();
        update(STATE_BUFFERING);
        handler.post(ready);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        basePosition = getCurrentPosition();
        baseTime = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        update(state);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void seekTo(long positionMs) {
        basePosition = Math.max(0, Math.min(positionMs, duration));
        baseTime = SystemClock.elapsedRealtime();
        update(state == STATE_ENDED ? STATE_READY : state);
        for (EventListener listener : listeners) listener.onSeekProcessed();
    }

    /**
     * Position is wall-clock time since the last base point, capped at the duration, not decoded
     * media time.
     */
    public long getCurrentPosition() {
        if (state != STATE_READY || !playWhenReady) return basePosition;
        return Math.min(duration, basePosition + SystemClock.elapsedRealtime() - baseTime);
    }

    public long getDuration() {
        return duration;
    }

    public int getPlaybackState() {
        return state;
    }

    /**
     * The volume is stored but changes nothing, since nothing plays.
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void stop() {
        handler.removeCallbacks(ready);
        update(STATE_IDLE);
    }

    public void release() {
        handler.removeCallbacks(ready);
        handler.removeCallbacks(ended);
        listeners.clear();
        state = STATE_IDLE;
    }

    private void update(int newState) {
        basePosition = getCurrentPosition();
        baseTime = SystemClock.elapsedRealtime();
        state = newState;
        handler.removeCallbacks(ended);
        if (state == STATE_READY && playWhenReady) handler.postDelayed(ended, duration - basePosition);
        for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
    }
}
