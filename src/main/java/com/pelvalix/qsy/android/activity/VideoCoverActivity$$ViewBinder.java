/*
 * Links VideoCoverActivity's annotated fields and click handler to views in its inflated layout.
 * bind looks up each required id, casts it to the field's type and assigns it, failing when a view
 * is absent; both the cancel and confirm buttons send clicks to onViewClicked through debouncing
 * listeners, so rapid repeat taps are dropped. unbind clears only the field references and leaves
 * the click listeners attached.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;

public class VideoCoverActivity$$ViewBinder<T extends VideoCoverActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_iv, "field 'vedioIv'");
    target.vedioIv = finder.castView(view, R.id.video_iv, "field 'vedioIv'");
    view = finder.findRequiredView(source, R.id.video_scroll, "field 'videoScroll'");
    target.videoScroll = finder.castView(view, R.id.video_scroll, "field 'videoScroll'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.exoPlayView, "field 'exoPlayView'");
    target.exoPlayView = finder.castView(view, R.id.exoPlayView, "field 'exoPlayView'");
    view = finder.findRequiredView(source, R.id.title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.title, "field 'txt_title'");
    // Both buttons share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.vedioIv = null;
    target.videoScroll = null;
    target.timeTv = null;
    target.exoPlayView = null;
    target.txt_title = null;
  }
}
