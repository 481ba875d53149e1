/*
 * Wires Main4BottomView's four tab text views: home, example, me and tool. For each id it finds
 * the required view, stores it in the matching field and attaches a DebouncingOnClickListener that
 * forwards the click to onViewClicked, which tells the tabs apart by view id. findRequiredView
 * fails with the given description if the layout lacks one of these ids. unbind nulls the four
 * fields, while the click listeners stay on the views.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

public class Main4BottomView$$ViewBinder<T extends Main4BottomView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view object becomes both the field and the click source, so the tab that is tapped
    // is the one ChangeTextView repaints.
    view = finder.findRequiredView(source, R.id.home, "field 'home' and method 'onViewClicked'");
    target.home = finder.castView(view, R.id.home, "field 'home'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.example, "field 'example' and method 'onViewClicked'");
    target.example = finder.castView(view, R.id.example, "field 'example'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me, "field 'me' and method 'onViewClicked'");
    target.me = finder.castView(view, R.id.me, "field 'me'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tool, "field 'tool' and method 'onViewClicked'");
    target.tool = finder.castView(view, R.id.tool, "field 'tool'");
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
    // Fields are cleared in the same set they were bound; any later ChangeTextView call needs a
    // fresh bind.
    target.home = null;
    target.example = null;
    target.me = null;
    target.tool = null;
  }
}
