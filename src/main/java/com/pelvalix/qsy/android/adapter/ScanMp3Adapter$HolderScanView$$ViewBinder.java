/*
 * Binds the layout and name views of a scanned-audio row to a ScanMp3Adapter.HolderScanView;
 * findRequiredView fails with the quoted field name when an id is absent, and unbind nulls both
 * fields.
 */
package com.pelvalix.qsy.android.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.pelvalix.qsy.android.R;

public class ScanMp3Adapter$HolderScanView$$ViewBinder<T extends ScanMp3Adapter.HolderScanView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = (RelativeLayout) finder.castView(view, R.id.layout, "field 'layout'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    }

    /**
     * Clears both fields bound above so the holder drops its view references.
     */
    @Override
    public void unbind(T target) {
        target.layout = null;
        target.name = null;
    }
}
