/*
 * Picture-picker image engine that hands each thumbnail request to Glide through one shared,
 * eagerly created instance.
 */
package com.pelvalix.qsy.android.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

import java.io.File;

/** The picker's thumbnails, loaded with Glide. */
public class GlideImageEngine implements ImageEngine {

    private static final GlideImageEngine instance = new GlideImageEngine();

    public static GlideImageEngine getInstance() {
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // The url is read as a file-system path and wrapped in a File before Glide loads it.
        Glide.with(context).load(new File(url)).into(imageView);
    }
}
