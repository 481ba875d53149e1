// Stand-in for ExoPlayer 2.9's Timeline: only the type the listener names.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
