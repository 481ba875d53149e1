/*
 * Fills the title, description and confirm fields of a CopyDialog from the given source view. It
 * also connects both the confirm and cancel views to the dialog's single onViewClicked, which
 * tells them apart by view id.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class CopyDialog$$ViewBinder<T extends CopyDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title, "field 'titleTv'");

    view = (View) finder.findRequiredView(source, R.id.dsc, "field 'dscTv'");
    target.dscTv = (TextView) finder.castView(view, R.id.dsc, "field 'dscTv'");

    // The confirm view is both stored in okTv and given a click listener.
    view = (View) finder.findRequiredView(source, R.id.ok_btn, "field 'okTv' and method 'onViewClicked'");
    target.okTv = (TextView) finder.castView(view, R.id.ok_btn, "field 'okTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
    });

    // cancel_btn gets only a listener and no field, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          // Each click goes through the same debounced route into onViewClicked, which tells the
          // buttons apart by view id.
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
