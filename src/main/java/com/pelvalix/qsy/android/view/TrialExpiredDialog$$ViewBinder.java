/*
 * Wires the dialog's layout into its fields and click handling. bind looks up each required view
 * in source, casts and stores three TextViews on the target, and routes both button clicks to
 * onViewClicked. unbind nulls those three fields.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;

public class TrialExpiredDialog$$ViewBinder<T extends TrialExpiredDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tx_title = finder.castView((View)finder.findRequiredView(source, R.id.tx_title, "field 'tx_title'"), R.id.tx_title, "field 'tx_title'");
    // The ad button is kept in view because it is both a field and a click source; the debouncing
    // listener drops rapid repeat clicks.
    view = (View)finder.findRequiredView(source, R.id.view_ad_btn, "field 'view_ad_btn' and method 'onViewClicked'");
    target.view_ad_btn = finder.castView(view, R.id.view_ad_btn, "field 'view_ad_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tip_title = finder.castView((View)finder.findRequiredView(source, R.id.tip_title, "field 'tip_title'"), R.id.tip_title, "field 'tip_title'");
    // The cancel button is only a click source, so no field holds it and unbind has nothing to
    // clear for it.
    view = (View)finder.findRequiredView(source, R.id.view_cancel_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tx_title = null;
    target.view_ad_btn = null;
    target.tip_title = null;
  }
}
