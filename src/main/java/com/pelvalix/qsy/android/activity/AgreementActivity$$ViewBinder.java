/*
 * Connects AgreementActivity's bound fields and back-button click at runtime: bind looks up each
 * required view in the source by id, casts it into the target field, and attaches a debouncing
 * click listener that calls onViewClicked. unbind clears the two view fields so the activity no
 * longer holds them.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class AgreementActivity$$ViewBinder<T extends AgreementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.msg, "field 'msgText'");
        target.msgText = finder.castView(view, R.id.msg, "field 'msgText'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // The back button is looked up only to attach the listener; no field keeps it.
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
        target.msgText = null;
        target.title = null;
    }
}
