/*
 * Sends clicks on a RenewDialog's renewBt and cancelBt to its onViewClicked. The dialog has no
 * bound fields, so unbind has nothing to clear.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;

public class RenewDialog$$ViewBinder<T extends RenewDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled.
    view = finder.findRequiredView(source, R.id.renewBt, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cancelBt, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Left empty because bind assigns no fields, and the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
  }
}
