package com.pelvalix.qsy.android.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every binding uses findRequiredView, so a layout missing any of these ids fails during bind
   * instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297235, "field 'versionInfo'");
    target.versionInfo = finder.castView(view, 2131297235, "field 'versionInfo'");
    view = finder.findRequiredView(source, 2131296828, "field 'nickName'");
    target.nickName = finder.castView(view, 2131296828, "field 'nickName'");
    view = finder.findRequiredView(source, 2131296826, "field 'nickDes'");
    target.nickDes = finder.castView(view, 2131296826, "field 'nickDes'");
    view = finder.findRequiredView(source, 2131297269, "field 'vipLayout' and method 'onViewClicked'");
    target.vipLayout = finder.castView(view, 2131297269, "field 'vipLayout'");
    // Each listener is a DebouncingOnClickListener, which drops clicks that arrive while a
    // previous click is still being handled. The version row's tap count therefore only advances
    // on taps that get through it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131297236, "field 'version_lay' and method 'onViewClicked'");
    target.version_lay = finder.castView(view, 2131297236, "field 'version_lay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131297270, "field 'vipName'");
    target.vipName = finder.castView(view, 2131297270, "field 'vipName'");
    view = finder.findRequiredView(source, 2131297267, "field 'vipDes'");
    target.vipDes = finder.castView(view, 2131297267, "field 'vipDes'");
    view = finder.findRequiredView(source, 2131297268, "field 'vipDes2'");
    target.vipDes2 = finder.castView(view, 2131297268, "field 'vipDes2'");
    view = finder.findRequiredView(source, 2131297227, "field 'headIcon'");
    target.headIcon = finder.castView(view, 2131297227, "field 'headIcon'");
    view = finder.findRequiredView(source, 2131296832, "field 'no_feedback_reply'");
    target.no_feedback_reply = finder.castView(view, 2131296832, "field 'no_feedback_reply'");
    view = finder.findRequiredView(source, 2131296570, "field 'has_feedback_reply'");
    target.has_feedback_reply = finder.castView(view, 2131296570, "field 'has_feedback_reply'");
    view = finder.findRequiredView(source, 2131296334, "field 'app_recommend_lay' and method 'onViewClicked'");
    target.app_recommend_lay = finder.castView(view, 2131296334, "field 'app_recommend_lay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296426, "field 'kefu2' and method 'onViewClicked'");
    target.kefu2 = finder.castView(view, 2131296426, "field 'kefu2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296662, "field 'txt_kefu1'");
    target.txt_kefu1 = finder.castView(view, 2131296662, "field 'txt_kefu1'");
    // These ids have click handlers but no fields, so they are absent from unbind.
    view = finder.findRequiredView(source, 2131296722, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296425, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296534, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296330, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296918, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views, which go away along with
   * the view hierarchy.
   */
  @Override public void unbind(T target) {
    target.versionInfo = null;
    target.nickName = null;
    target.nickDes = null;
    target.vipLayout = null;
    target.version_lay = null;
    target.vipName = null;
    target.vipDes = null;
    target.vipDes2 = null;
    target.headIcon = null;
    target.no_feedback_reply = null;
    target.has_feedback_reply = null;
    target.app_recommend_lay = null;
    target.kefu2 = null;
    target.txt_kefu1 = null;
  }
}
