/*
 * A bottom menu bar of six text items that turns a tap on edit1 to edit6 into the number 1 to 6
 * and hands it to an OnItemSelectedListener. initViews inflates the layout into this view and
 * binds the fields and the click handler. setListerner must be called before any tap, because
 * ChangeTextView calls the listener directly.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.qsy.android.R;

/**
 * 视频编辑底部菜单
 */

public class VideoEditBottomView extends SimpleLinearLayout {

    private OnItemSelectedListener listener;

    @Bind(R.id.edit1)
    TextView edit1;
    @Bind(R.id.edit2)
    TextView edit2;
    @Bind(R.id.edit3)
    TextView edit3;
    @Bind(R.id.edit4)
    TextView edit4;
    @Bind(R.id.edit5)
    TextView edit5;
    @Bind(R.id.edit6)
    TextView edit6;

    public VideoEditBottomView(Context context) {
        super(context);
    }

    public VideoEditBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passes the item number on unchanged; the listener decides what each number means.
     */
    public void ChangeTextView(int type) {
        listener.onItemSelected(type);
    }

    @OnClick({R.id.edit1, R.id.edit2, R.id.edit3, R.id.edit4, R.id.edit5, R.id.edit6})
    public void onViewClicked(View view) {
        // Maps the view id to an item number in order, e.g. a tap on edit3 sends 3; other ids do
        // nothing.
        switch (view.getId()) {
            case R.id.edit1:
                ChangeTextView(1);
                break;
            case R.id.edit2:
                ChangeTextView(2);
                break;
            case R.id.edit3:
                ChangeTextView(3);
                break;
            case R.id.edit4:
                ChangeTextView(4);
                break;
            case R.id.edit5:
                ChangeTextView(5);
                break;
            case R.id.edit6:
                ChangeTextView(6);
                break;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Inflation attaches the layout to this view and has to run before ButterKnife.bind, so
        // that the six ids can be found.
        contentView = LinearLayout.inflate(mContext, R.layout.video_edit_view_bottom, this);
        ButterKnife.bind(this);
    }

    public void setListerner(OnItemSelectedListener listener){
        this.listener=listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int type);
    }
}
