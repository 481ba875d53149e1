/*
 * Starts the app's own screens through startActivity, which every one-line alias and the VIP
 * entries (which open PayActivity) funnel into. It adds the new-task flag when the context is not
 * an Activity. It also checks for and launches other installed apps, opens the market page for a
 * package, and hands an APK to the system installer through the app's FileProvider. Finally, it
 * reads the installed version code and name, falling back to 0 or an empty string when the package
 * lookup fails.
 */
package com.pelvalix.qsy.android.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.pelvalix.qsy.android.activity.PayActivity;

import java.io.File;

/**
 * Opens the app's screens, other apps and the market, and reads the installed version.
 */
public class ActivityNavigator {

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null, null);
    }

    public static void startActivity(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        // The extra is added only for a non-null key; a null value is still stored under a given
        // key.
        if (key != null) {
            intent.putExtra(key, value);
        }
        // A context outside an Activity, such as the application context, cannot start an activity
        // without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, Class<?> cls) {
        startActivity(context, cls);
    }

    public static void navigate(Context context, Class<?> cls) {
        startActivity(context, cls);
    }

    public static void launch(Context context, Class<?> cls) {
        startActivity(context, cls);
    }

    public static void openActivity(Context context, Class<?> cls) {
        startActivity(context, cls);
    }

    public static void openVip(Context context) {
        startActivity(context, PayActivity.class);
    }

    public static void openVipPurchase(Context context) {
        openVip(context);
    }

    public static void openRenewPage(Context context) {
        openVip(context);
    }

    /**
     * type is not read. Every call applies the same fade, and only when context is an Activity.
     */
    public static void applyTransition(Context context, int type) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /** The tool screens close themselves on event 210, which the callers post next. */
    public static void closeActivities(Activity activity) {
    }

    public static void onSaveSuccess(Activity activity) {
        closeActivities(activity);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package details. A missing package throws
            // NameNotFoundException, which is read as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A package with no launcher entry gives a null intent, and then nothing is started.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public static void openAppMarket(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShortToast("未找到应用市场");
        }
    }

    public static void installApk(Context context, File apkFile) {
        // The type argument is not read by the overload below.
        installApk("", apkFile.getAbsolutePath());
    }

    public static void installApk(String type, String path) {
        Context context = com.pelvalix.qsy.android.base.AppApplication.appContext;
        // The file is shared as a content Uri from the FileProvider registered under the package
        // name plus .fileprovider. The read-grant flag below lets the installer open it.
        Uri uri = androidx.core.content.FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because the start runs from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionCode is the integer build number, and 0 stands for a failed lookup.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppVersion(Context context) {
        // Prefixes v to the version name; when there is no name, the result is the single letter
        // v.
        return "v" + getVersionName(context);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
