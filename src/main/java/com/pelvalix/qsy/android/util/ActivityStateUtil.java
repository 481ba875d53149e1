/*
 * Reports whether a Context still backs a live Activity, looking through one ContextWrapper layer
 * to reach it.
 */
package com.pelvalix.qsy.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityStateUtil {

    /**
     * @param context
     * @return true if context is alive.
     */
    public static boolean isContextDestroyed(Context context) {
        // Returns true for an Activity that is neither finishing nor destroyed, for a wrapper
        // whose direct base is such an Activity, and for any other context, including null or a
        // wrapper around a non-Activity.
        if (context instanceof Activity) {
            return !isActivityFinished((Activity) context);
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                return !isActivityFinished((Activity) baseContext);
            }
        }

        return true;
    }


    //activity' destroy
    private static boolean isActivityFinished(Activity activity) {
        // A null activity counts as finished.
        if (activity == null) {
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }
}
