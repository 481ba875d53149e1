/*
 * Connects VideoSpeedActivity's annotated fields and click handler to its inflated layout. bind
 * looks up each id, casts the view into the matching field and routes three clickable views to
 * onViewClicked; unbind clears the view fields again.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

// Generated code from Butter Knife. Do not modify!
public class VideoSpeedActivity$$ViewBinder<T extends com.pelvalix.qsy.android.activity.VideoSpeedActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception naming the field or method when an id is missing from
   * the layout, so every id here must exist in the activity's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_iv, "field 'vedioIv'");
    target.vedioIv = finder.castView(view, R.id.video_iv, "field 'vedioIv'");
    view = finder.findRequiredView(source, R.id.video_scroll, "field 'videoScroll'");
    target.videoScroll = finder.castView(view, R.id.video_scroll, "field 'videoScroll'");
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.seek_tv, "field 'seekTv'");
    target.seekTv = finder.castView(view, R.id.seek_tv, "field 'seekTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.btn_video_pre, "field 'vedioPre'");
    target.vedioPre = finder.castView(view, R.id.btn_video_pre, "field 'vedioPre'");
    view = finder.findRequiredView(source, R.id.exo_play_view, "field 'exoPlayView'");
    target.exoPlayView = finder.castView(view, R.id.exo_play_view, "field 'exoPlayView'");
    view = finder.findRequiredView(source, R.id.title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.title, "field 'txt_title'");
    // All three click targets share one handler, which tells them apart by view id;
    // DebouncingOnClickListener drops a tap that arrives while an earlier click is still being
    // handled.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.play_btn, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.vedioIv = null;
    target.videoScroll = null;
    target.seekBar = null;
    target.seekTv = null;
    target.timeTv = null;
    target.vedioPre = null;
    target.exoPlayView = null;
    target.txt_title = null;
  }
}
