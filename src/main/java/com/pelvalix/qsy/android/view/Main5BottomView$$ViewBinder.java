/*
 * Binds Main5BottomView. The home and tool text views and their line views home_line and tool_line
 * go into fields, while home_lay, tool_lay and me get DebouncingOnClickListeners that forward to
 * onViewClicked. me is bound only as a click target and has no field. findRequiredView fails with
 * the given description if any id is missing. unbind nulls the four fields.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class Main5BottomView$$ViewBinder<T extends Main5BottomView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The clickable ids home_lay and tool_lay differ from the ids bound as fields, so clicks
    // and highlights target different views.
    view = finder.findRequiredView(source, R.id.home, "field 'home'");
    target.home = finder.castView(view, R.id.home, "field 'home'");
    view = finder.findRequiredView(source, R.id.home_line, "field 'homeLine'");
    // Line views are stored as plain View, so no cast is needed.
    target.homeLine = view;
    view = finder.findRequiredView(source, R.id.tool, "field 'tool'");
    target.tool = finder.castView(view, R.id.tool, "field 'tool'");
    view = finder.findRequiredView(source, R.id.tool_line, "field 'toolLine'");
    target.toolLine = view;
    view = finder.findRequiredView(source, R.id.home_lay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_lay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The me view is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.me, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.home = null;
    target.homeLine = null;
    target.tool = null;
    target.toolLine = null;
  }
}
