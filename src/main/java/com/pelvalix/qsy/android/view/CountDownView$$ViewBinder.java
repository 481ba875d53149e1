/*
 * Fills a CountDownView's countTv field from the count_tv view in the given source, failing with a
 * description if that id is missing; unbind sets the field back to null.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.pelvalix.qsy.android.R;

public class CountDownView$$ViewBinder<T extends CountDownView> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.count_tv, "field 'countTv'");
    target.countTv = (TextView) finder.castView(view, R.id.count_tv, "field 'countTv'");
  }

  @Override
  public void unbind(T target) {
    target.countTv = null;
  }
}
