/*
 * Connects a TextPaintView to the views in its inflated layout. bind looks up each required view
 * by id in the source and casts it into the matching target field. It gives seven of those views
 * click listeners that all forward to the target's single onViewClicked handler. unbind sets the
 * same seventeen fields back to null, so the fields are usable only between a bind and the next
 * unbind.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class TextPaintView$$ViewBinder<T extends TextPaintView> implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bottom_lay, "field 'bottomLay'");
        target.bottomLay = finder.castView(view, R.id.bottom_lay, "field 'bottomLay'");
        view = finder.findRequiredView(source, R.id.main_lay, "field 'mainLay'");
        target.mainLay = finder.castView(view, R.id.main_lay, "field 'mainLay'");
        view = finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onViewClicked'");
        target.textCancel = finder.castView(view, R.id.text_cancel, "field 'textCancel'");
        // DebouncingOnClickListener routes clicks to doClick and ignores further clicks until it
        // re-enables itself, so a rapid double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.text_jianpan, "field 'textJianpan' and method 'onViewClicked'");
        target.textJianpan = finder.castView(view, R.id.text_jianpan, "field 'textJianpan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.text_yanse, "field 'textYanse' and method 'onViewClicked'");
        target.textYanse = finder.castView(view, R.id.text_yanse, "field 'textYanse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.text_done, "field 'textDone' and method 'onViewClicked'");
        target.textDone = finder.castView(view, R.id.text_done, "field 'textDone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.top_lay, "field 'topLay'");
        target.topLay = finder.castView(view, R.id.top_lay, "field 'topLay'");
        // line is stored as a plain View, so the found view is cast directly instead of through
        // castView.
        target.line = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        // The three tab views get the same handler as the buttons above, and onViewClicked tells
        // them all apart by view id.
        view = finder.findRequiredView(source, R.id.di_tv, "field 'diTv' and method 'onViewClicked'");
        target.diTv = finder.castView(view, R.id.di_tv, "field 'diTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.wen_tv, "field 'wenTv' and method 'onViewClicked'");
        target.wenTv = finder.castView(view, R.id.wen_tv, "field 'wenTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.yin_tv, "field 'yinTv' and method 'onViewClicked'");
        target.yinTv = finder.castView(view, R.id.yin_tv, "field 'yinTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The seek bars, their containers, the label and the EditText get no listeners here;
        // TextPaintView.init attaches the seek bar listeners after binding.
        view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
        target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
        view = finder.findRequiredView(source, R.id.seek_lay, "field 'seekLay'");
        target.seekLay = finder.castView(view, R.id.seek_lay, "field 'seekLay'");
        view = finder.findRequiredView(source, R.id.touming_tv, "field 'toumingTv'");
        target.toumingTv = finder.castView(view, R.id.touming_tv, "field 'toumingTv'");
        view = finder.findRequiredView(source, R.id.seekBar2, "field 'seekBar2'");
        target.seekBar2 = finder.castView(view, R.id.seekBar2, "field 'seekBar2'");
        view = finder.findRequiredView(source, R.id.seek2_lay, "field 'seek2Lay'");
        target.seek2Lay = finder.castView(view, R.id.seek2_lay, "field 'seek2Lay'");
        view = finder.findRequiredView(source, R.id.edittext, "field 'editText'");
        target.editText = finder.castView(view, R.id.edittext, "field 'editText'");
    }

    @Override
    public void unbind(T target) {
        target.bottomLay = null;
        target.mainLay = null;
        target.textCancel = null;
        target.textJianpan = null;
        target.textYanse = null;
        target.textDone = null;
        target.topLay = null;
        target.line = null;
        target.diTv = null;
        target.wenTv = null;
        target.yinTv = null;
        target.seekBar = null;
        target.seekLay = null;
        target.toumingTv = null;
        target.seekBar2 = null;
        target.seek2Lay = null;
        target.editText = null;
    }
}
