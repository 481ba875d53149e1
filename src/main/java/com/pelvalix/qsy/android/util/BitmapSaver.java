package com.pelvalix.qsy.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;

/**
 * Decodes pictures scaled down for display and writes bitmaps to files (JPEG for .jpg/.jpeg
 * paths, PNG otherwise).
 */
public class BitmapSaver {

    /** Decodes path, halving the size while both sides stay at least reqWidth x reqHeight. */
    public static Bitmap loadBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        String lower = path.toLowerCase();
        boolean jpeg = lower.endsWith(".jpg") || lower.endsWith(".jpeg");
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 95, out);
        } catch (Exception e) {
            DebugLog.debug("saveBitmap " + e);
            return false;
        }
    }

    public static void save(Bitmap bitmap, String path) {
        saveBitmap(bitmap, path);
    }
}
