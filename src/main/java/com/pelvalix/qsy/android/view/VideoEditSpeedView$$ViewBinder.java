/*
 * Binds the speed panel's layout to VideoEditSpeedView: the seek bar and its label go into the
 * target's fields, and the cancel, confirm and ensure buttons all forward taps to the target's
 * onViewClicked through debouncing listeners.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelvalix.qsy.android.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VideoEditSpeedView$$ViewBinder<T extends VideoEditSpeedView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail at bind time; the quoted text only names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.seek_tv, "field 'seekTv'");
    target.seekTv = finder.castView(view, R.id.seek_tv, "field 'seekTv'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    // One shared handler per target; onViewClicked picks the action by view id, and the debouncing
    // listener drops a tap that overlaps an earlier click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ensure, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the two bound fields; the click listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.seekBar = null;
    target.seekTv = null;
  }
}
