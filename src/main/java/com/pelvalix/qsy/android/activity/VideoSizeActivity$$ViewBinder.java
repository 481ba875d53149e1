/*
 * Binds VideoSizeActivity's views and clicks. bind looks up each required view by id on the given
 * source, casts it into the matching field of target, and gives the clickable ones a
 * DebouncingOnClickListener that forwards to onViewClicked, where the activity tells the buttons
 * apart by id. unbind later clears the same fields. The description strings serve only in the
 * finder's error messages when a view is missing or has the wrong type.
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
import com.pelvalix.qsy.android.view.CropImageView;
import com.pelvalix.qsy.android.view.VideoScrollView;

/**
 * Generic over T, so a subclass of VideoSizeActivity can be bound by the same binder.
 */
public class VideoSizeActivity$$ViewBinder<T extends VideoSizeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a layout that lacks one of these ids fails here instead of
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.video_iv, "field 'vedioIv'");
        target.vedioIv = finder.castView(view, R.id.video_iv, "field 'vedioIv'");
        view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
        target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
        view = finder.findRequiredView(source, R.id.vedio_scroll, "field 'videoScroll'");
        target.videoScroll = finder.castView(view, R.id.vedio_scroll, "field 'videoScroll'");
        view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
        target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
        // vedio_pre is both a field and a click source, so the one view is cast into the field and
        // also gets a listener.
        view = finder.findRequiredView(source, R.id.vedio_pre, "field 'vedioPre' and method 'onViewClicked'");
        target.vedioPre = finder.castView(view, R.id.vedio_pre, "field 'vedioPre'");
        // Debouncing drops clicks that follow too closely on the last one, so a double tap does
        // not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.size_tv1, "field 'sizeTv1' and method 'onViewClicked'");
        target.sizeTv1 = finder.castView(view, R.id.size_tv1, "field 'sizeTv1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.size_tv2, "field 'sizeTv2' and method 'onViewClicked'");
        target.sizeTv2 = finder.castView(view, R.id.size_tv2, "field 'sizeTv2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.size_tv3, "field 'sizeTv3' and method 'onViewClicked'");
        target.sizeTv3 = finder.castView(view, R.id.size_tv3, "field 'sizeTv3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.size_tv4, "field 'sizeTv4' and method 'onViewClicked'");
        target.sizeTv4 = finder.castView(view, R.id.size_tv4, "field 'sizeTv4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // crop_panel, main_lay and title get fields but no click listener.
        view = finder.findRequiredView(source, R.id.crop_panel, "field 'cropPanel'");
        target.cropPanel = finder.castView(view, R.id.crop_panel, "field 'cropPanel'");
        view = finder.findRequiredView(source, R.id.main_lay, "field 'mainLay'");
        target.mainLay = finder.castView(view, R.id.main_lay, "field 'mainLay'");
        view = finder.findRequiredView(source, R.id.title, "field 'txt_title'");
        target.txt_title = finder.castView(view, R.id.title, "field 'txt_title'");
                // back_btn and crop_btn are bound only for clicks and have no field on the
                // activity.
                view = finder.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
                view = finder.findRequiredView(source, R.id.crop_btn, "method 'onViewClicked'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.vedioIv = null;
        target.videoView = null;
        target.videoScroll = null;
        target.timeTv = null;
        target.vedioPre = null;
        target.sizeTv1 = null;
        target.sizeTv2 = null;
        target.sizeTv3 = null;
        target.sizeTv4 = null;
        target.cropPanel = null;
        target.mainLay = null;
        target.txt_title = null;
    }
}
