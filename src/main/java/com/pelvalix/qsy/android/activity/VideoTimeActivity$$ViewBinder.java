/*
 * Connects VideoTimeActivity's view fields and click handler to its layout. bind looks up each
 * view by id in source, casts it into the matching field, and routes clicks from three ids to
 * onViewClicked; unbind nulls the fields again. It has to run before the activity touches any of
 * those fields.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class VideoTimeActivity$$ViewBinder<T extends VideoTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is missing from the
    // layout, so a layout mismatch surfaces at bind time.
    view = finder.findRequiredView(source, R.id.video_iv, "field 'vedioIv'");
    target.vedioIv = finder.castView(view, R.id.video_iv, "field 'vedioIv'");
    view = finder.findRequiredView(source, R.id.video_scroll, "field 'videoScroll'");
    target.videoScroll = finder.castView(view, R.id.video_scroll, "field 'videoScroll'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.btn_video_pre, "field 'vedioPre'");
    target.vedioPre = finder.castView(view, R.id.btn_video_pre, "field 'vedioPre'");
    view = finder.findRequiredView(source, R.id.exo_play_view, "field 'exoPlayView'");
    target.exoPlayView = finder.castView(view, R.id.exo_play_view, "field 'exoPlayView'");
    view = finder.findRequiredView(source, R.id.title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.title, "field 'txt_title'");
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores rapid repeat clicks on any of these buttons until the next
    // frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.play_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.vedioIv = null;
    target.videoScroll = null;
    target.timeTv = null;
    target.vedioPre = null;
    target.exoPlayView = null;
    target.txt_title = null;
  }
}
