/*
 * Binds the record panel's layout to VideoEditRecordView: it looks up the scroll view and time
 * label into the target's fields, and routes taps on ok, clear, cancel and confirm to one
 * onViewClicked handler through ButterKnife's debouncing click listener.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;
import android.widget.TextView;

import com.pelvalix.qsy.android.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VideoEditRecordView$$ViewBinder<T extends VideoEditRecordView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so each id here must exist in the
    // inflated layout; the string only names the binding in that error.
    view = finder.findRequiredView(source, R.id.videoScroll, "field 'videoScroll'");
    target.videoScroll = finder.castView(view, R.id.videoScroll, "field 'videoScroll'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    // All four buttons share target.onViewClicked, which tells them apart by view id; the
    // debouncing listener drops a tap that arrives while an earlier click is still being
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.videoScroll = null;
    target.time = null;
  }
}
