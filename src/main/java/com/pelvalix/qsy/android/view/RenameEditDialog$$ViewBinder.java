/*
 * Connects a RenameEditDialog's edit field to the view with that id and sends clicks on cancelBt
 * and checkBt to its onViewClicked.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;

public class RenameEditDialog$$ViewBinder<T extends RenameEditDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    // Both buttons share one handler that branches on the clicked view's id. The debouncing
    // listener drops a repeat click that arrives before the first has been handled.
    view = finder.findRequiredView(source, R.id.cancelBt, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.checkBt, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only edit is cleared, and the button listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.edit = null;
  }
}
