/*
 * Wires the views of a TuyaPaintView's inflated layout into its fields and routes clicks on the
 * cancel, done and chexiao views to its onViewClicked handler. unbind clears those fields. bind
 * looks up each id inside source through the finder, so the layout must already be inflated into
 * source when it runs.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class TuyaPaintView$$ViewBinder<T extends com.pelvalix.qsy.android.view.TuyaPaintView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails the whole bind if an id is
    // absent, and its description string names the field or method in that error.
    View view;
    view = finder.findRequiredView(source, R.id.bottom_lay, "field 'bottomLay'");
    target.bottomLay = finder.castView(view, R.id.bottom_lay, "field 'bottomLay'");
    view = finder.findRequiredView(source, R.id.main_lay, "field 'mainLay'");
    target.mainLay = finder.castView(view, R.id.main_lay, "field 'mainLay'");
    view = finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onViewClicked'");
    target.textCancel = finder.castView(view, R.id.text_cancel, "field 'textCancel'");
    // This view, the done view and chexiao share the same handler, target.onViewClicked, which
    // tells them apart by view id. DebouncingOnClickListener drops a repeat click that arrives
    // before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_done, "field 'textDone' and method 'onViewClicked'");
    target.textDone = finder.castView(view, R.id.text_done, "field 'textDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.top_lay, "field 'topLay'");
    target.topLay = finder.castView(view, R.id.top_lay, "field 'topLay'");
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.seek_lay, "field 'seekLay'");
    target.seekLay = finder.castView(view, R.id.seek_lay, "field 'seekLay'");
    view = finder.findRequiredView(source, R.id.touming_tv, "field 'toumingTv'");
    target.toumingTv = finder.castView(view, R.id.touming_tv, "field 'toumingTv'");
    view = finder.findRequiredView(source, R.id.seekBar2, "field 'seekBar2'");
    target.seekBar2 = finder.castView(view, R.id.seekBar2, "field 'seekBar2'");
    view = finder.findRequiredView(source, R.id.seek2_lay, "field 'seek2Lay'");
    target.seek2Lay = finder.castView(view, R.id.seek2_lay, "field 'seek2Lay'");
    // chexiao (undo) has no field and is bound only for its click handler.
    view = finder.findRequiredView(source, R.id.chexiao, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind only drops the field references to the bound views. The click listeners set in bind
    // stay attached to the views themselves.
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
