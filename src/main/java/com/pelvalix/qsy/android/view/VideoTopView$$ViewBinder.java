/*
 * Wires a VideoTopView to the views found in source: bind looks up the three tab TextViews by id
 * and stores them in the target's fields. It then gives the three layout containers debounced
 * click listeners that all forward to target.onViewClicked. unbind clears only the field
 * references, and the click listeners stay on the views.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;

public class VideoTopView$$ViewBinder<T extends VideoTopView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, and the quoted description names the binding in the error raised
    // when the id is missing.
    view = finder.findRequiredView(source, R.id.vedio_btn, "field 'vedioBtn'");
    target.vedioBtn = finder.castView(view, R.id.vedio_btn, "field 'vedioBtn'");
    view = finder.findRequiredView(source, R.id.pic_btn, "field 'picBtn'");
    target.picBtn = finder.castView(view, R.id.pic_btn, "field 'picBtn'");
    view = finder.findRequiredView(source, R.id.audio_btn, "field 'audioBtn'");
    target.audioBtn = finder.castView(view, R.id.audio_btn, "field 'audioBtn'");
    view = finder.findRequiredView(source, R.id.lay_video, "method 'onViewClicked'");
    // All three containers share one handler, and onViewClicked tells them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pic_lay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.audio_lay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.vedioBtn = null;
    target.picBtn = null;
    target.audioBtn = null;
  }
}
