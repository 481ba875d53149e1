/*
 * Generated binder that fills DialogReadFeedbackReply's two text fields from its content view and
 * sends cancel clicks to onViewClicked; unbind sets both fields to null.
 */
package com.pelvalix.qsy.android.util;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class DialogReadFeedbackReply$$ViewBinder<T extends DialogReadFeedbackReply> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_content, "field 'feedback_content'");
    // Throws if the found view is not a TextView, because the field's type decides the cast.
    target.feedback_content = finder.castView(view, R.id.feedback_content, "field 'feedback_content'");
    view = finder.findRequiredView(source, R.id.feedback_reply, "field 'feedback_reply'");
    target.feedback_reply = finder.castView(view, R.id.feedback_reply, "field 'feedback_reply'");
    view = finder.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    // Debounced: across all ButterKnife debouncing listeners, only one click per frame reaches
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.feedback_content = null;
    target.feedback_reply = null;
  }
}
