/*
 * Implements ButterKnife's ViewBinder for VideoEditTextView. bind() looks up every required view
 * in the inflated layout and stores the typed views in the target's annotated fields. It also
 * gives the preview label and thirteen buttons or colour rows a debounced click listener. All
 * fourteen listeners forward to the single onViewClicked handler, which tells them apart by view
 * id. unbind() clears the fifteen view fields so the target no longer holds them; the click
 * listeners stay on the views themselves.
 */
package com.pelvalix.qsy.android.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.pelvalix.qsy.android.R;

/**
 * The type parameter lets the same binder fill any VideoEditTextView subclass, since all field
 * writes go through target.
 */
public class VideoEditTextView$$ViewBinder<T extends VideoEditTextView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each found view is stored into its
        // field or given its listener before the next lookup overwrites it.
        View view;
        // findRequiredView fails binding when the id is missing from the layout, and the quoted
        // text names the field in that error, so a layout that drops an id breaks at bind time
        // rather than on first use.
        view = finder.findRequiredView(source, R.id.video_scroll, "field 'videoScroll'");
        // castView converts the found view to the declared field type and uses the same id and
        // description if the view is of the wrong class.
        target.videoScroll = finder.castView(view, R.id.video_scroll, "field 'videoScroll'");
        view = finder.findRequiredView(source, R.id.text_input_layout, "field 'textInputLayout'");
        target.textInputLayout = finder.castView(view, R.id.text_input_layout, "field 'textInputLayout'");
        view = finder.findRequiredView(source, R.id.text_input, "field 'textInput'");
        target.textInput = finder.castView(view, R.id.text_input, "field 'textInput'");
        view = finder.findRequiredView(source, R.id.text_input_show, "field 'textInputShow'");
        target.textInputShow = finder.castView(view, R.id.text_input_show, "field 'textInputShow'");
        // These eight marker fields are declared as plain View, so the looked-up view is assigned
        // directly without a cast.
        target.itemWhitePre = finder.findRequiredView(source, R.id.item_white_pre, "field 'itemWhitePre'");
        target.itemRedPre = finder.findRequiredView(source, R.id.item_red_pre, "field 'itemRedPre'");
        target.itemFdfPre = finder.findRequiredView(source, R.id.item_fdf_pre, "field 'itemFdfPre'");
        target.item00fPre = finder.findRequiredView(source, R.id.item_00f_pre, "field 'item00fPre'");
        target.itemEfePre = finder.findRequiredView(source, R.id.item_efe_pre, "field 'itemEfePre'");
        target.itemFf1Pre = finder.findRequiredView(source, R.id.item_ff1_pre, "field 'itemFf1Pre'");
        target.item656Pre = finder.findRequiredView(source, R.id.item_656_pre, "field 'item656Pre'");
        target.item333Pre = finder.findRequiredView(source, R.id.item_333_pre, "field 'item333Pre'");
        view = finder.findRequiredView(source, R.id.text_sticker_view, "field 'textStickerView'");
        target.textStickerView = finder.castView(view, R.id.text_sticker_view, "field 'textStickerView'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        // The description names both the field and the click method because this one id feeds a
        // field and a listener.
        view = finder.findRequiredView(source, R.id.preView_text, "field 'preViewText' and method 'onViewClicked'");
        target.preViewText = finder.castView(view, R.id.preView_text, "field 'preViewText'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener filters out rapid repeated taps before doClick runs.
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        // From here on the ids are bound only for clicks; no field keeps a reference to these
        // views.
        view = finder.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The done button uses the same shared handler, which checks the text, listener and
        // measured video size itself.
        view = finder.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The add-text button opens the input panel through the shared handler.
        view = finder.findRequiredView(source, R.id.add_text, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cancelling the text panel and confirming it are also routed through the shared handler.
        view = finder.findRequiredView(source, R.id.cancel_text_btn, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ok_text_btn, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // lay_1 to lay_8 are the eight colour choices; each gets its own listener object, but all
        // of them call the same handler.
        view = finder.findRequiredView(source, R.id.lay_1, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_2, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_3, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_4, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_5, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_6, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_7, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // lay_8 is the last of the fourteen click bindings, matching the fourteen ids listed in
        // the target's @OnClick annotation.
        view = finder.findRequiredView(source, R.id.lay_8, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields bound above are reset; views bound just for clicks have no field to clear.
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
        // preViewText is cleared here like the other fields, even though it was also given a click
        // listener.
        target.preViewText = null;
    }
}
