/*
 * Wires a PicEditView to its inflated layout for ButterKnife. bind looks up each required id under
 * source, stores the eight preview markers and the text field on the target, and routes clicks
 * from the eight style tiles and the OK button to the target's single onViewClicked. unbind clears
 * the stored fields, but the click listeners it set stay on their views. bind must run after the
 * layout has been inflated into source, because every lookup is required and fails otherwise.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class PicEditView$$ViewBinder<T extends PicEditView> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent. A layout missing any
   * of these views therefore breaks binding at once rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_white_pre, "field 'itemWhitePre'");
    target.itemWhitePre = view;
    view = finder.findRequiredView(source, R.id.item_red_pre, "field 'itemRedPre'");
    target.itemRedPre = view;
    view = finder.findRequiredView(source, R.id.item_fdf_pre, "field 'itemFdfPre'");
    target.itemFdfPre = view;
    view = finder.findRequiredView(source, R.id.item_00f_pre, "field 'item00fPre'");
    target.item00fPre = view;
    view = finder.findRequiredView(source, R.id.item_efe_pre, "field 'itemEfePre'");
    target.itemEfePre = view;
    view = finder.findRequiredView(source, R.id.item_ff1_pre, "field 'itemFf1Pre'");
    target.itemFf1Pre = view;
    view = finder.findRequiredView(source, R.id.item_656_pre, "field 'item656Pre'");
    target.item656Pre = view;
    view = finder.findRequiredView(source, R.id.item_333_pre, "field 'item333Pre'");
    target.item333Pre = view;
    view = finder.findRequiredView(source, R.id.text_input, "field 'textInput'");
    // castView converts the found view to the field's EditText type, and reports the same
    // description if the view is of another type.
    target.textInput = finder.castView(view, R.id.text_input, "field 'textInput'");
    // All nine click targets share one handler, and the target tells them apart by view id.
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap reaches onViewClicked once.
    view = finder.findRequiredView(source, R.id.lay_1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_3, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_4, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_5, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_6, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_7, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_8, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ok_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only fields are nulled, so the target must not touch these views after this call; the
   * listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.itemWhitePre = null;
    target.itemRedPre = null;
    target.itemFdfPre = null;
    target.item00fPre = null;
    target.itemEfePre = null;
    target.itemFf1Pre = null;
    target.item656Pre = null;
    target.item333Pre = null;
    target.textInput = null;
  }
}
