/*
 * Binds ProgressDialog's title text and progress view from its inflated content, and clears both
 * on unbind. Binding fails with the quoted description if either id is missing or of the wrong
 * type.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.pelvalix.qsy.android.R;

public class ProgressDialog$$ViewBinder<T extends ProgressDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.progress_v, "field 'progressV'");
    target.progressV = finder.castView(view, R.id.progress_v, "field 'progressV'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.progressV = null;
  }
}
