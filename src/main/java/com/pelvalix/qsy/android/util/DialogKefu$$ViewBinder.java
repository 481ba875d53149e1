/*
 * Generated ButterKnife binder for DialogKefu. bind finds the two QQ views in the content view,
 * casts them into the dialog's package-visible fields, and sends the cancel, copy and WeChat
 * buttons to onViewClicked. unbind sets those fields back to null.
 */
package com.pelvalix.qsy.android.util;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class DialogKefu$$ViewBinder<T extends DialogKefu> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kefu_qq_num, "field 'kefu_qq_num'");
    // castView throws if the found view cannot be assigned to the field's type, which here is
    // TextView.
    target.kefu_qq_num = finder.castView(view, R.id.kefu_qq_num, "field 'kefu_qq_num'");
    view = finder.findRequiredView(source, R.id.kefu_qq_view, "field 'kefu_qq_view'");
    target.kefu_qq_view = finder.castView(view, R.id.kefu_qq_view, "field 'kefu_qq_view'");
    view = finder.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    // Clicks pass through DebouncingOnClickListener, which drops further clicks on any such
    // listener until the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_copy_qq, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin_kefu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Setting the fields to null lets the views go; the dialog would throw a NullPointerException
    // if it used them after unbind.
    target.kefu_qq_num = null;
    target.kefu_qq_view = null;
  }
}
