/*
 * Wires PictureEditActivity's annotated fields and click handler to its layout. bind looks up each
 * view by its id in the given source, using findRequiredView, which fails with the quoted field or
 * method description when the view is absent. It casts the view into the matching activity field.
 * The three mode buttons are both fields and click targets, while four more ids are click targets
 * only. Every click is sent to onViewClicked through a DebouncingOnClickListener, which drops
 * repeated clicks that arrive too quickly. unbind only nulls the fields and leaves the click
 * listeners in place.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class PictureEditActivity$$ViewBinder<T extends PictureEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears in the error raised when the view is missing, naming both the
    // field and the handler that need it.
    view = finder.findRequiredView(source, R.id.tuya_btn, "field 'tuyaBtn' and method 'onViewClicked'");
    target.tuyaBtn = finder.castView(view, R.id.tuya_btn, "field 'tuyaBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.caijian_btn, "field 'caijianBtn' and method 'onViewClicked'");
    target.caijianBtn = finder.castView(view, R.id.caijian_btn, "field 'caijianBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.wenzi_btn, "field 'wenziBtn' and method 'onViewClicked'");
    target.wenziBtn = finder.castView(view, R.id.wenzi_btn, "field 'wenziBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are plain fields with no click handling.
    view = finder.findRequiredView(source, R.id.main_image, "field 'mainImage'");
    target.mainImage = finder.castView(view, R.id.main_image, "field 'mainImage'");
    view = finder.findRequiredView(source, R.id.color_view, "field 'colorView'");
    target.colorView = finder.castView(view, R.id.color_view, "field 'colorView'");
    view = finder.findRequiredView(source, R.id.custom_paint_view, "field 'customPaintView'");
    target.customPaintView = finder.castView(view, R.id.custom_paint_view, "field 'customPaintView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.bottom_lay, "field 'bottomLay'");
    target.bottomLay = finder.castView(view, R.id.bottom_lay, "field 'bottomLay'");
    view = finder.findRequiredView(source, R.id.edit_view, "field 'editView'");
    target.editView = finder.castView(view, R.id.edit_view, "field 'editView'");
    view = finder.findRequiredView(source, R.id.text_sticker_view, "field 'textStickerView'");
    target.textStickerView = finder.castView(view, R.id.text_sticker_view, "field 'textStickerView'");
    view = finder.findRequiredView(source, R.id.crop_view, "field 'cropView'");
    target.cropView = finder.castView(view, R.id.crop_view, "field 'cropView'");
    // These ids have no field; they exist only to route clicks to onViewClicked, where their ids
    // select close, share, delete and save.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.share_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Unbinding drops the view references after the views are released; calling onViewClicked
   * afterwards would find null fields.
   */
  @Override public void unbind(T target) {
    target.tuyaBtn = null;
    target.caijianBtn = null;
    target.wenziBtn = null;
    target.mainImage = null;
    target.colorView = null;
    target.customPaintView = null;
    target.titleBar = null;
    target.bottomLay = null;
    target.editView = null;
    target.textStickerView = null;
    target.cropView = null;
  }
}
