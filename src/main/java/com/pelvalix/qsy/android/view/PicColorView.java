/*
 * Color picker that inflates a row of eight color swatches with matching indicator views plus a
 * confirm button, and reports choices to a ColorListener. A swatch click maps the view id to a
 * position from 1 to 8, and setView notifies the listener and shows only that swatch's indicator;
 * the confirm button only calls onConfirm. initViews must have run so the bound fields exist
 * before any click.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.qsy.android.R;

public class PicColorView extends SimpleLinearLayout {


    public PicColorView(Context context) {
        super(context);
    }

    public PicColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Bind(R.id.itemWhitePre)
    View itemWhitePre;
    @Bind(R.id.itemRedPre)
    View itemRedPre;
    @Bind(R.id.itemFdfPre)
    View itemFdfPre;
    @Bind(R.id.item00fPre)
    View item00fPre;
    @Bind(R.id.itemEfePre)
    View itemEfePre;
    @Bind(R.id.itemFf1Pre)
    View itemFf1Pre;
    @Bind(R.id.item656Pre)
    View item656Pre;
    @Bind(R.id.item333Pre)
    View item333Pre;

    /**
     * Notifies the listener before updating the indicators. Each indicator is visible only when
     * pos equals its index, so setView(3) shows itemFdfPre and hides the other seven, and a pos
     * outside 1 to 8 hides all of them.
     */
    private void setView(int pos) {
        if (listener!=null){

            listener.onColorSelected(pos);
        }
        itemWhitePre.setVisibility(pos == 1?VISIBLE:GONE);
        itemRedPre.setVisibility(pos == 2?VISIBLE:GONE);
        itemFdfPre.setVisibility(pos == 3?VISIBLE:GONE);
        item00fPre.setVisibility(pos == 4?VISIBLE:GONE);
        itemEfePre.setVisibility(pos == 5?VISIBLE:GONE);
        itemFf1Pre.setVisibility(pos == 6?VISIBLE:GONE);
        item656Pre.setVisibility(pos == 7?VISIBLE:GONE);
        item333Pre.setVisibility(pos == 8?VISIBLE:GONE);

    }

    @Override
    protected void initViews() {
        super.initViews();
        // Inflation has to come before ButterKnife.bind, because binding looks up the indicator
        // and swatch ids inside the inflated layout.
        this.contentView= LinearLayout.inflate(mContext, R.layout.view_pic_color,this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.itemWhite,R.id.itemRed,R.id.itemFdf,R.id.item00f,R.id.itemEfe,R.id.itemFf1,R.id.item656,R.id.item333,R.id.comfirmBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.itemWhite:
                setView(1);
                break;
            case R.id.itemRed:
                setView(2);
                break;
            case R.id.itemFdf:
                setView(3);
                break;
            case R.id.item00f:
                setView(4);
                break;
            case R.id.itemEfe:
                setView(5);
                break;
            case R.id.itemFf1:
                setView(6);
                break;
            case R.id.item656:
                setView(7);
                break;
            case R.id.item333:
                setView(8);
                break;
            // Confirming leaves the indicators as they are and passes no position, so the listener
            // must keep the last onColorSelected value itself.
            case R.id.comfirmBtn:
                if (listener!=null){
                    listener.onConfirm();
                }
                break;
        }
    }

    public interface ColorListener {
        void onConfirm();
        void onColorSelected(int position);
    }

    private ColorListener listener;
    /**
     * Passing null stops all callbacks, since both call sites check for null.
     */
    public void setListerner(ColorListener listerner){
        this.listener= listerner;
    }
}
