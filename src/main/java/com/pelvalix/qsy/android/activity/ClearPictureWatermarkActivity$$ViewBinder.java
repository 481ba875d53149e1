/*
 * Hooks ClearPictureWatermarkActivity's views up at runtime. bind finds five required views by id
 * and casts each into its field. It gives both the done button and the back button a debouncing
 * click listener that calls the single onViewClicked(View), which tells them apart by id. unbind
 * nulls the five view fields, while the listeners stay attached to the views.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.view.CropDeleteView;

public class ClearPictureWatermarkActivity$$ViewBinder<T extends ClearPictureWatermarkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.video_iv, "field 'vedioIv'");
        target.vedioIv = finder.castView(view, R.id.video_iv, "field 'vedioIv'");
        view = finder.findRequiredView(source, R.id.crop_panel, "field 'cropPanel'");
        target.cropPanel = finder.castView(view, R.id.crop_panel, "field 'cropPanel'");
        view = finder.findRequiredView(source, R.id.main_lay, "field 'mainLay'");
        target.mainLay = finder.castView(view, R.id.main_lay, "field 'mainLay'");
        view = finder.findRequiredView(source, R.id.title, "field 'txt_title'");
        target.txt_title = finder.castView(view, R.id.title, "field 'txt_title'");
        // The done button is both stored in txt_done_btn and given a listener, so its lookup
        // description names both the field and the method.
        view = finder.findRequiredView(source, R.id.done_btn, "field 'txt_done_btn' and method 'onViewClicked'");
        target.txt_done_btn = finder.castView(view, R.id.done_btn, "field 'txt_done_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back button is found only to attach a listener; its click goes to the same handler,
        // which finishes after confirmation.
        view = finder.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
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
        target.cropPanel = null;
        target.mainLay = null;
        target.txt_title = null;
        target.txt_done_btn = null;
    }
}
