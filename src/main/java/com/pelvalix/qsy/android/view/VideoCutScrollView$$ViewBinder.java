/*
 * Binds a VideoCutScrollView's two spacer views, thumbnail row and range seek bar from its layout,
 * and nulls them again on unbind.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import com.pelvalix.qsy.android.R;

public class VideoCutScrollView$$ViewBinder<T extends com.pelvalix.qsy.android.view.VideoCutScrollView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    // view1 and view2 are plain View fields, so they are assigned without castView.
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.image_layout, "field 'imageLayout'");
    target.imageLayout = finder.castView(view, R.id.image_layout, "field 'imageLayout'");
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
  }

  @Override
  public void unbind(T target) {
    target.view1 = null;
    target.imageLayout = null;
    target.view2 = null;
    target.seekBar = null;
  }
}
