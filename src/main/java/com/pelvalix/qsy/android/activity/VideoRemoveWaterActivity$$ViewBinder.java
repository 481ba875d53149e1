/*
 * Assigns the activity's view fields from views found in source by resource id, and sends clicks
 * on three views to onViewClicked through DebouncingOnClickListener, which ignores rapid repeat
 * clicks. findRequiredView fails when an id is missing from the layout, so every id here must
 * exist in it. unbind clears the fields but leaves the click listeners attached to their views.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.view.CropDeleteView;
import com.pelvalix.qsy.android.view.VideoScrollView;

/**
 * The bound type T may be the activity or any subclass of it.
 */
public class VideoRemoveWaterActivity$$ViewBinder<T extends VideoRemoveWaterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_iv, "field 'vedioIv'");
    target.vedioIv = finder.castView(view, R.id.video_iv, "field 'vedioIv'");
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.video_scroll, "field 'videoScroll'");
    target.videoScroll = finder.castView(view, R.id.video_scroll, "field 'videoScroll'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    // vedioPre is both a bound field and a click source, so one lookup serves both purposes.
    view = finder.findRequiredView(source, R.id.btn_video_pre, "field 'vedioPre' and method 'onViewClicked'");
    target.vedioPre = finder.castView(view, R.id.btn_video_pre, "field 'vedioPre'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.crop_panel, "field 'cropPanel'");
    target.cropPanel = finder.castView(view, R.id.crop_panel, "field 'cropPanel'");
    view = finder.findRequiredView(source, R.id.main_lay, "field 'mainLay'");
    target.mainLay = finder.castView(view, R.id.main_lay, "field 'mainLay'");
    view = finder.findRequiredView(source, R.id.title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.title, "field 'txt_title'");
    // These two views are looked up only to attach click listeners; they are not stored in fields.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this runs, any activity code that reads these fields gets null.
    target.vedioIv = null;
    target.videoView = null;
    target.videoScroll = null;
    target.timeTv = null;
    target.vedioPre = null;
    target.cropPanel = null;
    target.mainLay = null;
    target.txt_title = null;
  }
}
