/*
 * Wires DelAccountActivity's three views for ButterKnife. Each required view is looked up by its
 * id, stored in the matching field and given a debouncing click listener that forwards to
 * onViewClicked. Unbind clears the fields again.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class DelAccountActivity$$ViewBinder<T extends DelAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id; the text names the field and method only
    // for that failure's message.
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'onViewClicked'");
    target.tv_agree = finder.castView(view, R.id.tv_agree, "field 'tv_agree'");
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agree2, "field 'tv_agree2' and method 'onViewClicked'");
    target.tv_agree2 = finder.castView(view, R.id.tv_agree2, "field 'tv_agree2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only nulls the fields; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tv_agree = null;
    target.tv_agree2 = null;
    target.tv_submit = null;
  }
}
