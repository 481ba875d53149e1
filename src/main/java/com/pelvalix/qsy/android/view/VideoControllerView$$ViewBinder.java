package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Resource ids must match video_controller_view; every field is required.
 */
public class VideoControllerView$$ViewBinder<T extends com.pelvalix.qsy.android.view.VideoControllerView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // vedio_pre is both a field and the click target for onViewClicked, with debounced clicks.
    view = finder.findRequiredView(source, 2131296376, "field 'vedioPre' and method 'onViewClicked'");
    target.vedioPre = finder.castView(view, 2131296376, "field 'vedioPre'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296701, "field 'leftTv'");
    target.leftTv = finder.castView(view, 2131296701, "field 'leftTv'");
    view = finder.findRequiredView(source, 2131296980, "field 'seekBar'");
    target.seekBar = finder.castView(view, 2131296980, "field 'seekBar'");
    view = finder.findRequiredView(source, 2131296940, "field 'rightTv'");
    target.rightTv = finder.castView(view, 2131296940, "field 'rightTv'");
    view = finder.findRequiredView(source, 2131296434, "field 'controllerLayout'");
    target.controllerLayout = finder.castView(view, 2131296434, "field 'controllerLayout'");
  }

  /**
   * Nulls the bound fields after unbinding, so handlers that run later would throw.
   */
  @Override
  public void unbind(T target) {
    target.vedioPre = null;
    target.leftTv = null;
    target.seekBar = null;
    target.rightTv = null;
    target.controllerLayout = null;
  }
}
