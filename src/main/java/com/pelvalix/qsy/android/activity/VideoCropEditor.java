package com.pelvalix.qsy.android.activity;

/** Crop editor for VideoSizeActivity: the H.264 encoder takes only even sizes, so the crop is rounded down to them. */
public class VideoCropEditor extends VideoEditCommands {

    @Override
    public boolean cropVideo(String videoSrc, String destPath, int width, int height, int locationX, int locationY) {
        return super.cropVideo(videoSrc, destPath, width & ~1, height & ~1, locationX, locationY);
    }
}
