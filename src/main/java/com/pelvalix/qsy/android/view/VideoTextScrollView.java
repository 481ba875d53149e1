/*
 * Shows a scrolling strip of video thumbnails under a range seek bar and reports three kinds of
 * event to one listener: scroll progress as a 0–1 fraction, the seek bar's range ends, and changes
 * in the bar's in-range state. initSetting must run after construction to fill the strip, set
 * total, size the seek bar and register the observer. A drag sets isMoveing so user scrolls
 * report, and setCurrent moves the strip and the seek bar together without reporting.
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
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.util.DensityUtil;

import java.util.List;

public class VideoTextScrollView extends HorizontalScrollView {

    protected Context mContext;
    protected View contentView;

    @Bind(R.id.view_1)
    View view1;
    @Bind(R.id.view_2)
    View view2;
    @Bind(R.id.seekBar)
    SeekBarPressure seekBar;
    @Bind(R.id.layout_image)
    LinearLayout imageLayout;
    /**
     * Strip width in pixels, 0 until initSetting; setCurrent does nothing while it is 0.
     */
    int total = 0;
    /**
     * Controls progress reporting: a drag sets it and setCurrent clears it.
     */
    boolean isMoveing = false;
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;


    public VideoTextScrollView(Context context) {

        super(context);
        mContext = context;
        initViews();
    }

    public VideoTextScrollView(Context context, AttributeSet attrs) {

        super(context, attrs);
        mContext = context;
        initViews();
    }

    private OnTextScrollListener listener;

    /**
     * Call after initViews. Each call rebuilds the thumbnails and replaces the scroll observer.
     */
    public void initSetting(List<Bitmap> bitmaps, int maxTime, final OnTextScrollListener scrollListener) {

        listener = scrollListener;
        imageLayout.removeAllViews();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) view1.getLayoutParams();
        // Half the screen less one thumb width, e.g. 1080/2 − 20 = 520 px; view1 and view2 share
        // these params.
        mLayoutParams.width = dm.widthPixels / 2 - seekBar.mThumbWidth;
        view1.setLayoutParams(mLayoutParams);
        view2.setLayoutParams(mLayoutParams);

        LinearLayout.LayoutParams layoutParams = new LinearLayout
                .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // All thumbnails share this one params instance.
        layoutParams.width = DensityUtil.dpToPx(mContext, 60);
        layoutParams.height = DensityUtil.dpToPx(mContext, 90);
        for (int i = 0, size = bitmaps.size(); i < size; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(bitmaps.get(i));
            imageLayout.addView(imageView);
        }
        // E.g. 5 bitmaps at 150 px each give total 750.
        total = bitmaps.size() * layoutParams.width;
        DebugLog.debug("total width = " + total);

        // Removing the old observer stops two observers firing after repeated setup.
        if (scrollChangedListener != null) {
            getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
        scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            public void onScrollChanged() {

                if (isMoveing) {

                    // With total 750, scrollX 375 gives 0.5; results outside 0–1 are clamped.
                    int scrollX = getScrollX();
                    // Zero when no bitmaps were given.
                    float progress = total > 0 ? (float) scrollX / total : 0;
                    if (progress < 0) {

                        progress = 0;
                    } else if (progress > 1) {

                        progress = 1;
                    }
                    if (scrollListener != null) {

                        scrollListener.onProgress(progress);
                        // Keeps the seek bar at the strip's pixel offset; this is skipped when no
                        // listener was given.
                        seekBar.setProgressX(scrollX);
                    }
                }
            }
        };
        getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);

        LinearLayout.LayoutParams seekLayoutParams = (LinearLayout.LayoutParams) seekBar.getLayoutParams();
        // The strip width plus a thumb at each end, e.g. 750 + 2×20 = 790.
        seekLayoutParams.width = total + seekBar.mThumbWidth * 2;
        seekBar.setLayoutParams(seekLayoutParams);
        seekBar.setMaxTime(maxTime);
        // Both callbacks forward to scrollListener and are dropped when it is null.
        seekBar.setOnSeekBarListener(new SeekBarPressure.OnRangeChangeListener() {
            @Override
            public void onRangeChanged(float downValue, float upValue) {

                if (scrollListener != null) {

                    scrollListener.onRangeChanged(downValue, upValue);
                }
            }

            @Override
            public void onInRangeChanged(boolean isinside) {

                if (scrollListener != null) {

                    scrollListener.onSeekStateChanged(isinside);
                }
            }
        });
    }


    protected void initViews() {

        // Using this as the root attaches the inflated layout, so ButterKnife.bind can reach the
        // children.
        contentView = inflate(mContext, R.layout.view_text_scrollview, this);

        ButterKnife.bind(this);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Not cleared on lift, so a fling after a drag still reports.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            isMoveing = true;
        }

        return super.onTouchEvent(event);
    }

    public void setCurrent(float current) {

        // current 0.4 with total 750 scrolls to 300 and moves the seek bar to the same offset.
        if (total > 0) {
            isMoveing = false;
            int scrollX = (int) (current * total);
            scrollTo(scrollX, 0);
            seekBar.setProgressX(scrollX);
        }
    }

    /**
     * Returning false lets the children, such as the seek bar, get touches first.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }


    /**
     * 自定义回调接口
     */
    public interface OnTextScrollListener {

        /**
         * 横向滑动进度
         */
        void onProgress(float progress);

        /**
         * 拖动条范围变化
         */
        void onRangeChanged(float sstart, float send);

        /**
         * 滑动状态改变
         */
        void onSeekStateChanged(boolean isInside);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setSeekBarVisiable(int visiable) {
        seekBar.setVisibility(visiable);
    }
}
