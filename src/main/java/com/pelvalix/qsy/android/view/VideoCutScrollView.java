/*
 * A horizontally scrolling strip of video thumbnails, with a range seek bar sized to the same
 * width, for choosing a time range. initSetting fills the strip and pads both ends with spacers.
 * It reports user scrolling as a 0..1 fraction of the strip width through ScrollListener.onScroll,
 * and range changes through onRangeChange. The isMoveing flag separates user drags, which are
 * reported, from setCurrent, which scrolls without reporting.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.util.DensityUtil;
import com.pelvalix.qsy.android.util.DebugLog;

import java.util.List;

public class VideoCutScrollView extends HorizontalScrollView
{

    protected View contentView;

    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.imageLayout)
    LinearLayout imageLayout;
    @Bind(R.id.view2)
    View view2;
    protected Context mContext;
    /**
     * Scrollable width in pixels. It stays 0 until initSetting runs, and in that state setCurrent
     * does nothing.
     */
    int total = 0;
    private ScrollListener listener;
    /**
     * Set by any move touch and cleared by setCurrent, so scroll changes are only reported after a
     * user drag.
     */
    boolean isMoveing = false;
    @Bind(R.id.seekBar)
    SeekBarPressure seekBar;

    public VideoCutScrollView(Context context)
    {
        super(context);
        this.mContext = context;
        initViews();
    }

    public VideoCutScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.mContext = context;
        initViews();
    }

    public void initSetting(List<Bitmap> images, int time, final ScrollListener lis)
    {
        listener = lis;
        imageLayout.removeAllViews();
        DisplayMetrics outMetrics = mContext.getResources().getDisplayMetrics();

        LinearLayout.LayoutParams view1Params = (LinearLayout.LayoutParams) view1.getLayoutParams();
        // Both spacers share this one params object, so they get the same width. On a 1080 px
        // screen with a 30 px thumb, each is 540 - 30 = 510 px.
        view1Params.width = outMetrics.widthPixels / 2 - seekBar.mThumbWidth;

        view1.setLayoutParams(view1Params);
        view2.setLayoutParams(view1Params);
        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageViewParams.width = DensityUtil.dp2px(mContext, 40.0F);
        imageViewParams.height = DensityUtil.dp2px(mContext, 50.0F);

        for (int i = 0, length = images.size(); i < length; i++)
        {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(imageViewParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(images.get(i));


            imageLayout.addView(imageView);
        }
        // The width is fixed at eight thumbnails however many images were added. If dp2px gives
        // 120 px per thumbnail, total is 960.
        total = imageViewParams.width * 8;
        DebugLog.debug("total width = " + total);
        getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener()
        {
            @Override
            public void onScrollChanged()
            {
                if (isMoveing)
                {
                    // The fraction is clamped to 0..1, so scrollX 480 of a 960 total reports 0.5.
                    // The seek bar is moved by the raw pixel offset, and only when a listener was
                    // given.
                    int move = getScrollX();
                    float scroll = (float) move / total;
                    if (scroll < 0)
                    {
                        scroll = 0;
                    } else if (scroll > 1)
                    {
                        scroll = 1;
                    }
                    if (lis != null)
                    {
                        lis.onScroll(scroll);
                        seekBar.setProgressX(move);
                    }

                }
            }
        });

        LinearLayout.LayoutParams seekBarParams = (LinearLayout.LayoutParams) seekBar.getLayoutParams();
        // The seek bar spans the eight-thumbnail width plus one thumb width on each side.
        seekBarParams.width = this.total + seekBar.mThumbWidth * 2;
        seekBar.setLayoutParams(seekBarParams);
        seekBar.setMaxTime(time);
        seekBar.setProgressHigh(100);
        seekBar.setOnSeekBarListener(new SeekBarPressure.OnRangeChangeListener()
        {
            @Override
            public void onRangeChanged(float min, float max)
            {
                if (lis != null)
                {
                    lis.onRangeChange(min, max);
                }
            }

            @Override
            public void onInRangeChanged(boolean isDragging)
            {

            }
        });

    }

    public void setSeekBarVisiable(int visiable)
    {

        seekBar.setVisibility(visiable);
    }

    protected void initViews()
    {
        contentView = HorizontalScrollView.inflate(mContext, R.layout.video_cut_scroll_view, this);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // Never intercepting lets children such as the range seek bar handle touches first. This
        // view still receives any events they leave unhandled.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        // Only a move marks a user drag; a plain tap leaves the flag as it was.
        if (ev.getAction() == MotionEvent.ACTION_MOVE)
        {
            isMoveing = true;
        }
        return super.onTouchEvent(ev);
    }

    public void setCurrent(float value)
    {
        // Clears isMoveing first so the scroll this causes is not reported back through onScroll.
        // For example, 0.25 of a 960 px total scrolls to 240 px.
        if (total > 0)
        {
            isMoveing = false;
            int postion = (int) (value * total);
            scrollTo(postion, 0);
            seekBar.setProgressX(postion);
        }

    }

    /**
     * Callbacks supplied to initSetting. onScroll receives the clamped strip fraction after user
     * drags, and onRangeChange receives the seek bar's min and max unchanged.
     */
    public interface ScrollListener
    {
        void onScroll(float value);

        void onRangeChange(float min, float max);
    }
}
