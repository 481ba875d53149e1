package com.pelvalix.qsy.android.view;

import android.view.View;

import androidx.media.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VideoEditTextView$$ViewBinder<T extends VideoEditTextView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131297243, "field 'videoScroll'");
        target.videoScroll = finder.castView(view, 2131297243, "field 'videoScroll'");
        view = finder.findRequiredView(source, 2131297070, "field 'textInputLayout'");
        target.textInputLayout = finder.castView(view, 2131297070, "field 'textInputLayout'");
        view = finder.findRequiredView(source, 2131297068, "field 'textInput'");
        target.textInput = finder.castView(view, 2131297068, "field 'textInput'");
        view = finder.findRequiredView(source, 2131297071, "field 'textInputShow'");
        target.textInputShow = finder.castView(view, 2131297071, "field 'textInputShow'");
        target.itemWhitePre = finder.findRequiredView(source, 2131296626, "field 'itemWhitePre'");
        target.itemRedPre = finder.findRequiredView(source, 2131296624, "field 'itemRedPre'");
        target.itemFdfPre = finder.findRequiredView(source, 2131296622, "field 'itemFdfPre'");
        target.item00fPre = finder.findRequiredView(source, 2131296618, "field 'item00fPre'");
        target.itemEfePre = finder.findRequiredView(source, 2131296621, "field 'itemEfePre'");
        target.itemFf1Pre = finder.findRequiredView(source, 2131296623, "field 'itemFf1Pre'");
        target.item656Pre = finder.findRequiredView(source, 2131296620, "field 'item656Pre'");
        target.item333Pre = finder.findRequiredView(source, 2131296619, "field 'item333Pre'");
        view = finder.findRequiredView(source, 2131297075, "field 'textStickerView'");
        target.textStickerView = finder.castView(view, 2131297075, "field 'textStickerView'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        // This id is both a bound field and a click target, so the same view gets a field and a
        // listener.
        view = finder.findRequiredView(source, 2131296904, "field 'preViewText' and method 'onViewClicked'");
        target.preViewText = finder.castView(view, 2131296904, "field 'preViewText'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ids from here on have click listeners but no field; each forwards to the single
        // switch in onViewClicked.
        view = finder.findRequiredView(source, 2131296385, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131296475, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131296329, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131296388, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131296842, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131296671, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131296672, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131296673, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131296674, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131296675, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131296676, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131296677, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, 2131296678, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * This only nulls the fields. The click listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.videoScroll = null;
        target.textInputLayout = null;
        target.textInput = null;
        target.textInputShow = null;
        target.itemWhitePre = null;
        target.itemRedPre = null;
        target.itemFdfPre = null;
        target.item00fPre = null;
        target.itemEfePre = null;
        target.itemFf1Pre = null;
        target.item656Pre = null;
        target.item333Pre = null;
        target.textStickerView = null;
        target.time = null;
        target.preViewText = null;
    }
}
