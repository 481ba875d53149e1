/*
 * Connects WebViewtActivity's fields and its single click handler to the views of its layout. bind
 * finds each required view by id, casts it to the field type and, for refresh_btn, tc_view and
 * iv_return_btn, sets a debouncing listener that calls onViewClicked. unbind nulls the four fields
 * but leaves the listeners in place.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;

public class WebViewtActivity$$ViewBinder<T extends WebViewtActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // refresh_btn is both stored in a field and wired to onViewClicked.
        view = finder.findRequiredView(source, R.id.refresh_btn, "field 'refreshBtn' and method 'onViewClicked'");
        target.refreshBtn = finder.castView(view, R.id.refresh_btn, "field 'refreshBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.web_view, "field 'webview'");
        target.webview = finder.castView(view, R.id.web_view, "field 'webview'");
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.tc_view, "field 'tcView' and method 'onViewClicked'");
        // No cast is needed because tcView is declared as a plain View.
        target.tcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The return button has no field; it only forwards clicks.
        view = finder.findRequiredView(source, R.id.iv_return_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        
    }

    @Override
    public void unbind(T target) {
        // After this, onDestroy's null check on webview skips the cleanup.
        target.refreshBtn = null;
        target.webview = null;
        target.mTitle = null;
        target.tcView = null;
        
    }
}
