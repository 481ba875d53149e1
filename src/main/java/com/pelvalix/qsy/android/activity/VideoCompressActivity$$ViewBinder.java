/*
 * Connects the compress screen's layout to its fields and click handler. For each id it looks the
 * view up with findRequiredView, casts it into the matching target field, and attaches a
 * debouncing listener to the six clickable ids that forwards every click to onViewClicked, which
 * tells them apart by view id. unbind clears only the fields; the listeners stay on the views.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;

public class VideoCompressActivity$$ViewBinder<T extends VideoCompressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each message string names the field or method being bound, so a missing or mistyped view in
   * the layout fails here with that name instead of later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vedio_iv, "field 'vedioIv'");
    target.vedioIv = finder.castView(view, R.id.vedio_iv, "field 'vedioIv'");
    view = finder.findRequiredView(source, R.id.video_scroll, "field 'videoScroll'");
    target.videoScroll = finder.castView(view, R.id.video_scroll, "field 'videoScroll'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.vedio_pre, "field 'vedioPre'");
    target.vedioPre = finder.castView(view, R.id.vedio_pre, "field 'vedioPre'");
    view = finder.findRequiredView(source, R.id.exoPlayView, "field 'exoPlayView'");
    target.exoPlayView = finder.castView(view, R.id.exoPlayView, "field 'exoPlayView'");
    // The three type buttons are both stored in fields and clickable, so they use one lookup for
    // both the cast and the listener.
    view = finder.findRequiredView(source, R.id.type2, "field 'type2' and method 'onViewClicked'");
    target.type2 = finder.castView(view, R.id.type2, "field 'type2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type1, "field 'type1' and method 'onViewClicked'");
    target.type1 = finder.castView(view, R.id.type1, "field 'type1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type3, "field 'type3' and method 'onViewClicked'");
    target.type3 = finder.castView(view, R.id.type3, "field 'type3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.title, "field 'txt_title'");
    // back, Compress and vedio_play have no field in the activity and get only a click listener.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Compress, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vedio_play, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops the view references held by the target; the click listeners set in bind are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.vedioIv = null;
    target.videoScroll = null;
    target.timeTv = null;
    target.vedioPre = null;
    target.exoPlayView = null;
    target.type2 = null;
    target.type1 = null;
    target.type3 = null;
    target.txt_title = null;
  }
}
