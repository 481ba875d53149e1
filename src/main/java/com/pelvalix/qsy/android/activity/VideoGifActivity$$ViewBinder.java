/*
 * Binds the activity's views and click handlers for ButterKnife. bind looks up each required view
 * in source by ID and casts it into the matching field of target. For the four width options and
 * the back, play and convert controls it installs a DebouncingOnClickListener that forwards to
 * onViewClicked, so every tap goes through that one switch. unbind clears only the view fields.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;

/**
 * Generic over subclasses of VideoGifActivity, so fields and the handler are reached through
 * target's declared type.
 */
public class VideoGifActivity$$ViewBinder<T extends VideoGifActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vedio_iv, "field 'vedioIv'");
    target.vedioIv = finder.castView(view, R.id.vedio_iv, "field 'vedioIv'");
    view = finder.findRequiredView(source, R.id.videoScroll, "field 'videoScroll'");
    target.videoScroll = finder.castView(view, R.id.videoScroll, "field 'videoScroll'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    // Looked up by the ID that must match the one in the @Bind on vedioPre; the two
    // change together.
    view = finder.findRequiredView(source, R.id.btn_video_pre, "field 'vedioPre'");
    target.vedioPre = finder.castView(view, R.id.btn_video_pre, "field 'vedioPre'");
    view = finder.findRequiredView(source, R.id.exoPlayView, "field 'exoPlayView'");
    target.exoPlayView = finder.castView(view, R.id.exoPlayView, "field 'exoPlayView'");
    view = finder.findRequiredView(source, R.id.type1, "field 'type1' and method 'onViewClicked'");
    target.type1 = finder.castView(view, R.id.type1, "field 'type1'");
    // ButterKnife's debouncing listener ignores clicks arriving before it re-enables itself on the
    // main thread, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type2, "field 'type2' and method 'onViewClicked'");
    target.type2 = finder.castView(view, R.id.type2, "field 'type2'");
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
    view = finder.findRequiredView(source, R.id.type4, "field 'type4' and method 'onViewClicked'");
    target.type4 = finder.castView(view, R.id.type4, "field 'type4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.title, "field 'txt_title'");
    // back_btn, play_btn and btn_convert have no fields; they are found only to attach the click
    // forwarder.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound under the ID that onViewClicked's switch compares against to call togglePlayback.
    view = finder.findRequiredView(source, R.id.play_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_convert, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the fields assigned in bind so the activity stops holding those views; the three
   * click-only views have no fields to clear.
   */
  @Override public void unbind(T target) {
    target.vedioIv = null;
    target.videoScroll = null;
    target.timeTv = null;
    target.vedioPre = null;
    target.exoPlayView = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.type4 = null;
    target.txt_title = null;
  }
}
