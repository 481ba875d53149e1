/*
 * Fills the three text fields of a CommonDialog from the given source view and sends clicks on the
 * confirm view to the dialog's onViewClicked. Unbind clears those fields again.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class CommonDialog$$ViewBinder<T extends CommonDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // any of these ids fails here at bind time instead of later with a null field.
    view = (View) finder.findRequiredView(source, R.id.title, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title, "field 'titleTv'");

    view = (View) finder.findRequiredView(source, R.id.dsc, "field 'dscTv'");
    target.dscTv = (TextView) finder.castView(view, R.id.dsc, "field 'dscTv'");

    view = (View) finder.findRequiredView(source, R.id.ok_btn, "field 'okTv' and method 'onViewClicked'");
    target.okTv = (TextView) finder.castView(view, R.id.ok_btn, "field 'okTv'");
    // The debouncing listener drops a quick repeated click, so one double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleTv = null;
    target.dscTv = null;
    target.okTv = null;
  }
}
