/*
 * Connects the views of the merge screen to VideoMergeActivity's fields and routes taps on its
 * buttons to onViewClicked. bind looks up each required view by id, casts it to the field's type
 * and assigns it, and unbind clears those fields again. bind must run before any field is used,
 * which onCreate ensures by calling ButterKnife.bind right after setContentView.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.view.CutEditRycView;
import com.pelvalix.qsy.android.view.VideoMergeScrollView;

/**
 * Generic over T so subclasses of VideoMergeActivity can use the same binder. It writes the
 * activity's fields directly, so those fields must not be private.
 */
public class VideoMergeActivity$$ViewBinder<T extends VideoMergeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is absent from the layout,
        // so a layout change that drops a view shows up at bind time rather than at first use.
        View view = finder.findRequiredView(source, R.id.vedioIv, "field 'vedioIv'");
        target.vedioIv = (ImageView) finder.castView(view, R.id.vedioIv, "field 'vedioIv'");
        view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
        target.videoView = (VideoView) finder.castView(view, R.id.videoView, "field 'videoView'");
        view = finder.findRequiredView(source, R.id.videoScroll, "field 'videoScroll'");
        target.videoScroll = (VideoMergeScrollView) finder.castView(view, R.id.videoScroll, "field 'videoScroll'");
        view = finder.findRequiredView(source, R.id.timeTv, "field 'timeTv'");
        target.timeTv = (TextView) finder.castView(view, R.id.timeTv, "field 'timeTv'");
        view = finder.findRequiredView(source, R.id.vedioPre, "field 'vedioPre'");
        target.vedioPre = (ImageView) finder.castView(view, R.id.vedioPre, "field 'vedioPre'");
        // editTv is both a field and a click target, so its lookup description names both.
        view = finder.findRequiredView(source, R.id.editTv, "field 'editTv' and method 'onViewClicked'");
        target.editTv = (TextView) finder.castView(view, R.id.editTv, "field 'editTv'");
        // DebouncingOnClickListener ignores repeat taps until the main thread has handled the
        // first one, so a double tap does not trigger the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.cutEditRcyview, "field 'cutEditRcyview'");
        target.cutEditRcyview = (CutEditRycView) finder.castView(view, R.id.cutEditRcyview, "field 'cutEditRcyview'");
        view = finder.findRequiredView(source, R.id.mergeLay, "field 'mergeLay'");
        target.mergeLay = (RelativeLayout) finder.castView(view, R.id.mergeLay, "field 'mergeLay'");
        view = finder.findRequiredView(source, R.id.editLay, "field 'editLay'");
        target.editLay = (RelativeLayout) finder.castView(view, R.id.editLay, "field 'editLay'");
        view = finder.findRequiredView(source, R.id.title, "field 'txt_title'");
        target.txt_title = (TextView) finder.castView(view, R.id.title, "field 'txt_title'");
        // The remaining views are click targets only. Each forwards to the same onViewClicked,
        // which tells them apart by id.
        view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.vedioEditTv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Looked up by the same ID used in the activity's onClick list, so both must
        // change together.
        view = finder.findRequiredView(source, R.id.play_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.objectLayout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mp5Layout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.editFinish, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.delBtn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind are not removed here.
        target.vedioIv = null;
        target.videoView = null;
        target.videoScroll = null;
        target.timeTv = null;
        target.vedioPre = null;
        target.editTv = null;
        target.cutEditRcyview = null;
        target.mergeLay = null;
        target.editLay = null;
        target.txt_title = null;
    }
}
