/*
 * Copies the four views a HolderScanView needs out of an inflated row into its fields, and clears
 * them again. bind looks up each id, checks its type and stores it; unbind drops the four
 * references so the holder no longer keeps the row's views alive.
 */
package com.pelvalix.qsy.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.pelvalix.qsy.android.R;

public class ScanMp4Adapter$HolderScanView$$ViewBinder<T extends ScanMp4Adapter.HolderScanView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent, and
        // castView fails when the view is not of the field's type, so a row layout lacking any of
        // these ids cannot be bound.
        View view = (View) finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = (RelativeLayout) finder.castView(view, R.id.layout, "field 'layout'");
        view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
        view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
    }

    @Override
    public void unbind(T target) {
        target.layout = null;
        target.name = null;
        target.time = null;
        target.image = null;
    }
}
