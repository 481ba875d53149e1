/*
 * Bottom bar whose home and me tabs can be tapped. initViews inflates view_main_bottom and binds
 * the views. onViewClicked maps home to 0 and me to 1, swaps the tab icons through ChangeTextView
 * and then reports the position to the OnTabChangeListener.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
public class MainBottomView extends SimpleLinearLayout{
    /**
     * Used without a null check, so setListerner must be called before the first tap.
     */
    private OnTabChangeListener listener;
    @Bind(R.id.home)
    TextView home;
    @Bind(R.id.example)
    TextView example;
    @Bind(R.id.me)
    TextView me;

    public interface OnTabChangeListener{
        void onTabSelected(int position);
    }

    public MainBottomView(Context context) {
        super(context);
    }

    public MainBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only icons change. Position 0 gives home its selected icon and me its normal one, 1 does the
     * reverse, and any other value shows both as normal; text colors and the example tab are left
     * untouched.
     */
    public void ChangeTextView(int position){
        Drawable home_draw = null;
        Drawable me_draw = null;

        if (position == 0){
            home_draw = getResources().getDrawable(R.mipmap.tab_home_selected);
        }else {
            home_draw = getResources().getDrawable(R.mipmap.tab_home_normal);
        }
        home.setCompoundDrawablesWithIntrinsicBounds(null, home_draw, null, null);

        if (position == 1){
            me_draw = getResources().getDrawable(R.mipmap.tab_me_selected);
        }else {
            me_draw = getResources().getDrawable(R.mipmap.tab_me_normal);
        }
        me.setCompoundDrawablesWithIntrinsicBounds(null, me_draw, null, null);

    }


    @Override
    protected void initViews() {
        super.initViews();
        // The layout is attached to this view before binding so the ids can be found.
        contentView = LinearLayout.inflate(mContext, R.layout.view_main_bottom, this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.home, R.id.me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home:
                ChangeTextView(0);
                listener.onTabSelected(0);
                break;
            case R.id.me:
                ChangeTextView(1);
                listener.onTabSelected(1);
                break;
        }
    }

    public void setListerner(OnTabChangeListener listerner){
        this.listener = listerner;
    }
}
