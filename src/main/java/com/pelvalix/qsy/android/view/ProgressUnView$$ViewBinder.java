package com.pelvalix.qsy.android.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ProgressUnView$$ViewBinder<T extends ProgressUnView> implements ButterKnife.ViewBinder<T> {
  /**
   * Throws if either view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296980, "field 'seekBar'");
    target.seekBar = finder.castView(view, 2131296980, "field 'seekBar'");
    view = finder.findRequiredView(source, 2131296922, "field 'progressTv'");
    target.progressTv = finder.castView(view, 2131296922, "field 'progressTv'");
  }

  /**
   * Clears both view references.
   */
  @Override public void unbind(T target) {
    target.seekBar = null;
    target.progressTv = null;
  }
}
