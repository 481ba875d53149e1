/*
 * Connects KefuDialog to its layout: bind looks up the webview by id, casts it and stores it in
 * the dialog's field, and unbind clears that field again.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import com.pelvalix.qsy.android.R;

public class KefuDialog$$ViewBinder<T extends KefuDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout has no webview id.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    target.webview = null;
  }
}
