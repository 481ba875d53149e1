/*
 * Binds the title and message text views of PremissionsDialog and sends clicks on the confirm and
 * cancel buttons to its onViewClicked. unbind clears the two text fields but leaves the listeners
 * on the buttons. Every lookup is required, so the dialog's content must already hold all four
 * ids.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class PremissionsDialog$$ViewBinder<T extends PremissionsDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * The ids come from the R class imported in this file.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.msg, "field 'msg'");
    target.msg = finder.castView(view, R.id.msg, "field 'msg'");
    // Both buttons share one debounced handler, so a rapid double tap reaches onViewClicked once.
    view = finder.findRequiredView(source, R.id.ok_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.msg = null;
  }
}
