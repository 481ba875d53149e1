/*
 * Connects the six menu TextViews of VideoEditBottomView to their views: bind looks each one up by
 * id in the source, stores it in the matching target field and gives it a click listener that
 * calls target.onViewClicked. All six share that one handler, which tells them apart by view id.
 * unbind clears the six fields again so the target no longer holds the views.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvalix.qsy.android.R;

public class VideoEditBottomView$$ViewBinder<T extends com.pelvalix.qsy.android.view.VideoEditBottomView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView stops with an error instead of returning null when the id is absent, so
        // the layout must contain all six ids; the text names the field and method for that error
        // message.
        view = finder.findRequiredView(source, R.id.edit1, "field 'edit1' and method 'onViewClicked'");
        target.edit1 = finder.castView(view, R.id.edit1, "field 'edit1'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
        // double tap reaches onViewClicked once; the same view object is both stored in the field
        // and given the listener.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.edit2, "field 'edit2' and method 'onViewClicked'");
        target.edit2 = finder.castView(view, R.id.edit2, "field 'edit2'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.edit3, "field 'edit3' and method 'onViewClicked'");
        target.edit3 = finder.castView(view, R.id.edit3, "field 'edit3'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.edit4, "field 'edit4' and method 'onViewClicked'");
        target.edit4 = finder.castView(view, R.id.edit4, "field 'edit4'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.edit5, "field 'edit5' and method 'onViewClicked'");
        target.edit5 = finder.castView(view, R.id.edit5, "field 'edit5'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.edit6, "field 'edit6' and method 'onViewClicked'");
        target.edit6 = finder.castView(view, R.id.edit6, "field 'edit6'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners stay attached to the views.
        target.edit1 = null;
        target.edit2 = null;
        target.edit3 = null;
        target.edit4 = null;
        target.edit5 = null;
        target.edit6 = null;
    }
}
