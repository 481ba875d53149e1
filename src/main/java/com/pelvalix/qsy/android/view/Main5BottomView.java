/*
 * Two-tab highlight bar with an extra me button. initViews inflates view_main5_bottom and binds
 * the views. Taps on home_lay or tool_lay repaint the home and tool pair through ChangeTextView
 * and report 0 or 1, while a tap on me reports 2 and leaves the highlight as it was.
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
 * 首页的bottomview
 */
public class Main5BottomView extends SimpleLinearLayout{
    /**
     * Used without a null check, so setListerner must be called before the first tap.
     */
    private OnTabChangeListener listener;
    @Bind(R.id.home)
    TextView home;
    @Bind(R.id.tool)
    TextView tool;
    @Bind(R.id.home_line)
    View homeLine;
    @Bind(R.id.tool_line)
    View toolLine;

    public interface OnTabChangeListener{
        void onTabSelected(int position);
    }

    public Main5BottomView(Context context) {
        super(context);
    }

    public Main5BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Position 0 gives home red text and a visible home line, and gives tool white text with its
     * line gone; 1 is the mirror case; any other value leaves both white with both lines gone.
     */
    public void ChangeTextView(int position){

        home.setTextColor(position==0? getResources().getColor(R.color.color_text_red) : getResources().getColor(R.color.white));
        homeLine.setVisibility(position==0?VISIBLE:GONE);

        tool.setTextColor(position==1? getResources().getColor(R.color.color_text_red) : getResources().getColor(R.color.white));
        toolLine.setVisibility(position==1?VISIBLE:GONE);


    }


    @Override
    protected void initViews() {
        super.initViews();
        // The layout is attached to this view and then bound, so the ids exist when ButterKnife
        // looks them up.
        contentView = LinearLayout.inflate(mContext, R.layout.view_main5_bottom, this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.home_lay, R.id.tool_lay, R.id.me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_lay:
                ChangeTextView(0);
                listener.onTabSelected(0);
                break;
            case R.id.tool_lay:
                ChangeTextView(1);
                listener.onTabSelected(1);
                break;
            case R.id.me:
                // No ChangeTextView call here, so whichever tab was highlighted stays highlighted.
                listener.onTabSelected(2);
                break;
        }
    }

    public void setListerner(OnTabChangeListener listerner){
        this.listener = listerner;
    }
}
