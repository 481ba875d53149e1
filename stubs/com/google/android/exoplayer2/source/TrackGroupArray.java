// Stand-in for ExoPlayer 2.9's TrackGroupArray: only the type the listener names.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
