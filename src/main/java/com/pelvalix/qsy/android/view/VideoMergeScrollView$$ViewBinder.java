/*
 * Implements ButterKnife's ViewBinder for VideoMergeScrollView. bind() looks up the two spacer
 * views, the thumbnail row and the seek bar. The two spacers are plain View fields and are
 * assigned without a cast, while the row and the seek bar are cast to their declared types.
 * unbind() clears all four fields.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import com.pelvalix.qsy.android.R;

public class VideoMergeScrollView$$ViewBinder<T extends VideoMergeScrollView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view1 = view;
        view = finder.findRequiredView(source, R.id.image_layout, "field 'imageLayout'");
        target.imageLayout = finder.castView(view, R.id.image_layout, "field 'imageLayout'");
        view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view2 = view;
        view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
        target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    }

    /**
     * Clears the four fields set in bind so the target no longer references the layout's views.
     */
    @Override
    public void unbind(T target) {
        target.view1 = null;
        target.imageLayout = null;
        target.view2 = null;
        target.seekBar = null;
    }
}
