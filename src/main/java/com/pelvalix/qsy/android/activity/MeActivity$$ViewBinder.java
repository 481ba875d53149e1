/*
 * Binds MeActivity's views and clicks. bind finds each required view in source, casts it and
 * stores it in the activity's fields, then attaches a debounced click listener to each of the five
 * clickable ids, all forwarding to onViewClicked. unbind clears the view fields again.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;

public class MeActivity$$ViewBinder<T extends MeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description if the id is missing, so a layout
        // without one of these views fails at bind time, not later as a null field.
        target.nickName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nickName, "field 'nickName'"), R.id.nickName, "field 'nickName'");
        target.deviceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.deviceTv, "field 'deviceTv'"), R.id.deviceTv, "field 'deviceTv'");
        target.IDTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.IDTv, "field 'IDTv'"), R.id.IDTv, "field 'IDTv'");
        target.headIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.headIcon, "field 'headIcon'"), R.id.headIcon, "field 'headIcon'");
        ((View) finder.findRequiredView(source, R.id.back, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Each listener passes on the clicked view, and onViewClicked tells the views
                // apart by getId.
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.deviceCopy, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_8, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.delUser, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.userIDCopy, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four view fields are cleared. The click listeners stay attached to their views.
        target.nickName = null;
        target.deviceTv = null;
        target.IDTv = null;
        target.headIcon = null;
    }
}
