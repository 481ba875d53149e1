/*
 * Connects the music-editing view to its inflated layout: bind finds each required child by id,
 * casts it into the matching field of the target and attaches a click handler to six buttons.
 * Every one of those handlers forwards to the single target.onViewClicked method, which tells the
 * buttons apart by view id. unbind must come after bind; it only clears the eight field references
 * and leaves the click listeners in place.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import com.pelvalix.qsy.android.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VideoEditMusicView$$ViewBinder<T extends VideoEditMusicView> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each id names the field or method being bound and goes into the error
   * ButterKnife raises when that id is missing from source, so a layout without any of these ids
   * fails here at bind time rather than later with a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoScroll, "field 'videoScroll'");
    target.videoScroll = finder.castView(view, R.id.videoScroll, "field 'videoScroll'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.mp3Layout, "field 'mp3Layout'");
    target.mp3Layout = finder.castView(view, R.id.mp3Layout, "field 'mp3Layout'");
    view = finder.findRequiredView(source, R.id.mp3SeekBar, "field 'mp3SeekBar'");
    target.mp3SeekBar = finder.castView(view, R.id.mp3SeekBar, "field 'mp3SeekBar'");
    view = finder.findRequiredView(source, R.id.mp3SeekBar2, "field 'mp3SeekBar2'");
    target.mp3SeekBar2 = finder.castView(view, R.id.mp3SeekBar2, "field 'mp3SeekBar2'");
    view = finder.findRequiredView(source, R.id.mp3_num, "field 'mp3Num'");
    target.mp3Num = finder.castView(view, R.id.mp3_num, "field 'mp3Num'");
    view = finder.findRequiredView(source, R.id.mp3_end, "field 'mp3End'");
    target.mp3End = finder.castView(view, R.id.mp3_end, "field 'mp3End'");
    view = finder.findRequiredView(source, R.id.mp3_name, "field 'mp3Name'");
    target.mp3Name = finder.castView(view, R.id.mp3_name, "field 'mp3Name'");
    // Each DebouncingOnClickListener drops clicks that arrive too soon after one it has just
    // handled, so a quick double tap on back, ok, delete, save, cancel or done reaches
    // onViewClicked once.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.video_type_mp3, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mp3Cancel, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mp3Done, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls only the eight bound views; the six click listeners stay attached and still hold the
   * target, and the target's other state is untouched.
   */
  @Override public void unbind(T target) {
    target.videoScroll = null;
    target.time = null;
    target.mp3Layout = null;
    target.mp3SeekBar = null;
    target.mp3SeekBar2 = null;
    target.mp3Num = null;
    target.mp3End = null;
    target.mp3Name = null;
  }
}
