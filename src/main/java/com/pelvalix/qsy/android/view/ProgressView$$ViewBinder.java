/*
 * Connects a ProgressView's seekBar and progressTv fields to the views with those ids inside the
 * given source, and nulls both fields again on unbind.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvalix.qsy.android.R;

public class ProgressView$$ViewBinder<T extends ProgressView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so a layout lacking
    // either view stops binding here.
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.progressTv, "field 'progressTv'");
    target.progressTv = finder.castView(view, R.id.progressTv, "field 'progressTv'");
  }

  @Override
  public void unbind(T target) {
    target.seekBar = null;
    target.progressTv = null;
  }
}
