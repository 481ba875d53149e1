package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds required views from video_cut_scroll_view. view1 and view2 need no cast because the fields
 * are plain View.
 */
public class VideoCutScrollView$$ViewBinder<T extends com.pelvalix.qsy.android.view.VideoCutScrollView> implements ButterKnife.ViewBinder<T> {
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

  /**
   * Clears the references only; it does not remove the scroll listener.
   */
  @Override
  public void unbind(T target) {
    target.view1 = null;
    target.imageLayout = null;
    target.view2 = null;
    target.seekBar = null;
  }
}
