// Stand-in for the lansosdk progress callback, which can't be had here: percent of the running ffmpeg job, on the main thread.
package com.lansosdk.videoeditor;

public interface onVideoEditorProgressListener {
    void onProgress(VideoEditor v, int percent);
}
