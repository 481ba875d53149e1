/*
 * Connects VideoExtractActivity to its layout. bind looks up each required view by id, casts it
 * into the matching field, and attaches click listeners. unbind releases those fields. Every click
 * listener is a DebouncingOnClickListener that forwards to onViewClicked, which then chooses the
 * action by view id. A missing view makes findRequiredView fail during binding, so the layout must
 * contain every id used here.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;

/**
 * Used by ButterKnife.bind(this) in the activity's onCreate, which must run after setContentView
 * so that the views can be found.
 */
public class VideoExtractActivity$$ViewBinder<T extends com.pelvalix.qsy.android.activity.VideoExtractActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each description string names the field or method that needs the view, so a failed
        // lookup reports which one it was.
        view = finder.findRequiredView(source, R.id.editTv, "field 'editTv'");
        target.editTv = finder.castView(view, R.id.editTv, "field 'editTv'");
        view = finder.findRequiredView(source, R.id.exoPlayView, "field 'exoPlayView'");
        target.exoPlayView = finder.castView(view, R.id.exoPlayView, "field 'exoPlayView'");
        view = finder.findRequiredView(source, R.id.vedioLay, "field 'vedioLay'");
        target.vedioLay = finder.castView(view, R.id.vedioLay, "field 'vedioLay'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.exoControllerView, "field 'exoControllerView'");
        target.exoControllerView = finder.castView(view, R.id.exoControllerView, "field 'exoControllerView'");
        view = finder.findRequiredView(source, R.id.image1Layout, "field 'image1Layout'");
        target.image1Layout = finder.castView(view, R.id.image1Layout, "field 'image1Layout'");
        view = finder.findRequiredView(source, R.id.scrollView2, "field 'scrollView2'");
        target.scrollView2 = finder.castView(view, R.id.scrollView2, "field 'scrollView2'");
        view = finder.findRequiredView(source, R.id.saveBtn2, "field 'saveBtn2' and method 'onViewClicked'");
        target.saveBtn2 = finder.castView(view, R.id.saveBtn2, "field 'saveBtn2'");
        // The same debouncing forwarder is used for all seven buttons. The switch in onViewClicked
        // tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_kefu, "field 'btn_kefu' and method 'onViewClicked'");
        target.btn_kefu = finder.castView(view, R.id.btn_kefu, "field 'btn_kefu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.bannerView, "field 'bannerView'");
        target.bannerView = finder.castView(view, R.id.bannerView, "field 'bannerView'");
        view = finder.findRequiredView(source, R.id.btn_tutorial, "field 'btn_tutorial' and method 'onViewClicked'");
        target.btn_tutorial = finder.castView(view, R.id.btn_tutorial, "field 'btn_tutorial'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_extract, "field 'btn_extract' and method 'onViewClicked'");
        target.btn_extract = finder.castView(view, R.id.btn_extract, "field 'btn_extract'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Back, download and copy-link need only click handling, so they get a listener but no
        // field.
        view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_download_video_share, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_copy_url_share, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only fields are nulled here. The listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.editTv = null;
        target.exoPlayView = null;
        target.vedioLay = null;
        target.scrollView = null;
        target.exoControllerView = null;
        target.image1Layout = null;
        target.scrollView2 = null;
        target.saveBtn2 = null;
        target.btn_kefu = null;
        target.bannerView = null;
        target.btn_tutorial = null;
        target.btn_extract = null;
    }
}
