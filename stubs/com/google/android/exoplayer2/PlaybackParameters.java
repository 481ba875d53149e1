// Stand-in for ExoPlayer 2.9's PlaybackParameters: only the type the listener names.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
