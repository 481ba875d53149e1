// Stand-in for PictureSelector 2.x's PictureSelector and its selection builder: opens the stand-in picker and reads its result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static final String EXTRA_MIME_TYPE = "mime_type";
    static final String EXTRA_SPAN_COUNT = "span_count";
    static final String EXTRA_RESULT = "selected_paths";

    private final Activity activity;
    private final Fragment fragment;
    private int mimeType;
    private int spanCount = 4;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelector openGallery(int mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public PictureSelector imageEngine(ImageEngine engine) {
        PictureSelectorActivity.engine = engine;
        return this;
    }

    // The picker always picks one file and returns it on the tap, as SINGLE with direct return.
    public PictureSelector selectionMode(int mode) {
        return this;
    }

    public PictureSelector isSingleDirectReturn(boolean direct) {
        return this;
    }

    // It has no camera entry and no video preview.
    public PictureSelector isCamera(boolean camera) {
        return this;
    }

    public PictureSelector isPreviewVideo(boolean preview) {
        return this;
    }

    public PictureSelector imageSpanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class)
                .putExtra(EXTRA_MIME_TYPE, mimeType).putExtra(EXTRA_SPAN_COUNT, spanCount);
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A null intent or one without the path list throws here, where PictureSelector returns an
     * empty list; each path becomes a LocalMedia that carries only that path.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        for (String path : data.getStringArrayListExtra(EXTRA_RESULT)) result.add(new LocalMedia(path));
        return result;
    }
}
