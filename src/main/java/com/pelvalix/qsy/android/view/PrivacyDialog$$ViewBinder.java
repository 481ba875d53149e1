package com.pelvalix.qsy.android.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PrivacyDialog$$ViewBinder<T extends PrivacyDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds five fields and five click targets. A missing id or a wrong view type throws during
   * bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296558, "field 'flagText'");
    target.flagText = finder.castView(view, 2131296558, "field 'flagText'");
    view = finder.findRequiredView(source, 2131296917, "field 'privacy_content'");
    target.privacy_content = finder.castView(view, 2131296917, "field 'privacy_content'");
    view = finder.findRequiredView(source, 2131296689, "field 'layout1'");
    target.layout1 = finder.castView(view, 2131296689, "field 'layout1'");
    view = finder.findRequiredView(source, 2131296690, "field 'layout2'");
    target.layout2 = finder.castView(view, 2131296690, "field 'layout2'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // These ids are the click targets handled by the onViewClicked switch.
    view = finder.findRequiredView(source, 2131296417, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296841, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296385, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296383, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296474, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The click listeners are left attached after unbind.
   */
  @Override public void unbind(T target) {
    target.flagText = null;
    target.privacy_content = null;
    target.layout1 = null;
    target.layout2 = null;
    target.title = null;
  }
}
