/*
 * Binds AudioExplorerActivity at runtime: bind finds the scan list view by id and casts it into
 * scanView, then gives the back button a debouncing click listener that calls onViewClicked.
 * unbind nulls scanView.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.view.Mp3RycView;

public class AudioExplorerActivity$$ViewBinder<T extends AudioExplorerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.scan_view, "field 'scanView'");
        target.scanView = finder.castView(view, R.id.scan_view, "field 'scanView'");
        // The back button is found only to attach the listener and is not stored.
        view = finder.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.scanView = null;
    }
}
