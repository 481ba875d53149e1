/*
 * Binds FeedBackActivity's two text inputs, its title view and its feedback list view to their
 * fields. Clicks on the back and submit views go through debouncing listeners to onViewClicked.
 * The title is looked up by the same id the activity's annotation names.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.view.FeedbackRycView;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_tv, "field 'feedbackTv'");
    target.feedbackTv = finder.castView(view, R.id.feedback_tv, "field 'feedbackTv'");
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.title, "field 'txt_title'");
    view = finder.findRequiredView(source, R.id.feedback_list_view, "field 'feedbacklist_view'");
    target.feedbacklist_view = finder.castView(view, R.id.feedback_list_view, "field 'feedbacklist_view'");
    // These two views get only listeners and no fields, since the activity tells them apart by id
    // in onViewClicked.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.feedbackTv = null;
    target.phoneTv = null;
    target.txt_title = null;
    target.feedbacklist_view = null;
  }
}
