/*
 * Generated binder that sends the cancel, OK and custom buttons of DialogSupportMe's content to
 * onViewClicked; it binds no fields, so unbind has nothing to clear.
 */
package com.pelvalix.qsy.android.util;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class DialogSupportMe$$ViewBinder<T extends DialogSupportMe> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the inflated layout has no view with this ID, naming onViewClicked in the message.
    view = finder.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    // Debounced by a flag shared with every such listener, so only one click per frame is
    // delivered.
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

  @Override public void unbind(T target) {
  }
}
