/*
 * Connects the four views of an item_edit_cut row to a HolderScanView and releases them again.
 */
package com.pelvalix.qsy.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.pelvalix.qsy.android.R;

/**
 * Binds the thumbnail row's views.
 */
public class EditCutAdapter$HolderScanView$$ViewBinder<T extends EditCutAdapter.HolderScanView> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is found by id with findRequiredView, which fails with the quoted field name when
     * the id is absent; kView is stored as a plain View, and the others are cast to ImageView,
     * RelativeLayout and TextView.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.kuang_view, "field 'kView'");
        target.kView = view;
        view = finder.findRequiredView(source, R.id.iamge_btn, "field 'imagebtn'");
        target.imagebtn = (ImageView) finder.castView(view, R.id.iamge_btn, "field 'imagebtn'");
        view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = (RelativeLayout) finder.castView(view, R.id.layout, "field 'layout'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
    }

    /**
     * Nulls the same four fields that bind set.
     */
    @Override
    public void unbind(T target) {
        target.kView = null;
        target.imagebtn = null;
        target.layout = null;
        target.time = null;
    }
}
