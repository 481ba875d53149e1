/*
 * Connects a QrcodeDialog's priceTv, vipTv, qrcodeIv and qrcodeLayout fields to views in the given
 * source. It also routes clicks on cancelBt and renewBt to the dialog's onViewClicked.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;

public class QrcodeDialog$$ViewBinder<T extends QrcodeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.priceTv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.priceTv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.vipTv, "field 'vipTv'");
    target.vipTv = finder.castView(view, R.id.vipTv, "field 'vipTv'");
    view = finder.findRequiredView(source, R.id.qrcodeIv, "field 'qrcodeIv'");
    target.qrcodeIv = finder.castView(view, R.id.qrcodeIv, "field 'qrcodeIv'");
    view = finder.findRequiredView(source, R.id.qrcodeLayout, "field 'qrcodeLayout'");
    target.qrcodeLayout = finder.castView(view, R.id.qrcodeLayout, "field 'qrcodeLayout'");
    // Both buttons call the same onViewClicked, which tells them apart by view id.
    // DebouncingOnClickListener drops a click that arrives while the previous one is still
    // pending.
    view = finder.findRequiredView(source, R.id.cancelBt, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.renewBt, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared, and the click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.priceTv = null;
    target.vipTv = null;
    target.qrcodeIv = null;
    target.qrcodeLayout = null;
  }
}
