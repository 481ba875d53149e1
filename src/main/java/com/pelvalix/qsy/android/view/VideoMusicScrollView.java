/*
 * Shows a horizontally scrolling strip of video thumbnails with a range seek bar over it, and
 * reports the scroll position as a 0–1 fraction of the strip width. The constructors inflate the
 * layout and bind the children; initSetting must then run to fill the strip, set total and install
 * the scroll observer. A touch drag sets isMoveing so that user scrolls reach the listener, while
 * setCurrent scrolls from code with reporting turned off. Seek bar range changes go to the same
 * listener.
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

public class VideoMusicScrollView extends HorizontalScrollView {

    protected Context mContext;
    protected View contentView;

    @Bind(R.id.view_1)
    View view1;
    @Bind(R.id.view_2)
    View view2;
    @Bind(R.id.seekBar)
    SeekMusicMainPressure seekBar;
    @Bind(R.id.layout_image)
    LinearLayout imageLayout;
    /**
     * Pixel width of all thumbnails together; it stays 0 until initSetting runs, and while it is 0
     * setCurrent does nothing.
     */
    int total = 0;
    /**
     * Set by a drag and cleared by setCurrent; the scroll observer reports progress only while it
     * is true.
     */
    boolean isMoveing = false;
    /**
     * Kept so that a later initSetting call can unregister the old observer before it adds a new
     * one.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;


    public VideoMusicScrollView(Context context) {

        super(context);
        mContext = context;
        initViews();
    }

    public VideoMusicScrollView(Context context, AttributeSet attrs) {

        super(context, attrs);
        mContext = context;
        initViews();
    }

    private OnMusicScrollListener listener;

    /**
     * Call only after initViews has bound the fields. Each call rebuilds the thumbnails and
     * replaces the scroll observer.
     */
    public void initSetting(List<Bitmap> bitmaps, final int allDuration, final OnMusicScrollListener scrollListener) {

        listener = scrollListener;
        imageLayout.removeAllViews();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // view1 and view2 end up sharing this one LayoutParams object, so they always get the same
        // width.
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) view1.getLayoutParams();
        // Half the screen width less one thumb width, e.g. a 1080 px wide screen with a 20 px
        // thumb gives 520 px.
        mLayoutParams.width = dm.widthPixels / 2 - seekBar.mThumbWidth;
        view1.setLayoutParams(mLayoutParams);
        view2.setLayoutParams(mLayoutParams);

        // One params instance is reused for every ImageView, so all thumbnails have the same size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout
                .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = DensityUtil.dpToPx(mContext, 60);
        layoutParams.height = DensityUtil.dpToPx(mContext, 90);
        for (int i = 0, size = bitmaps.size(); i < size; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(bitmaps.get(i));
            imageLayout.addView(imageView);
        }
        // E.g. 5 bitmaps at 120 px each give total 600.
        total = bitmaps.size() * layoutParams.width;
        DebugLog.debug("total width = " + total);

        // Removing the old observer first stops repeated setup calls from reporting each scroll
        // twice.
        if (scrollChangedListener != null) {
            getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
        scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            public void onScrollChanged() {

                // Scrolls started by setCurrent leave this false, so they are not echoed back as
                // progress.
                if (isMoveing) {

                    // With total 600, scrollX 300 gives 0.5; anything outside 0–1 is clamped.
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
                        // Moves the seek bar to the strip's pixel offset; this is skipped when no
                        // listener was given.
                        seekBar.setProgressX(scrollX);
                    }
                }
            }
        };
        getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);

        LinearLayout.LayoutParams seekLayoutParams = (LinearLayout.LayoutParams) seekBar.getLayoutParams();
        // The seek bar spans the strip plus one thumb at each end, e.g. 600 + 2×20 = 640.
        seekLayoutParams.width = total + seekBar.mThumbWidth * 2;
        seekBar.setLayoutParams(seekLayoutParams);
        seekBar.setMaxTime(allDuration);
        seekBar.setOnSeekBarListener(new SeekMusicMainPressure.SeekBarValueListener() {
            @Override
            public void onRangeChanged(int currentProgress, int maxProgress, int currentValue, int maxValue) {

                if (scrollListener != null) {

                    scrollListener.onSeekPressure(currentProgress, maxProgress, currentValue, maxValue);
                }
            }

            // Changes to the in-range state are ignored here.
            @Override
            public void onInRangeChanged(boolean isinside) {

            }

        });
    }


    protected void initViews() {

        // Passing this as the root attaches the inflated layout to this view, so ButterKnife.bind
        // can find the children on it.
        contentView = inflate(mContext, R.layout.view_music_scrollview, this);

        ButterKnife.bind(this);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only ACTION_MOVE sets the flag, and nothing clears it on lift, so a fling after a drag
        // still reports until the next setCurrent.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            isMoveing = true;
        }

        return super.onTouchEvent(event);
    }

    /**
     * current is a 0–1 fraction: with total 600, a value of 0.25 scrolls to 150 and moves the seek
     * bar there.
     */
    public void setCurrent(float current) {

        if (total > 0) {
            isMoveing = false;
            int scrollX = (int) (current * total);
            scrollTo(scrollX, 0);
            seekBar.setProgressX(scrollX);
        }
    }

    /**
     * Returning false means this view never takes touches away from its children, so the seek bar
     * gets them first.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }


    /**
     * Passes the range to the seek bar with 0.0 as the first argument, then shows the bar.
     */
    public void setSeekBarPressure(int currentProgress, int maxProgress, int allDuration) {
        seekBar.setProgress(0.0, currentProgress, maxProgress, allDuration);
        seekBar.setVisibility(VISIBLE);
    }

    public void setSeekBarVisiable(int visiable) {
        seekBar.setVisibility(visiable);
    }
    

    /**
     * 自定义回调接口
     */
    public interface OnMusicScrollListener {

        /**
         * 横向滑动进度
         */
        void onProgress(float progress);

        /**
         * 拖动条范围变化
         */
        void onSeekPressure(int currentProgress, int maxProgress, int currentValue, int maxValue);
    }
}
