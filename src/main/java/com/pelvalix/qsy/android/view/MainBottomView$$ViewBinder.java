/*
 * Binds MainBottomView's home, example and me text views into fields. home and me also get a
 * DebouncingOnClickListener that forwards to onViewClicked, while example is looked up and stored
 * without a click handler. unbind nulls all three fields.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class MainBottomView$$ViewBinder<T extends MainBottomView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home, "field 'home' and method 'onViewClicked'");
    target.home = finder.castView(view, R.id.home, "field 'home'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // example must still be present in the layout, because findRequiredView fails without it even
    // though it is never clicked.
    view = finder.findRequiredView(source, R.id.example, "field 'example'");
    target.example = finder.castView(view, R.id.example, "field 'example'");
    view = finder.findRequiredView(source, R.id.me, "field 'me' and method 'onViewClicked'");
    target.me = finder.castView(view, R.id.me, "field 'me'");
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
    target.home = null;
    target.example = null;
    target.me = null;
  }
}
