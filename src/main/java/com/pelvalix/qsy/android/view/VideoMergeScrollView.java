/*
 * Provides a draggable timeline for the merge screen. initSetting puts one fixed-size thumbnail
 * per bitmap between two half-screen-wide spacers, records the thumbnails' total width and
 * stretches the seek bar to that width. After the user drags, each scroll is reported as scrollX
 * divided by that total, clamped to [0, 1]. setCurrent and scrollToPosition move the strip from
 * code; setCurrent also clears the drag flag so its own scroll is not reported back as progress.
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
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.model.bean.VideoCropBean;
import com.pelvalix.qsy.android.util.DensityUtil;
import com.pelvalix.qsy.android.util.DebugLog;

import java.util.List;

/**
 * 视频拼接界面可拖动的时间轴
 */
public class VideoMergeScrollView extends HorizontalScrollView {
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.image_layout)
    LinearLayout imageLayout;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.seekBar)
    SeekMergeView seekBar;

    protected Context mContext;
    protected View contentView;

    /**
     * Stays 0 until initSetting runs; setCurrent does nothing while it is 0.
     */
    int total = 0;//图片总宽度


    public void initSetting(List<Bitmap> list, int maxTime, ScrollListener listener) {
        // Removing the old thumbnails lets a repeated call rebuild the row instead of appending to
        // it.
        imageLayout.removeAllViews();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        LinearLayout.LayoutParams spacerParams = (LinearLayout.LayoutParams) view1.getLayoutParams();
        // Both spacers share this one params object, so each is half the screen width.
        spacerParams.width = dm.widthPixels / 2;
        view1.setLayoutParams(spacerParams);
        view2.setLayoutParams(spacerParams);

        // The −2 values are WRAP_CONTENT, which are replaced at once by fixed dp sizes; every
        // thumbnail shares this params object.
        LinearLayout.LayoutParams thumbParams = new LinearLayout.LayoutParams(-2, -2);
        thumbParams.width = DensityUtil.dp2px(mContext, 50);
        thumbParams.height = DensityUtil.dp2px(mContext, 70);

        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(thumbParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            imageView.setImageBitmap(list.get(i));

            imageLayout.addView(imageView);
        }
        // Example: 10 thumbnails that are each 100 px wide give a total of 1000, so a scrollX of
        // 250 is reported as progress 0.25.
        total = size * thumbParams.width;
        DebugLog.debug("total width = " + total);
        this.listener = listener;
        getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The listener used here is the method parameter captured by the inner class, not
                // the field; progress is sent only after a drag has set isMoveing.
                if (isMoveing) {
                    float progress = getScrollX() / (float) total;

                    // Clamping keeps over-scroll at either end inside the range 0 to 1.
                    if (progress < 0) {
                        progress = 0;
                    } else if (progress > 1) {
                        progress = 1;
                    }

                    if (listener != null) {
                        listener.onProgress(progress);
                    }
                }

            }
        });

        RelativeLayout.LayoutParams seekBarParams = (RelativeLayout.LayoutParams) seekBar.getLayoutParams();
        // The seek bar is made exactly as wide as the thumbnails so that it lines up with them.
        seekBarParams.width = total;
        seekBar.setLayoutParams(seekBarParams);

        seekBar.setMaxTime(maxTime);


    }

    /**
     * Set by a drag gesture and cleared by setCurrent; this flag decides whether scroll changes
     * are reported as progress.
     */
    boolean isMoveing = false;

    protected void initViews() {
        contentView = inflate(mContext, R.layout.view_video_merge_scroll, this);
        ButterKnife.bind(this);


    }


    public VideoMergeScrollView(Context context) {
        super(context);
        this.mContext = context;
        initViews();
    }

    public VideoMergeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews();
    }

    /**
     * Never intercepting lets children such as the seek bar receive touches first; the scroll view
     * acts only on events that reach its own onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Only ACTION_MOVE sets the flag; a tap without movement does not turn on progress
        // reporting.
        if (action == MotionEvent.ACTION_MOVE) {
            isMoveing = true;
        }
        return super.onTouchEvent(ev);
    }

    public void setList(List<VideoCropBean> list) {
        seekBar.setListPosition(list);
    }

    public void setSeekBarVisiable(int state) {

        seekBar.setVisibility(state);

    }

    //延时滚动到第position个位置
    public void scrollToPosition(final int position, final int count) {
        // The 500 ms delay gives the layout time before scrolling. count must not be 0; for
        // example, position 2 of 5 with total 1000 scrolls to 400.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollTo(position * total / count, 0);
            }
        }, 500);


    }

    public void setCurrent(float progress) {
        if (total > 0) {
            // Clearing the flag before scrolling stops the scroll listener from echoing this
            // programmatic position back as user progress.
            isMoveing = false;
            scrollTo((int) (progress * total), 0);
        }

    }

    public interface ScrollListener {
        void onProgress(float rate);
    }

    private ScrollListener listener;


}
