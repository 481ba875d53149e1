/*
 * Binds PrivacyActivity's message and title text fields from its view tree and wires a debounced
 * click on back_btn to the activity's no-argument onViewClicked. unbind clears only the two
 * fields.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class PrivacyActivity$$ViewBinder<T extends PrivacyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.msgText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.msg, "field 'msgText'"), R.id.msg, "field 'msgText'");
    target.txt_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'txt_title'"), R.id.title, "field 'txt_title'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The handler takes no view, because only one button is routed to it.
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.msgText = null;
    target.txt_title = null;
  }
}
