// Stand-in for the immersion-bar library's builder (its obfuscated class g), which can't be had under
// this name: a(colour) and k() colour the status bar; the other switches keep nothing.
package com.gyf.immersionbar;

import android.app.Activity;

public class g {

    private final Activity activity;
    private int colorRes;

    private g(Activity activity) {
        this.activity = activity;
    }

    public static g b(Activity activity) {
        return new g(activity);
    }

    public g e(boolean on) {
        return this;
    }

    public g d(boolean on) {
        return this;
    }

    public g b(boolean on) {
        return this;
    }

    public g a(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public void k() {
        if (colorRes != 0) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
        }
    }
}
