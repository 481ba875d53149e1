// Stand-in for the lansosdk encoder-switch callback, which can't be had here: told when the editor falls back to software encoding.
package com.lansosdk.videoeditor;

public interface onVideoEditorEncodeChangedListener {
    void onChanged(VideoEditor v, boolean isHardCodec);
}
