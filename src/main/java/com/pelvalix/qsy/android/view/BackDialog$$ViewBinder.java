/*
 * Binds the message, title, back and cancel views of a BackDialog from the given source. Clicks on
 * back_btn and cancel_btn go to the target's single onViewClicked, which branches on the view id.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class BackDialog$$ViewBinder<T extends BackDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    // If this id is missing, the lookup fails with this description, which names both the field
    // and the click method.
    view = finder.findRequiredView(source, com.pelvalix.qsy.android.R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = finder.castView(view, com.pelvalix.qsy.android.R.id.back_btn, "field 'backBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.pelvalix.qsy.android.R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = finder.castView(view, com.pelvalix.qsy.android.R.id.cancel_btn, "field 'cancelBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_tv is bound as a field only, with no listener.
    view = finder.findRequiredView(source, com.pelvalix.qsy.android.R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, com.pelvalix.qsy.android.R.id.title_tv, "field 'titleTv'");
  }

  @Override
  public void unbind(T target) {
    // Clears the four fields; the click listeners stay on their views.
    target.message = null;
    target.backBtn = null;
    target.cancelBtn = null;
    target.titleTv = null;
  }
}
