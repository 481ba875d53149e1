/*
 * Wires a VideoWaterDialog to its views: bind looks up each id in source and stores the nine
 * fields. It gives four views a debounced click listener that forwards to target.onViewClicked:
 * the two arrows, the reminder box and the cancel button. unbind nulls the nine fields but leaves
 * the listeners attached.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;

public class VideoWaterDialog$$ViewBinder<T extends VideoWaterDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    // Some views are both a field and a click target. For these, the single lookup result is cast
    // into the field and then gets the listener, so the description names both bindings.
    view = finder.findRequiredView(source, R.id.water_left, "field 'waterLeft' and method 'onViewClicked'");
    target.waterLeft = finder.castView(view, R.id.water_left, "field 'waterLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.water_right, "field 'waterRight' and method 'onViewClicked'");
    target.waterRight = finder.castView(view, R.id.water_right, "field 'waterRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView converts the found view to the field's declared type, which is ImageView here.
    view = finder.findRequiredView(source, R.id.kuang_iv, "field 'kuangIv' and method 'onViewClicked'");
    target.kuangIv = finder.castView(view, R.id.kuang_iv, "field 'kuangIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.yuan1, "field 'yuan1'");
    target.yuan1 = finder.castView(view, R.id.yuan1, "field 'yuan1'");
    view = finder.findRequiredView(source, R.id.yuan2, "field 'yuan2'");
    target.yuan2 = finder.castView(view, R.id.yuan2, "field 'yuan2'");
    view = finder.findRequiredView(source, R.id.yuan3, "field 'yuan3'");
    target.yuan3 = finder.castView(view, R.id.yuan3, "field 'yuan3'");
    // cancel is bound only for its click, so no field holds it and unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the dialog's references to its views; the order follows bind but no
   * step depends on another.
   */
  @Override public void unbind(T target) {
    target.tv1 = null;
    target.waterLeft = null;
    target.waterRight = null;
    target.kuangIv = null;
    target.title = null;
    target.viewpager = null;
    target.yuan1 = null;
    target.yuan2 = null;
    target.yuan3 = null;
  }
}
