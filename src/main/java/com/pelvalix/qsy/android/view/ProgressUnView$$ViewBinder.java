/*
 * Binds ProgressUnView's progress bar and percentage label from its inflated layout, and nulls
 * them on unbind. Each lookup is required, so the layout must hold both ids with the right view
 * types, or castView fails with the quoted description.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.pelvalix.qsy.android.R;

public class ProgressUnView$$ViewBinder<T extends ProgressUnView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.progress_tv, "field 'progressTv'");
    target.progressTv = finder.castView(view, R.id.progress_tv, "field 'progressTv'");
  }

  @Override public void unbind(T target) {
    target.seekBar = null;
    target.progressTv = null;
  }
}
