package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;

/**
 * This binds the four fields of VideoMergeScrollView with no click handlers. Each id must exist in
 * the inflated layout.
 */
public class VideoMergeScrollView$$ViewBinder<T extends VideoMergeScrollView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131297245, "field 'view1'");
        target.view1 = view;
        view = finder.findRequiredView(source, 2131296588, "field 'imageLayout'");
        target.imageLayout = finder.castView(view, 2131296588, "field 'imageLayout'");
        view = finder.findRequiredView(source, 2131297246, "field 'view2'");
        target.view2 = view;
        view = finder.findRequiredView(source, 2131296980, "field 'seekBar'");
        target.seekBar = finder.castView(view, 2131296980, "field 'seekBar'");
    }

    @Override
    public void unbind(T target) {
        target.view1 = null;
        target.imageLayout = null;
        target.view2 = null;
        target.seekBar = null;
    }
}
