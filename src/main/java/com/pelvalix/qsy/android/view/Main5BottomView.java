package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 首页的bottomview
 */
public class Main5BottomView extends SimpleLinearLayout{
    private OnTabChangeListener listener;
    @Bind(R.id.home)
    TextView home;
    @Bind(2131297102)
    TextView tool;
    @Bind(2131296576)
    View homeLine;
    @Bind(2131297104)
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
     * Only positions 0 and 1 have a highlight; any other value leaves both tabs unselected.
     */
    public void ChangeTextView(int position){

        home.setTextColor(position==0? getResources().getColor(2131099905) : getResources().getColor(com.bytedance.sdk.openadsdk.R.color.white));
        homeLine.setVisibility(position==0?VISIBLE:GONE);

        tool.setTextColor(position==1? getResources().getColor(2131099905) : getResources().getColor(com.bytedance.sdk.openadsdk.R.color.white));
        toolLine.setVisibility(position==1?VISIBLE:GONE);


    }


    @Override
    protected void initViews() {
        super.initViews();
        contentView = LinearLayout.inflate(mContext, 2131492984, this);
        ButterKnife.bind(this);
    }

    @OnClick({2131296575, 2131297103, 2131296739})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296575:
                ChangeTextView(0);
                // The listener is required here; a tap before setListerner throws.
                listener.onTabSelected(0);
                break;
            case 2131297103:
                ChangeTextView(1);
                listener.onTabSelected(1);
                break;
            // The third target reports position 2 but does not change any highlight.
            case 2131296739:
                listener.onTabSelected(2);
                break;
        }
    }

    public void setListerner(OnTabChangeListener listerner){
        this.listener = listerner;
    }
}
