/*
 * Binds a VideoControllerView's play button, two time labels, seek bar and container from its
 * inflated layout. It attaches a debounced click to the play button that calls onViewClicked, and
 * unbind nulls the same five fields.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class VideoControllerView$$ViewBinder<T extends com.pelvalix.qsy.android.view.VideoControllerView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This lookup uses the btn_video_pre id, which is also the case onViewClicked switches on to
    // toggle playback.
    view = finder.findRequiredView(source, R.id.btn_video_pre, "field 'vedioPre' and method 'onViewClicked'");
    target.vedioPre = finder.castView(view, R.id.btn_video_pre, "field 'vedioPre'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.left_tv, "field 'leftTv'");
    target.leftTv = finder.castView(view, R.id.left_tv, "field 'leftTv'");
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
    view = finder.findRequiredView(source, R.id.controller_layout, "field 'controllerLayout'");
    target.controllerLayout = finder.castView(view, R.id.controller_layout, "field 'controllerLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays on the button view.
    target.vedioPre = null;
    target.leftTv = null;
    target.seekBar = null;
    target.rightTv = null;
    target.controllerLayout = null;
  }
}
