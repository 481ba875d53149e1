/*
 * Binds PermissionsDialog's float_iv image view to floatIv and routes clicks on setting_btn
 * through a DebouncingOnClickListener to onViewClicked. unbind clears only floatIv, because
 * setting_btn has no field.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class PermissionsDialog$$ViewBinder<T extends PermissionsDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.float_iv, "field 'floatIv'");
    target.floatIv = finder.castView(view, R.id.float_iv, "field 'floatIv'");
    view = finder.findRequiredView(source, R.id.setting_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.floatIv = null;
  }
}
