// Stand-in for the immersion-bar library's builder ImmersionBar: statusBarColor(colour) and init()
// colour the status bar; the other switches keep nothing.
package com.gyf.immersionbar;

import android.app.Activity;

public class ImmersionBar {

    private final Activity activity;
    private int colorRes;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar e(boolean on) {
        return this;
    }

    public ImmersionBar d(boolean on) {
        return this;
    }

    public ImmersionBar b(boolean on) {
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public void init() {
        if (colorRes != 0) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
        }
    }
}
