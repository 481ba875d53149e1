package com.pelvalix.qsy.android.view;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PicEditView$$ViewBinder<T extends PicEditView> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds the eight markers and the text field, then attaches the click handler to nine ids. Each
   * findRequiredView throws if its view is missing from the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296626, "field 'itemWhitePre'");
    target.itemWhitePre = view;
    view = finder.findRequiredView(source, 2131296624, "field 'itemRedPre'");
    target.itemRedPre = view;
    view = finder.findRequiredView(source, 2131296622, "field 'itemFdfPre'");
    target.itemFdfPre = view;
    view = finder.findRequiredView(source, 2131296618, "field 'item00fPre'");
    target.item00fPre = view;
    view = finder.findRequiredView(source, 2131296621, "field 'itemEfePre'");
    target.itemEfePre = view;
    view = finder.findRequiredView(source, 2131296623, "field 'itemFf1Pre'");
    target.itemFf1Pre = view;
    view = finder.findRequiredView(source, 2131296620, "field 'item656Pre'");
    target.item656Pre = view;
    view = finder.findRequiredView(source, 2131296619, "field 'item333Pre'");
    target.item333Pre = view;
    view = finder.findRequiredView(source, 2131297068, "field 'textInput'");
    // castView checks that the found view is an EditText before it is assigned.
    target.textInput = finder.castView(view, 2131297068, "field 'textInput'");
    view = finder.findRequiredView(source, 2131296671, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a click that arrives during the same frame as an earlier
    // one, so quick double taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296672, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296673, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296674, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296675, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296676, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296677, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296678, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296841, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only fields are cleared here. The click listeners stay on the views.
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
