/*
 * Connects the main activity to its layout by finding the required bottom tab view by id and
 * storing it in the bottom field; unbind clears it.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.view.MainBottomView;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
  }

  /**
   * Clears only the field; the view itself is left alone.
   */
  @Override public void unbind(T target) {
    target.bottom = null;
  }
}
