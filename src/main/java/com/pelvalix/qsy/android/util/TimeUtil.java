package com.pelvalix.qsy.android.util;

import java.util.Locale;

/** Formats a length in milliseconds as minutes and seconds, "mm:ss", free of the time zone. */
public class TimeUtil {

    public static String format(long ms) {
        long totalSeconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }
}
