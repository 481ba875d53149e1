/*
 * Attaches a debouncing click listener to the back view that forwards to onViewClicked. No fields
 * are bound, so unbind has nothing to clear.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class ExtractTutorialActivity$$ViewBinder<T extends ExtractTutorialActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout must contain this id or binding fails with the given message.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
