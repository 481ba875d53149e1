/*
 * Connects the cancel, OK and custom buttons in DialogHaopin's content view to its onViewClicked
 * handler when ButterKnife.bind runs; no fields are bound.
 */
package com.pelvalix.qsy.android.util;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class DialogHaopin$$ViewBinder<T extends DialogHaopin> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this ID, and puts the description
    // string in the message.
    view = finder.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    // DebouncingOnClickListener shares one flag with every other such listener, so only the first
    // click in a frame, across all these buttons, reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ok_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nothing to clear, because bind assigns no fields on the target.
   */
  @Override public void unbind(T target) {
  }
}
