/*
 * Wires a PicColorView to its inflated layout: bind looks up the eight selection-indicator views
 * and stores them in the target's fields, then attaches a click listener to each of the eight
 * swatches and the confirm button, all forwarding to target.onViewClicked. bind must run after the
 * layout is inflated, because every lookup is required. unbind clears only the indicator fields
 * and leaves the click listeners attached to their views.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvalix.qsy.android.R;

public class PicColorView$$ViewBinder<T extends PicColorView> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views; each findRequiredView throws if the id is absent, and
   * the quoted description goes into that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.itemWhitePre = finder.findRequiredView(source, R.id.itemWhitePre, "field 'itemWhitePre'");
    target.itemRedPre = finder.findRequiredView(source, R.id.itemRedPre, "field 'itemRedPre'");
    target.itemFdfPre = finder.findRequiredView(source, R.id.itemFdfPre, "field 'itemFdfPre'");
    target.item00fPre = finder.findRequiredView(source, R.id.item00fPre, "field 'item00fPre'");
    target.itemEfePre = finder.findRequiredView(source, R.id.itemEfePre, "field 'itemEfePre'");
    target.itemFf1Pre = finder.findRequiredView(source, R.id.itemFf1Pre, "field 'itemFf1Pre'");
    target.item656Pre = finder.findRequiredView(source, R.id.item656Pre, "field 'item656Pre'");
    target.item333Pre = finder.findRequiredView(source, R.id.item333Pre, "field 'item333Pre'");
    // The swatch views and the confirm button have no field, so view is reused only to attach the
    // listener. Every listener passes on the clicked view so the target can tell them apart by id.
    view = finder.findRequiredView(source, R.id.itemWhite, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.itemRed, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.itemFdf, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item00f, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.itemEfe, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.itemFf1, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item656, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item333, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.comfirmBtn, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the eight indicator fields so the target no longer holds them; setView dereferences
   * these fields, so it must not run afterwards.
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
  }
}
