// Stand-in for ExoPlayer 2.9's ExoPlaybackException: only the type the listener names.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
}
