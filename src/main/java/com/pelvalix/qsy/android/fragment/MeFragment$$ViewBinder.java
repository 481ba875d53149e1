/*
 * Copies views found in the given source into fourteen fields of a MeFragment and sends clicks on
 * nine views to the fragment's single onViewClicked method, whose switch tells them apart by view
 * id. bind must run before the fragment reads any of these fields, and unbind afterwards clears
 * the same fourteen fields. Each lookup goes through findRequiredView, which fails when the id is
 * absent. The quoted text names the field or method the lookup serves, so a failure points at the
 * right binding.
 */
package com.pelvalix.qsy.android.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * One local variable is reused for every lookup. Where a view is both stored and clickable, the
   * cast result goes into the field and the listener is set on the same view object.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.version_info, "field 'versionInfo'");
    target.versionInfo = finder.castView(view, R.id.version_info, "field 'versionInfo'");
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nick_name, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.nick_des, "field 'nickDes'");
    target.nickDes = finder.castView(view, R.id.nick_des, "field 'nickDes'");
    // This view fills a field and also takes a click handler, so the lookup text names both.
    // castView reports only the field, because casting concerns the field alone.
    view = finder.findRequiredView(source, R.id.vip_layout, "field 'vipLayout' and method 'onViewClicked'");
    target.vipLayout = finder.castView(view, R.id.vip_layout, "field 'vipLayout'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap launches one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.version_lay, "field 'version_lay' and method 'onViewClicked'");
    target.version_lay = finder.castView(view, R.id.version_lay, "field 'version_lay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.vip_name, "field 'vipName'");
    target.vipName = finder.castView(view, R.id.vip_name, "field 'vipName'");
    view = finder.findRequiredView(source, R.id.vip_des, "field 'vipDes'");
    target.vipDes = finder.castView(view, R.id.vip_des, "field 'vipDes'");
    view = finder.findRequiredView(source, R.id.vip_des2, "field 'vipDes2'");
    target.vipDes2 = finder.castView(view, R.id.vip_des2, "field 'vipDes2'");
    // headIcon is taken from the user_avatar id, so the inflated layout must contain a view with
    // that id and of the field's type.
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'headIcon'");
    target.headIcon = finder.castView(view, R.id.user_avatar, "field 'headIcon'");
    view = finder.findRequiredView(source, R.id.no_feedback_reply, "field 'no_feedback_reply'");
    target.no_feedback_reply = finder.castView(view, R.id.no_feedback_reply, "field 'no_feedback_reply'");
    view = finder.findRequiredView(source, R.id.has_feedback_reply, "field 'has_feedback_reply'");
    target.has_feedback_reply = finder.castView(view, R.id.has_feedback_reply, "field 'has_feedback_reply'");
    view = finder.findRequiredView(source, R.id.app_recommend_lay, "field 'app_recommend_lay' and method 'onViewClicked'");
    target.app_recommend_lay = finder.castView(view, R.id.app_recommend_lay, "field 'app_recommend_lay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The kefu2 field comes from contact_us_lay2, the same id that onViewClicked switches on to
    // open the secondary service.
    view = finder.findRequiredView(source, R.id.contact_us_lay2, "field 'kefu2' and method 'onViewClicked'");
    target.kefu2 = finder.castView(view, R.id.contact_us_lay2, "field 'kefu2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // txt_kefu1 is filled from the kefu1 id.
    view = finder.findRequiredView(source, R.id.kefu1, "field 'txt_kefu1'");
    target.txt_kefu1 = finder.castView(view, R.id.kefu1, "field 'txt_kefu1'");
    // From here on the views only get a click listener and no field keeps them, which is why
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.login_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_us_lay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_lay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.agreement_lay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.privacy_lay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields set in bind are nulled. The click listeners stay attached to their views.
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
