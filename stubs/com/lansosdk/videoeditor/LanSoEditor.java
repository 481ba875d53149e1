// Stand-in for the lansosdk initialiser, which can't be had here: checks that Debian's ffmpeg, which does the work, is present.
package com.lansosdk.videoeditor;

import android.content.Context;

import java.io.File;

public class LanSoEditor {
    public static void initSDK(Context context, String key) {
        if (!new File(VideoEditor.FFMPEG).canExecute() || !new File(MediaInfo.FFPROBE).canExecute()) {
            throw new IllegalStateException("ffmpeg/ffprobe not found in /usr/bin");
        }
    }
}
