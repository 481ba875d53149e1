/*
 * Bottom tab bar with four tabs. initViews inflates view_main4_bottom into this layout and binds
 * the tab text views. A tap runs onViewClicked, which maps the tab to a position, repaints all
 * four tabs through ChangeTextView and then reports the position to the OnTabChangeListener.
 * ChangeTextView can also be called directly to set the highlight without a tap, and the listener
 * is not notified then.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.pelvalix.qsy.android.R;

/**
 * 首页的bottomview
 */
public class Main4BottomView extends SimpleLinearLayout{
    /**
     * Used without a null check, so setListerner must be called before the first tab is tapped.
     */
    private OnTabChangeListener listener;
    @Bind(R.id.home)
    TextView home;
    @Bind(R.id.example)
    TextView example;
    @Bind(R.id.me)
    TextView me;
    @Bind(R.id.tool)
    TextView tool;

    /**
     * Positions are 0 home, 1 tool, 2 example and 3 me, which differs from the field order.
     */
    public interface OnTabChangeListener{
        void onTabSelected(int position);
    }

    public Main4BottomView(Context context) {
        super(context);
    }

    public Main4BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A tab gets its selected icon and color when position equals its index and the normal ones
     * otherwise, so 0 to 3 highlight exactly one tab and any other value highlights none; e.g.
     * position 2 lights example and resets home, tool and me.
     */
    public void ChangeTextView(int position){
        Drawable home_draw = null;
        Drawable example_draw = null;
        Drawable me_draw = null;
        Drawable tool_draw = null;
        // Both colors are resolved once per call and shared by all four tabs.
        @ColorInt int color_l = getResources().getColor(R.color.color_tab_selected);
        @ColorInt int color_f = getResources().getColor(R.color.color_tab_normal);

        if (position == 0){
            home_draw = getResources().getDrawable(R.mipmap.tab_home_selected);
        }else {
            home_draw = getResources().getDrawable(R.mipmap.tab_home_normal);
        }
        // The icon goes above the text at the drawable's own size.
        home.setCompoundDrawablesWithIntrinsicBounds(null, home_draw, null, null);
        home.setTextColor(position==0? color_l : color_f);

        if (position == 1){
            tool_draw = getResources().getDrawable(R.mipmap.tab_tool_selected);
        }else {
            tool_draw = getResources().getDrawable(R.mipmap.tab_tool_normal);
        }
        tool.setCompoundDrawablesWithIntrinsicBounds(null, tool_draw, null, null);
        tool.setTextColor(position==1? color_l : color_f);

        if (position == 2){
            example_draw = getResources().getDrawable(R.mipmap.tab_example_selected);
        }else {
            example_draw = getResources().getDrawable(R.mipmap.tab_example_normal);
        }
        example.setCompoundDrawablesWithIntrinsicBounds(null, example_draw, null, null);
        example.setTextColor(position==2? color_l : color_f);


        if (position == 3){
            me_draw = getResources().getDrawable(R.mipmap.tab_me_selected);
        }else {
            me_draw = getResources().getDrawable(R.mipmap.tab_me_normal);
        }
        me.setCompoundDrawablesWithIntrinsicBounds(null, me_draw, null, null);
        me.setTextColor(position==3? color_l : color_f);

    }


    @Override
    protected void initViews() {
        super.initViews();
        // Passing this as root attaches the inflated layout to this view; binding must follow,
        // because the ids exist only after inflation.
        contentView = LinearLayout.inflate(mContext, R.layout.view_main4_bottom, this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.home, R.id.tool, R.id.example, R.id.me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home:
                // The highlight is updated before the listener is told, so the listener sees the
                // new tab already marked.
                ChangeTextView(0);
                listener.onTabSelected(0);
                break;
            case R.id.tool:
                ChangeTextView(1);
                listener.onTabSelected(1);
                break;
            case R.id.example:
                ChangeTextView(2);
                listener.onTabSelected(2);
                break;
            case R.id.me:
                ChangeTextView(3);
                listener.onTabSelected(3);
                break;
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setListerner(OnTabChangeListener listerner){
        this.listener = listerner;
    }
}
