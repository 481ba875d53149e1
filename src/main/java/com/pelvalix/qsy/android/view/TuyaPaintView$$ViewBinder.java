package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds each field by resource id. findRequiredView fails when a view is missing from the inflated
 * layout, so the ids must match tuyapaint_view.
 */
public class TuyaPaintView$$ViewBinder<T extends com.pelvalix.qsy.android.view.TuyaPaintView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296355, "field 'bottomLay'");
    target.bottomLay = finder.castView(view, 2131296355, "field 'bottomLay'");
    view = finder.findRequiredView(source, 2131296735, "field 'mainLay'");
    target.mainLay = finder.castView(view, 2131296735, "field 'mainLay'");
    view = finder.findRequiredView(source, 2131297066, "field 'textCancel' and method 'onViewClicked'");
    target.textCancel = finder.castView(view, 2131297066, "field 'textCancel'");
    // Debouncing listener, so rapid repeated taps dispatch one click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131297067, "field 'textDone' and method 'onViewClicked'");
    target.textDone = finder.castView(view, 2131297067, "field 'textDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131297111, "field 'topLay'");
    target.topLay = finder.castView(view, 2131297111, "field 'topLay'");
    view = finder.findRequiredView(source, 2131296980, "field 'seekBar'");
    target.seekBar = finder.castView(view, 2131296980, "field 'seekBar'");
    view = finder.findRequiredView(source, 2131296982, "field 'seekLay'");
    target.seekLay = finder.castView(view, 2131296982, "field 'seekLay'");
    view = finder.findRequiredView(source, 2131297114, "field 'toumingTv'");
    target.toumingTv = finder.castView(view, 2131297114, "field 'toumingTv'");
    view = finder.findRequiredView(source, 2131296981, "field 'seekBar2'");
    target.seekBar2 = finder.castView(view, 2131296981, "field 'seekBar2'");
    view = finder.findRequiredView(source, 2131296979, "field 'seek2Lay'");
    target.seek2Lay = finder.castView(view, 2131296979, "field 'seek2Lay'");
    // chexiao (undo) has no field and is bound only for its click handler.
    view = finder.findRequiredView(source, 2131296407, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the view references; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.bottomLay = null;
    target.mainLay = null;
    target.textCancel = null;
    target.textDone = null;
    target.topLay = null;
    target.seekBar = null;
    target.seekLay = null;
    target.toumingTv = null;
    target.seekBar2 = null;
    target.seek2Lay = null;
  }
}
