/*
 * Wires the bound views of activity_add_water into VideoAddWaterActivity's fields, routes clicks
 * on six views to onViewClicked, and clears those fields on unbind.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;

import com.pelvalix.qsy.android.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VideoAddWaterActivity$$ViewBinder<T extends VideoAddWaterActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up as required, so a layout lacking one of these ids fails here at bind
     * time, with the quoted text naming the field or method in the error.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vedio_iv, "field 'vedioIv'");
        target.vedioIv = finder.castView(view, R.id.vedio_iv, "field 'vedioIv'");
        view = finder.findRequiredView(source, R.id.video_scroll, "field 'videoScroll'");
        target.videoScroll = finder.castView(view, R.id.video_scroll, "field 'videoScroll'");
        view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
        target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
        // vedio_pre is both a field and a click target, so it gets a field assignment and a
        // listener.
        view = finder.findRequiredView(source, R.id.vedio_pre, "field 'vedioPre' and method 'onViewClicked'");
        target.vedioPre = finder.castView(view, R.id.vedio_pre, "field 'vedioPre'");
        // The debouncing listener drops a click that comes too soon after another, so a fast
        // double tap on confirm starts one capture, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.exoPlayView, "field 'exoPlayView'");
        target.exoPlayView = finder.castView(view, R.id.exoPlayView, "field 'exoPlayView'");
        view = finder.findRequiredView(source, R.id.mStickerView, "field 'mStickerView'");
        target.mStickerView = finder.castView(view, R.id.mStickerView, "field 'mStickerView'");
        view = finder.findRequiredView(source, R.id.text_paint_view, "field 'textPaintView'");
        target.textPaintView = finder.castView(view, R.id.text_paint_view, "field 'textPaintView'");
        view = finder.findRequiredView(source, R.id.custom_paint_view, "field 'customPaintView'");
        target.customPaintView = finder.castView(view, R.id.custom_paint_view, "field 'customPaintView'");
        view = finder.findRequiredView(source, R.id.work_space, "field 'workSpace'");
        target.workSpace = finder.castView(view, R.id.work_space, "field 'workSpace'");
        view = finder.findRequiredView(source, R.id.tuya_paint_view, "field 'tuyaPaintView'");
        target.tuyaPaintView = finder.castView(view, R.id.tuya_paint_view, "field 'tuyaPaintView'");
        view = finder.findRequiredView(source, R.id.title, "field 'txt_title'");
        target.txt_title = finder.castView(view, R.id.title, "field 'txt_title'");
        // back, confirm_tv, add_water_tv, add_text_tv and painter_tv are click targets only, with
        // no field, which is why unbind leaves them alone.
        view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.add_water_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.add_text_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.painter_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
    
    /**
     * Clears only the field references; the click listeners stay set on the views.
     */
    @Override public void unbind(T target) {
        target.vedioIv = null;
        target.videoScroll = null;
        target.timeTv = null;
        target.vedioPre = null;
        target.exoPlayView = null;
        target.mStickerView = null;
        target.textPaintView = null;
        target.customPaintView = null;
        target.workSpace = null;
        target.tuyaPaintView = null;
        target.txt_title = null;
    }
}
