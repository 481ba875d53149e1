/*
 * Compound view that shows one line of status text: initViews inflates its layout into this view
 * and binds tvMsg, after which setMsg replaces the text.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import com.pelvalix.qsy.android.R;

public class PlayingView extends SimpleLinearLayout {
    public PlayingView(Context context) {
        super(context);
    }

    public PlayingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Bind(R.id.tv_msg)
    TextView tvMsg;

    @Override
    protected void initViews() {
        super.initViews();
        this.contentView = LinearLayout.inflate(mContext, R.layout.playing_layout, this);
        ButterKnife.bind(this);
    }

    /**
     * Requires initViews to have bound tvMsg first; before that the field is still null.
     */
    public void setMsg(String txt) {
        tvMsg.setText(txt);
    }
}
