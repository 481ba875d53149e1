/*
 * Connects VideoUpsideActivity's fields and click handler to views in its layout. bind looks up
 * each id with findRequiredView, which fails when a view is absent, and casts it to the field's
 * type. done_btn, iv_return_btn and a third id all route clicks to onViewClicked, which then
 * switches on the view id. unbind clears the fields only; the click listeners stay on the views.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;

public class VideoUpsideActivity$$ViewBinder<T extends VideoUpsideActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.video_iv, "field 'vedioIv'");
        target.vedioIv = finder.castView(view, R.id.video_iv, "field 'vedioIv'");
        view = finder.findRequiredView(source, R.id.video_scroll, "field 'videoScroll'");
        target.videoScroll = finder.castView(view, R.id.video_scroll, "field 'videoScroll'");
        view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
        target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
        view = finder.findRequiredView(source, R.id.btn_video_pre, "field 'vedioPre'");
        target.vedioPre = finder.castView(view, R.id.btn_video_pre, "field 'vedioPre'");
        view = finder.findRequiredView(source, R.id.exoPlayView, "field 'exoPlayView'");
        target.exoPlayView = finder.castView(view, R.id.exoPlayView, "field 'exoPlayView'");
        view = finder.findRequiredView(source, R.id.done_btn, "field 'doneBtn' and method 'onViewClicked'");
        target.doneBtn = finder.castView(view, R.id.done_btn, "field 'doneBtn'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
        // confirmation dialogs or two preview screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'txt_title'");
        target.txt_title = finder.castView(view, R.id.title, "field 'txt_title'");
        // This view is looked up only to attach the handler; no field holds it.
        view = finder.findRequiredView(source, R.id.iv_return_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.play_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        
    }

    @Override
    public void unbind(T target) {
        // Fields are nulled here, so any code that runs after unbind sees null views.
        target.vedioIv = null;
        target.videoScroll = null;
        target.timeTv = null;
        target.vedioPre = null;
        target.exoPlayView = null;
        target.doneBtn = null;
        target.txt_title = null;
        
    }
}
