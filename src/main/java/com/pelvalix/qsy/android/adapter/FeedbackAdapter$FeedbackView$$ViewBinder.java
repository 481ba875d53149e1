/*
 * Fills a FeedbackView's five view fields from a feedback row and clears them on unbind. bind
 * finds each view by id with findRequiredView, which fails with the quoted field name when the id
 * is missing. castView then converts each view to its field's type, with reply_read held as an
 * AnsenView.
 */
package com.pelvalix.qsy.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ansen.shape.AnsenView;
import com.pelvalix.qsy.android.R;

/**
 * Binds the feedback row's views; the time and image ids must match those named in FeedbackView.
 */
public class FeedbackAdapter$FeedbackView$$ViewBinder<T extends FeedbackAdapter.FeedbackView> implements ButterKnife.ViewBinder<T> {
    /**
     * One local view variable is reused for every lookup before each cast result is stored.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = (RelativeLayout) finder.castView(view, R.id.layout, "field 'layout'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.reply_read, "field 'reply_read'");
        target.reply_read = (AnsenView) finder.castView(view, R.id.reply_read, "field 'reply_read'");
    }

    /**
     * Sets all five fields to null so the holder stops referring to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.layout = null;
        target.name = null;
        target.time = null;
        target.image = null;
        target.reply_read = null;
    }
}
