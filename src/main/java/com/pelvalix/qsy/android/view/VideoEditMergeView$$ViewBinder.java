/*
 * Connects VideoEditMergeView to its layout: bind stores videoScroll, time, bottomLayout and
 * mergeEdit in the target's fields. It also gives eight views, mergeEdit plus seven that are not
 * kept in fields, a click listener that calls target.onViewClicked. One handler serves all eight,
 * so onViewClicked must tell them apart by view id. unbind clears only the four stored fields.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvalix.qsy.android.R;

public class VideoEditMergeView$$ViewBinder<T extends com.pelvalix.qsy.android.view.VideoEditMergeView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup stops binding with an error if the layout lacks the id, so the
        // layout must contain all four field ids and all eight clickable ids; R.id.bottomlayout is
        // stored in the field bottomLayout even though the case differs.
        view = finder.findRequiredView(source, R.id.videoScroll, "field 'videoScroll'");
        target.videoScroll = finder.castView(view, R.id.videoScroll, "field 'videoScroll'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.bottomlayout, "field 'bottomLayout'");
        target.bottomLayout = finder.castView(view, R.id.bottomlayout, "field 'bottomLayout'");
        view = finder.findRequiredView(source, R.id.mergeEdit, "field 'mergeEdit' and method 'onViewClicked'");
        target.mergeEdit = finder.castView(view, R.id.mergeEdit, "field 'mergeEdit'");
        // Debouncing keeps a quick double tap from reaching onViewClicked twice, which matters for
        // taps that open a screen or start a merge.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the views only get a listener; the target keeps no reference to them, so
        // unbind has nothing to clear for these.
        view = finder.findRequiredView(source, R.id.backLayout, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.confirmLayout, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.done, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.spread, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.addLeft, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.addRight, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listeners remain attached; only the held references are dropped.
        target.videoScroll = null;
        target.time = null;
        target.bottomLayout = null;
        target.mergeEdit = null;
    }
}
