/*
 * Connects a LoadingActivity's views when ButterKnife binds it. bind finds skip_view and stores it
 * in skipView, then puts a debounced click listener on the icon view that forwards taps to
 * onViewClicked. unbind clears skipView.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class LoadingActivity$$ViewBinder<T extends LoadingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.skip_view, "field 'skipView'");
    target.skipView = finder.castView(view, R.id.skip_view, "field 'skipView'");
    view = finder.findRequiredView(source, R.id.icon, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field reference is released here; the click listener set in bind stays on the icon
    // view.
    target.skipView = null;
  }
}
