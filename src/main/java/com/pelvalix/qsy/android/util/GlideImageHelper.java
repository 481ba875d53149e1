/*
 * Two static ways to load a URL into an ImageView with Glide: with Glide's default caching, or
 * bypassing it.
 */
package com.pelvalix.qsy.android.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Loads a picture from a URL into an ImageView. */
public class GlideImageHelper {

    public static void loadImageCached(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImageUncached(Context context, String url, ImageView imageView) {
        // Skipping both the memory and the disk cache makes every call fetch the URL again.
        Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }
}
