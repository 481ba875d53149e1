/*
 * Wires the four child views of a VideoTextScrollView: bind finds each one by id in source and
 * assigns it to the target, casting imageLayout and the seek bar to their field types, and unbind
 * sets the four fields to null.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import com.pelvalix.qsy.android.R;

public class VideoTextScrollView$$ViewBinder<T extends com.pelvalix.qsy.android.view.VideoTextScrollView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted field name appears in that
    // error.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.image_layout, "field 'imageLayout'");
    target.imageLayout = finder.castView(view, R.id.image_layout, "field 'imageLayout'");
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
  }

  @Override public void unbind(T target) {
    target.view1 = null;
    target.imageLayout = null;
    target.view2 = null;
    target.seekBar = null;
  }
}
