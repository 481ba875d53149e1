/*
 * Copies each view found by id in VideoEditActivity's layout into the activity field of the same
 * role, cast to that field's type. It also hooks the play, cancel and next buttons to the
 * activity's one onViewClicked handler through debouncing click listeners. bind must run after the
 * layout is set and before any bound field is read. unbind clears the fifteen view fields again.
 * The text given with each lookup only names the field or method in the error raised when a view
 * is missing or has the wrong type.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;

public class VideoEditActivity$$ViewBinder<T extends VideoEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws instead of returning null. A layout without one of these ids
   * stops binding at that view, and every field after it stays unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.play_btn, "field 'playBtn' and method 'onViewClicked'");
    target.playBtn = finder.castView(view, R.id.play_btn, "field 'playBtn'");
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one. A fast double tap on play therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vedio_iv, "field 'vedioIv'");
    target.vedioIv = finder.castView(view, R.id.vedio_iv, "field 'vedioIv'");
    view = finder.findRequiredView(source, R.id.vedio_pre, "field 'vedioPre'");
    target.vedioPre = finder.castView(view, R.id.vedio_pre, "field 'vedioPre'");
    view = finder.findRequiredView(source, R.id.videoScroll, "field 'videoScroll'");
    target.videoScroll = finder.castView(view, R.id.videoScroll, "field 'videoScroll'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.speed_view, "field 'speedView'");
    target.speedView = finder.castView(view, R.id.speed_view, "field 'speedView'");
    view = finder.findRequiredView(source, R.id.main_bottm_view, "field 'mainBottmView'");
    target.mainBottmView = finder.castView(view, R.id.main_bottm_view, "field 'mainBottmView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.vedio_text_view, "field 'vedioTextView'");
    target.vedioTextView = finder.castView(view, R.id.vedio_text_view, "field 'vedioTextView'");
    view = finder.findRequiredView(source, R.id.vedio_music_view, "field 'vedioMusicView'");
    target.vedioMusicView = finder.castView(view, R.id.vedio_music_view, "field 'vedioMusicView'");
    view = finder.findRequiredView(source, R.id.vedio_record_view, "field 'vedioRecordView'");
    target.vedioRecordView = finder.castView(view, R.id.vedio_record_view, "field 'vedioRecordView'");
    view = finder.findRequiredView(source, R.id.vedio_merge_view, "field 'vedioMergeView'");
    target.vedioMergeView = finder.castView(view, R.id.vedio_merge_view, "field 'vedioMergeView'");
    // Cancel and next are bound for clicks only, since the activity keeps no field for them. All
    // three buttons share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.xbCancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fifteen fields are nulled. The three click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.bottom = null;
    target.videoView = null;
    target.seekBar = null;
    target.playBtn = null;
    target.vedioIv = null;
    target.vedioPre = null;
    target.videoScroll = null;
    target.time = null;
    target.speedView = null;
    target.mainBottmView = null;
    target.titleBar = null;
    target.vedioTextView = null;
    target.vedioMusicView = null;
    target.vedioRecordView = null;
    target.vedioMergeView = null;
  }
}
