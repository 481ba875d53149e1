// Stand-in for ExoPlayer 2.9's DefaultDataSourceFactory: the stand-in player reads local files itself.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory {
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
