/*
 * Connects the login activity to its layout. Each required view is looked up in the source by id
 * and stored in the matching field, and debounced click listeners are attached that all forward to
 * onViewClicked. unbind later clears those fields. The quoted description strings show which field
 * or method each id serves, and they appear in the error raised when a required view is missing.
 * The seven click bindings here match the seven ids listed in the activity's @OnClick, so a new
 * clickable id needs both a case in onViewClicked and a binding here.
 */
package com.pelvalix.qsy.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once when the activity calls ButterKnife.bind. target is final so the anonymous listeners
   * can call back into it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the description if the id is absent, so a
    // layout without this view fails at bind time instead of at first use.
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    // castView converts the found view to the field's declared type, here EditText.
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.edit_code_text, "field 'editCodeText'");
    target.editCodeText = finder.castView(view, R.id.edit_code_text, "field 'editCodeText'");
    // This view is both stored in a field and given a click listener, so its description mentions
    // both.
    view = finder.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onViewClicked'");
    target.codeBtn = finder.castView(view, R.id.code_btn, "field 'codeBtn'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not fire
    // onViewClicked twice. All listeners share the one handler, which tells them apart with
    // view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_type_btn, "field 'login_type_btn' and method 'onViewClicked'");
    target.login_type_btn = finder.castView(view, R.id.login_type_btn, "field 'login_type_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.isReadIv, "field 'isReadIv' and method 'onViewClicked'");
    target.isReadIv = finder.castView(view, R.id.isReadIv, "field 'isReadIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.third_auth_area, "field 'weixin_login_lay'");
    target.weixin_login_lay = finder.castView(view, R.id.third_auth_area, "field 'weixin_login_lay'");
    view = finder.findRequiredView(source, R.id.login_type_layout, "field 'login_type_layout'");
    target.login_type_layout = finder.castView(view, R.id.login_type_layout, "field 'login_type_layout'");
    view = finder.findRequiredView(source, R.id.top_lay, "field 'mobile_login_lay'");
    target.mobile_login_lay = finder.castView(view, R.id.top_lay, "field 'mobile_login_lay'");
    // The four views from here on get only a click listener and no field, so the activity reaches
    // them only through onViewClicked.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_button, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yonghuxieyi_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the eight fields set in bind. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.editText = null;
    target.editCodeText = null;
    target.codeBtn = null;
    target.login_type_btn = null;
    target.isReadIv = null;
    target.weixin_login_lay = null;
    target.login_type_layout = null;
    target.mobile_login_lay = null;
  }
}
