/*
 * Binds PlayingView's message text view from the inflated layout and clears it on unbind. Binding
 * fails if the layout lacks that id or the view is not a TextView.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.pelvalix.qsy.android.R;

public class PlayingView$$ViewBinder<T extends PlayingView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
  }

  @Override public void unbind(T target) {
    target.tvMsg = null;
  }
}
