/*
 * Looks up each view the AnimatorButtonView3 fields need in the given source and assigns it to the
 * target. Clicks on the tv_lay container go to the target's onViewClicked, and unbind clears the
 * same eight fields.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;

public class AnimatorButtonView3$$ViewBinder<T extends AnimatorButtonView3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id looked
    // up here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view5 = view;
    view = finder.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view4 = view;
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.tv_banner_1, "field 'tvBanner1'");
    target.tvBanner1 = finder.castView(view, R.id.tv_banner_1, "field 'tvBanner1'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.tv_lay, "field 'tvLay' and method 'onViewClicked'");
    target.tvLay = finder.castView(view, R.id.tv_lay, "field 'tvLay'");
    // DebouncingOnClickListener drops a click that arrives right after another one before passing
    // it on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling these references lets the views be released once the target unbinds; the click
    // listener set on tv_lay stays on that view.
    target.view5 = null;
    target.view4 = null;
    target.view3 = null;
    target.view2 = null;
    target.view1 = null;
    target.tvBanner1 = null;
    target.tvMsg = null;
    target.tvLay = null;
  }
}
