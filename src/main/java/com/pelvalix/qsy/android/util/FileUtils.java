/*
 * Keeps the two save folders as static paths and builds them with createSaveDirs. It copies files
 * through one buffered stream loop, formats byte counts for display, and turns a picked Uri into a
 * readable file path. The folder paths are fixed when the class loads, so
 * AppApplication.appContext must already be set by then.
 */
package com.pelvalix.qsy.android.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.pelvalix.qsy.android.base.AppApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/** The folders the app saves into, and file copying. */
public class FileUtils {

    /** Saved results go to the camera folder, so the gallery shows them. */
    public static String cameraDir = Environment.getExternalStorageDirectory() + File.separator
            + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;

    /** The app's own working folder (recordings). */
    public static String appDir = AppApplication.appContext.getFilesDir().getAbsolutePath() + File.separator + "record" + File.separator;

    /**
     * mkdirs also creates missing parent folders, and simply returns false for folders that
     * already exist.
     */
    public static void createSaveDirs() {
        new File(cameraDir).mkdirs();
        new File(appDir).mkdirs();
    }

    public static boolean copyFile(String srcPath, String destPath) {
        try {
            // Any failure, such as a missing source, is logged and reported as false.
            return copy(new FileInputStream(srcPath), new File(destPath));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean copy(InputStream in, File dest) throws java.io.IOException {
        // Both streams close on leaving the block, even after a failed write.
        try (InputStream is = in; OutputStream os = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        }
        return true;
    }

    public static String formatFileSize(long size) {
        // Examples: 512 gives 512B, 1536 gives 1.50KB, and 3145728 gives 3.00MB. Locale.US keeps
        // the decimal point a dot.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        }
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }

    /** A file path for a picked Uri; content without a file path is copied into the cache first. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The DATA column holds a file path for media-store items. Other providers may lack it or
        // throw, and either case falls through to the copy below.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The timestamp in the name keeps each pick as a separate file in the cache.
            File dest = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
            copy(context.getContentResolver().openInputStream(uri), dest);
            return dest.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
