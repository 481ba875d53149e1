/*
 * Connects VideoRecordActivity to its layout: bind finds each required view by id, casts it into
 * the matching activity field, and hooks six views to the activity's single onViewClicked handler,
 * which switches on the clicked id. Binding must run after setContentView, as the activity does,
 * since every lookup reads the inflated view tree. unbind clears the view fields so the activity
 * no longer holds the views.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvalix.qsy.android.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pelvalix.qsy.android.view.VideoRecordScrollView;

public class VideoRecordActivity$$ViewBinder<T extends com.pelvalix.qsy.android.activity.VideoRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vedio_iv, "field 'vedioIv'");
        target.vedioIv = finder.castView(view, R.id.vedio_iv, "field 'vedioIv'");
        view = finder.findRequiredView(source, R.id.video_scroll, "field 'videoScroll'");
        target.videoScroll = finder.castView(view, R.id.video_scroll, "field 'videoScroll'");
        view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
        target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
        view = finder.findRequiredView(source, R.id.vedio_pre, "field 'vedioPre'");
        target.vedioPre = finder.castView(view, R.id.vedio_pre, "field 'vedioPre'");
        view = finder.findRequiredView(source, R.id.merge_lay, "field 'mergeLay'");
        target.mergeLay = finder.castView(view, R.id.merge_lay, "field 'mergeLay'");
        // The description names both the field and the method because this view is assigned to a
        // field and also sends clicks.
        view = finder.findRequiredView(source, R.id.record_btn, "field 'recordBtn' and method 'onViewClicked'");
        target.recordBtn = finder.castView(view, R.id.record_btn, "field 'recordBtn'");
        // DebouncingOnClickListener drops a click that follows another too closely, so rapid taps
        // do not toggle playback or recording twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.delete_vedio_voice, "field 'deleteVedioVoice' and method 'onViewClicked'");
        target.deleteVedioVoice = finder.castView(view, R.id.delete_vedio_voice, "field 'deleteVedioVoice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.exo_play_view, "field 'exoPlayView'");
        target.exoPlayView = finder.castView(view, R.id.exo_play_view, "field 'exoPlayView'");
        view = finder.findRequiredView(source, R.id.title, "field 'txt_title'");
        target.txt_title = finder.castView(view, R.id.title, "field 'txt_title'");
        // back_lay, merger, pause_btn and del_record only send clicks and are kept in no field.
        view = finder.findRequiredView(source, R.id.back_lay, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.merger, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.pause_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.del_record, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.vedioIv = null;
        target.videoScroll = null;
        target.timeTv = null;
        target.vedioPre = null;
        target.mergeLay = null;
        target.recordBtn = null;
        target.deleteVedioVoice = null;
        target.exoPlayView = null;
        target.txt_title = null;
    }
}
