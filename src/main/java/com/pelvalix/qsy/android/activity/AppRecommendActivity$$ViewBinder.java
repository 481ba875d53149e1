/*
 * Connects AppRecommendActivity to its layout at runtime. bind finds the app list view and the
 * title by id and casts them into applist_view and txt_title. It also routes clicks on the back
 * button through a debouncing listener to onViewClicked, passing the clicked view, whose id the
 * activity switches on. unbind nulls both fields.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.view.AppListRycView;

public class AppRecommendActivity$$ViewBinder<T extends AppRecommendActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.applist_view, "field 'applist_view'");
        target.applist_view = finder.castView(view, R.id.applist_view, "field 'applist_view'");
        view = finder.findRequiredView(source, R.id.title, "field 'txt_title'");
        target.txt_title = finder.castView(view, R.id.title, "field 'txt_title'");
        view = finder.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.applist_view = null;
        target.txt_title = null;
    }
}
