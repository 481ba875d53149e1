/*
 * Binds ShowVideoActivity's VideoView field from the view tree on bind and clears it on unbind.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;
import android.widget.VideoView;

import butterknife.ButterKnife;
import com.pelvalix.qsy.android.R;

public class ShowVideoActivity$$ViewBinder<T extends ShowVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.videoView = (VideoView) finder.castView((View) finder.findRequiredView(source, R.id.videoView, "field 'videoView'"), R.id.videoView, "field 'videoView'");
  }

  @Override
  public void unbind(T target) {
    target.videoView = null;
  }
}
