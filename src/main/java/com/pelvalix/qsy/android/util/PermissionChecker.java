/*
 * Checks runtime permissions through ContextCompat.checkSelfPermission and reports whether any one
 * of several is denied.
 */
package com.pelvalix.qsy.android.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Util for checking if permissions are granted or denied.
 */
public class PermissionChecker {

    private final Context context;

    public PermissionChecker(Context context) {
        // Keeping the application context means the checker holds no Activity reference.
        this.context = context.getApplicationContext();
    }

    /**
     * Returns true at the first denied permission; an empty argument list returns false.
     */
    public boolean hasDenied(String... permissions) {
        for (String permission : permissions) {
            if (isDenied(permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean isDenied(String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_DENIED;
    }
}
