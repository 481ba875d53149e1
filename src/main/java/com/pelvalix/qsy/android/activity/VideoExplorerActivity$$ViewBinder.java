/*
 * Connects VideoExplorerActivity's scanView field and cancel button to its layout. bind fails when
 * a required view is missing and routes cancel clicks through a debouncing listener to
 * onViewClicked; unbind clears only the field.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;

public class VideoExplorerActivity$$ViewBinder<T extends VideoExplorerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sc_video, "field 'scanView'");
    target.scanView = finder.castView(view, R.id.sc_video, "field 'scanView'");
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.scanView = null;
  }
}
