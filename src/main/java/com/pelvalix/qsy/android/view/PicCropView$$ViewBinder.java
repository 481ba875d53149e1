/*
 * Binds a PicCropView to its inflated layout. The four action buttons are stored as TextView
 * fields, and each also gets a click listener forwarding to target.onViewClicked. The preview,
 * crop overlay and rotate panel are only stored. unbind nulls all seven fields but leaves the
 * listeners on the buttons.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;

public class PicCropView$$ViewBinder<T extends PicCropView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reducBtn, "field 'reducBtn' and method 'onViewClicked'");
    // castView casts the found view to the field's declared type, so a layout element of another
    // type makes bind fail here instead of at first use.
    target.reducBtn = finder.castView(view, R.id.reducBtn, "field 'reducBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rotateBtn, "field 'rotateBtn' and method 'onViewClicked'");
    target.rotateBtn = finder.castView(view, R.id.rotateBtn, "field 'rotateBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = finder.castView(view, R.id.cancelBtn, "field 'cancelBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cropBtn, "field 'cropBtn' and method 'onViewClicked'");
    target.cropBtn = finder.castView(view, R.id.cropBtn, "field 'cropBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views get no click listener; PicCropView drives them directly from its own
    // methods.
    view = finder.findRequiredView(source, R.id.testView, "field 'testView'");
    target.testView = finder.castView(view, R.id.testView, "field 'testView'");
    view = finder.findRequiredView(source, R.id.cropView, "field 'cropView'");
    target.cropView = finder.castView(view, R.id.cropView, "field 'cropView'");
    view = finder.findRequiredView(source, R.id.rotatePanel, "field 'rotatePanel'");
    target.rotatePanel = finder.castView(view, R.id.rotatePanel, "field 'rotatePanel'");
  }

  /**
   * Clears every bound field; call it only once the target's views are no longer used.
   */
  @Override public void unbind(T target) {
    target.reducBtn = null;
    target.rotateBtn = null;
    target.cancelBtn = null;
    target.cropBtn = null;
    target.testView = null;
    target.cropView = null;
    target.rotatePanel = null;
  }
}
