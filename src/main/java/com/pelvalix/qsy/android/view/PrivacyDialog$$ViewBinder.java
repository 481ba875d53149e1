/*
 * Connects a PrivacyDialog to its content view. bind stores the title, the notice text, the
 * clickable policy text and two layout containers on the target, and routes five buttons to its
 * one onViewClicked. unbind nulls those five fields and keeps the click listeners. Each id is
 * looked up as required, so the layout must contain all of them or binding fails with the quoted
 * field or method description.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class PrivacyDialog$$ViewBinder<T extends PrivacyDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flag_text, "field 'flagText'");
    target.flagText = finder.castView(view, R.id.flag_text, "field 'flagText'");
    view = finder.findRequiredView(source, R.id.privacy_content, "field 'privacy_content'");
    target.privacy_content = finder.castView(view, R.id.privacy_content, "field 'privacy_content'");
    // castView converts each found view to the field's declared type: LinearLayout for layout1 and
    // RelativeLayout for layout2. It fails with the description if the view is of another kind.
    view = finder.findRequiredView(source, R.id.layout_1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout_1, "field 'layout1'");
    view = finder.findRequiredView(source, R.id.layout_2, "field 'layout2'");
    target.layout2 = finder.castView(view, R.id.layout_2, "field 'layout2'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The five buttons share one debounced handler; the dialog tells them apart by id, and quick
    // repeated taps reach it once.
    view = finder.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ok_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel2_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.done2_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Views are released but listeners stay, so the target must not use these fields after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.flagText = null;
    target.privacy_content = null;
    target.layout1 = null;
    target.layout2 = null;
    target.title = null;
  }
}
