// Stand-in for Tencent XG push's manager, which can't be had here: there is no push service to tell.
package com.tencent.android.tpush;

import android.app.Activity;

public class XGPushManager {

    public static void onActivityStoped(Activity activity) {
    }
}
