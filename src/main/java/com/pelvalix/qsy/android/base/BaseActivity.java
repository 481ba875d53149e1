/*
 * Gives the app's screens shared helpers: one progress dialog that is replaced on each show,
 * status-bar styling through ServiceHelper, a check that closes the screen when a file is missing,
 * and a permission flow. runWithPermissions either calls back at once or stores the callback and
 * asks the system. onRequestPermissionsResult then takes that stored callback, clears it and calls
 * onStart only when every requested permission came back granted.
 */
package com.pelvalix.qsy.android.base;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.pelvalix.qsy.android.util.ActionCallback;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.pelvalix.qsy.android.view.ProgressDialog;

import java.io.File;

/**
 * Base of the app's screens: a progress dialog, status-bar styles and permission requests.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Request code that marks the permission request made here, so onRequestPermissionsResult can
     * ignore the results of other requests.
     */
    private static final int PERMISSION_REQUEST = 1001;
    protected ProgressDialog progressDialog;
    /**
     * Callback of the one pending permission request. A new request made while one is pending
     * replaces it, and the result handler clears it before calling back.
     */
    private ActionCallback permissionCallback;

    public void showProgress(String title) {
        showProgressDialog(title, false);
    }

    public void showProgressDialog(String title, boolean cancelable) {
        // Dismissing first keeps at most one dialog on screen, because the field would otherwise
        // lose its reference to a dialog that is still showing.
        dismissDialog();
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(cancelable);
        progressDialog.showWithTitle(title);
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next show always builds a fresh
        // dialog.
        progressDialog = null;
    }

    public void setupLightStatusBar() {
        ServiceHelper.setLightStatusBar(this);
    }

    public void setupDarkStatusBar() {
        ServiceHelper.setDarkStatusBar(this);
    }

    /** Called where the other tool screens call setupLightStatusBar. */
    public void initThirdParty() {
        setupLightStatusBar();
    }

    public void finishWithBackAnimation() {
        finish();
        // Replaces the default close animation with a fade. It is called after finish so that it
        // applies to this transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** True, after telling the user and closing the screen, when the file at path is missing. */
    public boolean isPathInvalid(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            ToastUtil.showShortToast("文件不存在");
            finish();
            return true;
        }
        return false;
    }

    public boolean showFileErrorIfMissing(String path) {
        return isPathInvalid(path);
    }

    /** Runs onStart at once when every permission is held; otherwise asks, then onStart or onStop. */
    public void runWithPermissions(ActionCallback callback, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            // The &= keeps granted false once any permission is missing. With no permissions
            // passed, the loop does nothing and onStart runs at once.
            granted &= checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onStart();
            return;
        }
        permissionCallback = callback;
        // runOnUiThread runs the request immediately when already on the UI thread, and posts it
        // there otherwise.
        runOnUiThread(() -> requestPermissions(permissions, PERMISSION_REQUEST));
    }

    public void checkAndRequestPermissions(ActionCallback callback, String... permissions) {
        runWithPermissions(callback, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, or results that arrive with no stored callback, are
        // left to the superclass.
        if (requestCode != PERMISSION_REQUEST || permissionCallback == null) {
            return;
        }
        ActionCallback callback = permissionCallback;
        // Cleared before calling back, so a callback that starts another request can store its
        // own.
        permissionCallback = null;
        // An empty result array, which the system gives when the request is interrupted, counts as
        // a refusal.
        if (grantResults.length == 0) {
            callback.onStop();
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                callback.onStop();
                return;
            }
        }
        callback.onStart();
    }
}
