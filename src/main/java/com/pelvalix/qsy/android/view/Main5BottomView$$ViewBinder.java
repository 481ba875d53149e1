package com.pelvalix.qsy.android.view;

import android.view.View;

import androidx.appcompat.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Main5BottomView$$ViewBinder<T extends Main5BottomView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The clickable ids 2131296575 and 2131297103 differ from the ids bound as fields, so clicks
    // and highlights target different views.
    view = finder.findRequiredView(source, R.id.home, "field 'home'");
    target.home = finder.castView(view, R.id.home, "field 'home'");
    view = finder.findRequiredView(source, 2131296576, "field 'homeLine'");
    target.homeLine = view;
    view = finder.findRequiredView(source, 2131297102, "field 'tool'");
    target.tool = finder.castView(view, 2131297102, "field 'tool'");
    view = finder.findRequiredView(source, 2131297104, "field 'toolLine'");
    target.toolLine = view;
    // These click-only views get no fields, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, 2131296575, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131297103, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131296739, "method 'onViewClicked'");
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
