package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
public class MainBottomView extends SimpleLinearLayout{
    private OnTabChangeListener listener;
    @Bind(R.id.home)
    TextView home;
    @Bind(2131296508)
    TextView example;
    @Bind(2131296739)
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
     * Position 0 selects home and 1 selects me; example never changes its icon.
     */
    public void ChangeTextView(int position){
        Drawable home_draw = null;
        Drawable me_draw = null;

        if (position == 0){
            home_draw = getResources().getDrawable(2131624057);
        }else {
            home_draw = getResources().getDrawable(2131624056);
        }
        home.setCompoundDrawablesWithIntrinsicBounds(null, home_draw, null, null);

        if (position == 1){
            me_draw = getResources().getDrawable(2131624059);
        }else {
            me_draw = getResources().getDrawable(2131624058);
        }
        me.setCompoundDrawablesWithIntrinsicBounds(null, me_draw, null, null);

    }


    @Override
    protected void initViews() {
        super.initViews();
        contentView = LinearLayout.inflate(mContext, 2131492985, this);
        ButterKnife.bind(this);
    }

    /**
     * The click ids must match the values in the switch; the first one handled is R.id.home.
     */
    @OnClick({2131296573, 2131296739})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home:
                ChangeTextView(0);
                // setListerner must be called first, since the listener is used without a null
                // check.
                listener.onTabSelected(0);
                break;
            case 2131296739:
                ChangeTextView(1);
                listener.onTabSelected(1);
                break;
        }
    }

    public void setListerner(OnTabChangeListener listerner){
        this.listener = listerner;
    }
}
