/*
 * Binds the ApkUpdateDialog fields from the given source and sends clicks on both cancel_btn and
 * sure_btn to the target's onViewClicked, which tells them apart by view id. unbind clears the
 * four fields.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;

public class ApkUpdateDialog$$ViewBinder<T extends ApkUpdateDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Throws with this description if cancel_btn is missing from the dialog layout.
        view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
        target.cancelBtn = finder.castView(view, R.id.cancel_btn, "field 'cancelBtn'");
        // The clicked view is passed through as p0 so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay1, "field 'lay1'");
        target.lay1 = finder.castView(view, R.id.lay1, "field 'lay1'");
        view = finder.findRequiredView(source, R.id.lay2, "field 'lay2'");
        target.lay2 = finder.castView(view, R.id.lay2, "field 'lay2'");
        view = finder.findRequiredView(source, R.id.progress_v, "field 'progressV'");
        target.progressV = finder.castView(view, R.id.progress_v, "field 'progressV'");
        // sure_btn gets only a listener and no field, so unbind has nothing of it to clear.
        view = finder.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.cancelBtn = null;
        target.lay1 = null;
        target.lay2 = null;
        target.progressV = null;
    }
}
