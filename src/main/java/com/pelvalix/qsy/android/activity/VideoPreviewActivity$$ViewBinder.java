/*
 * Connects VideoPreviewActivity's annotated fields and click handler to views found through the
 * finder, using the app's ids. Every lookup is required, so a
 * missing view makes binding fail with the quoted field or method description. Three views share
 * one debouncing listener type that forwards to onViewClicked, dropping rapid repeat clicks.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.view.VideoControllerView;

public class VideoPreviewActivity$$ViewBinder<T extends VideoPreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.exo_play_view, "field 'exoPlayView'");
    target.exoPlayView = (PlayerView) finder.castView(view, R.id.exo_play_view, "field 'exoPlayView'");
    view = finder.findRequiredView(source, R.id.exo_controller_view, "field 'exoControllerView'");
    target.exoControllerView = (VideoControllerView) finder.castView(view, R.id.exo_controller_view, "field 'exoControllerView'");
    view = finder.findRequiredView(source, R.id.size, "field 'tsize'");
    target.tsize = (TextView) finder.castView(view, R.id.size, "field 'tsize'");
    view = finder.findRequiredView(source, R.id.title, "field 'txt_title'");
    target.txt_title = (TextView) finder.castView(view, R.id.title, "field 'txt_title'");
    // This view is both stored in a field and given the click listener, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.done_btn, "field 'done_btn' and method 'onViewClicked'");
    target.done_btn = (TextView) finder.castView(view, R.id.done_btn, "field 'done_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views get only a listener and are never stored on the target.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to their views.
    target.exoPlayView = null;
    target.exoControllerView = null;
    target.tsize = null;
    target.txt_title = null;
    target.done_btn = null;
  }
}
