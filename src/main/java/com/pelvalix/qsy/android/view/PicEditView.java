/*
 * Compound view for editing a picture caption: the user types into one text field and picks one of
 * eight styles, and each action is forwarded to a PicEditListener. initViews inflates the layout
 * into this view, binds the fields, then attaches a watcher that reports the trimmed text after
 * every edit. Style tiles and the OK button all go through onViewClicked, which maps a tile to a
 * number from 1 to 8. setView then notifies the listener and shows only that tile's preview
 * marker. The listener is optional; with none set, edits and clicks only change the view.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.pelvalix.qsy.android.R;

public class PicEditView extends SimpleLinearLayout {
    /**
     * Set through setListerner. Null is allowed, and every callback checks for it.
     */
    private PicEditListener listener;

    public PicEditView(Context context) {
        super(context);
    }

    public PicEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Eight preview markers, one per style tile; setView keeps at most one of them visible.
     */
    @Bind(R.id.item_white_pre)
    View itemWhitePre;
    @Bind(R.id.item_red_pre)
    View itemRedPre;
    @Bind(R.id.item_fdf_pre)
    View itemFdfPre;
    @Bind(R.id.item_00f_pre)
    View item00fPre;
    @Bind(R.id.item_efe_pre)
    View itemEfePre;
    @Bind(R.id.item_ff1_pre)
    View itemFf1Pre;
    @Bind(R.id.item_656_pre)
    View item656Pre;
    @Bind(R.id.item_333_pre)
    View item333Pre;
    @Bind(R.id.text_input)
    EditText textInput;


    @Override
    protected void initViews() {
        super.initViews();
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // requires every annotated id to be present.
        this.contentView = LinearLayout.inflate(mContext, R.layout.edit_pic_layout, this);
        ButterKnife.bind(this);
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Surrounding whitespace is dropped before reporting, so typing only spaces
                // reports an empty string.
                String txt = s.toString().trim();
                if (listener != null) {
                    listener.onTextChanged(txt);
                }
            }
        });
    }

    public void clearText() {
        // setText fires the watcher, so a set listener receives an empty string after this call.
        this.textInput.setText("");
    }

    public int getLen() {
        // Counts after trimming, matching what the watcher reports: "  ab " gives 2.
        return textInput.getText().toString().trim().length();
    }

    @OnClick({R.id.lay_1, R.id.lay_2, R.id.lay_3, R.id.lay_4, R.id.lay_5, R.id.lay_6, R.id.lay_7, R.id.lay_8, R.id.ok_btn})
    public void onViewClicked(View view) {
        // Tile lay_N maps to style N. ok_btn only submits and changes no marker.
        switch (view.getId()) {
            case R.id.lay_1:
                setView(1);
                break;
            case R.id.lay_2:
                setView(2);
                break;
            case R.id.lay_3:
                setView(3);
                break;
            case R.id.lay_4:
                setView(4);
                break;
            case R.id.lay_5:
                setView(5);
                break;
            case R.id.lay_6:
                setView(6);
                break;
            case R.id.lay_7:
                setView(7);
                break;
            case R.id.lay_8:
                setView(8);
                break;
            case R.id.ok_btn:
                if (listener != null) {
                    listener.onSubmit();
                }
                break;
        }
    }

    public void setListerner(PicEditListener listerner) {
        this.listener = listerner;
    }

    /**
     * The listener hears the choice before the markers change. For i = 3, only itemFdfPre becomes
     * visible and the other seven are GONE; a value outside 1 to 8 would hide all eight.
     */
    private void setView(int i) {
        if (listener != null) {
            listener.onStyleSelected(i);
        }
        itemWhitePre.setVisibility(i == 1 ? VISIBLE : GONE);
        itemRedPre.setVisibility(i == 2 ? VISIBLE : GONE);
        itemFdfPre.setVisibility(i == 3 ? VISIBLE : GONE);
        item00fPre.setVisibility(i == 4 ? VISIBLE : GONE);
        itemEfePre.setVisibility(i == 5 ? VISIBLE : GONE);
        itemFf1Pre.setVisibility(i == 6 ? VISIBLE : GONE);
        item656Pre.setVisibility(i == 7 ? VISIBLE : GONE);
        item333Pre.setVisibility(i == 8 ? VISIBLE : GONE);
    }


    public interface PicEditListener {
        void onSubmit();

        void onTextChanged(String txt);

        void onStyleSelected(int i);
    }
}
