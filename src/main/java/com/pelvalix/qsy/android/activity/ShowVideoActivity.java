/*
 * Plays a local video file passed in the launching intent. onCreate sets an immersive status bar,
 * binds the VideoView and calls playVideo, which reads the VoiceBean extra, probes the file's
 * dimensions to request an orientation, attaches a MediaController and starts playback. Playback
 * errors stop the video without a dialog.
 */
package com.pelvalix.qsy.android.activity;

import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.base.BaseActivity;
import com.pelvalix.qsy.android.model.bean.VoiceBean;
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.util.ServiceHelper;

import java.io.File;

public class ShowVideoActivity extends BaseActivity {

    @Bind(R.id.videoView)
    VideoView videoView;

    private VoiceBean voice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setImmersiveStatusBar(this);
        setContentView(R.layout.activity_show_video);
        ButterKnife.bind(this);
        playVideo();
    }

    protected void playVideo() {
        // Expects a VoiceBean under the "data" extra; its filePath is used both for the dimension
        // probe and as the playback Uri.
        voice = (VoiceBean) getIntent().getSerializableExtra("data");
        String path = voice.filePath;
        adjustOrientation(path);

        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.fromFile(new File(voice.filePath)));
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                videoView.stopPlayback();
                // Returning true marks the error as handled, so VideoView shows no error dialog
                // and does not call a completion listener; playback is stopped instead.
                return true;
            }
        });
        videoView.start();
        DebugLog.debug(voice.filePath + "");
    }

    /**
     * Reads the video's width and height from its metadata to decide the orientation; any failure
     * is printed and skipped, so playback proceeds regardless.
     */
    private void adjustOrientation(String path) {
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            // Missing metadata counts as 0, e.g. width "1920" with no height gives 1920 by 0,
            // which takes the else branch.
            int height = TextUtils.isEmpty(heightStr) ? 0 : Integer.parseInt(heightStr);
            int width = TextUtils.isEmpty(widthStr) ? 0 : Integer.parseInt(widthStr);
            // Landscape means a positive height below the width, e.g. 1920 by 1080; both branches
            // request SCREEN_ORIENTATION_UNSPECIFIED.
            if (height > 0 && width > height) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Release happens in finally, so the retriever is freed even when setDataSource or
            // parsing throws; errors raised by release itself are ignored.
            try {
                if (retriever != null) {
                    retriever.release();
                }
            } catch (Exception err) {
            }
        }
    }
}
