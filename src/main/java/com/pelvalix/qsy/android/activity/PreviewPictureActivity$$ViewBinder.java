/*
 * Binds PreviewPictureActivity's image, title and done_btn fields from its view tree and routes
 * clicks on the done, back and save buttons to onViewClicked(View) through ButterKnife debouncing
 * listeners. Unlike the fields, the listeners are not removed by unbind. bind must follow
 * setContentView, since a missing id makes findRequiredView fail.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class PreviewPictureActivity$$ViewBinder<T extends PreviewPictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.vedioIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.video_iv, "field 'vedioIv'"), R.id.video_iv, "field 'vedioIv'");
    target.txt_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'txt_title'"), R.id.title, "field 'txt_title'");
    View view;
    // done_btn is looked up once and used for both the field and the click listener, which is why
    // its description names both.
    view = (View) finder.findRequiredView(source, R.id.done_btn, "field 'done_btn' and method 'onViewClicked'");
    target.done_btn = (TextView) finder.castView(view, R.id.done_btn, "field 'done_btn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Clears the three fields so the activity holds no views after unbinding; listeners already set
   * on the views are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.vedioIv = null;
    target.txt_title = null;
    target.done_btn = null;
  }
}
