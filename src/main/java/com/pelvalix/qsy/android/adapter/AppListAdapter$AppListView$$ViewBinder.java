/*
 * Binds the four views of an app list row to an AppListView's fields and clears them again. bind
 * looks up each view by id with findRequiredView, which fails with the quoted field name if the
 * view is absent. castView then converts the view to the field's type, and unbind sets the same
 * four fields to null.
 */
package com.pelvalix.qsy.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ansen.shape.AnsenImageView;
import com.pelvalix.qsy.android.R;

public class AppListAdapter$AppListView$$ViewBinder<T extends AppListAdapter.AppListView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail'");
        target.tv_detail = (TextView) finder.castView(view, R.id.tv_detail, "field 'tv_detail'");
        view = finder.findRequiredView(source, R.id.tv_install, "field 'tv_install'");
        target.tv_install = (TextView) finder.castView(view, R.id.tv_install, "field 'tv_install'");
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
        target.iv_icon = (AnsenImageView) finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    }

    /**
     * Clearing the fields lets the holder stop referring to the row's views once it is unbound.
     */
    @Override
    public void unbind(T target) {
        target.tv_name = null;
        target.tv_detail = null;
        target.tv_install = null;
        target.iv_icon = null;
    }
}
