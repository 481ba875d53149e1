/*
 * Binds the description text and OK button of a ComFalseDialog and routes clicks on ok_tv to its
 * onViewClicked; unbind clears both fields.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;

public class ComFalseDialog$$ViewBinder<T extends ComFalseDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dsc_tv, "field 'dscTv'");
    target.dscTv = finder.castView(view, R.id.dsc_tv, "field 'dscTv'");
    view = finder.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'onViewClicked'");
    target.okTv = finder.castView(view, R.id.ok_tv, "field 'okTv'");
    // Clicks are debounced before they reach onViewClicked, which both notifies the listener and
    // dismisses the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dscTv = null;
    target.okTv = null;
  }
}
