/*
 * Shows a scrolling strip of video thumbnails with coloured flag bars drawn over it, each bar
 * marking a time span and kept under an id. initSetting fills the strip and records total (pixels)
 * and max (time units), which the flag methods use to turn time into pixels. A flag is created by
 * startFlagView, stretched by playFlagView calls while isStart is true, stopped by EndFlagView and
 * hidden by DelteFlagView. A drag makes scrolls report progress as a 0–1 fraction; setCurrent
 * scrolls without reporting.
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
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.util.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoRecordScrollView extends HorizontalScrollView {

    protected Context mContext;
    protected View contentView;

    @Bind(R.id.view_1)
    View view1;
    @Bind(R.id.view_2)
    View view2;
    @Bind(R.id.layout_flag)
    RelativeLayout flagLayout;
    @Bind(R.id.layout_image)
    LinearLayout imageLayout;
    /**
     * The time length that maps onto total pixels; set by initSetting.
     */
    int max;
    int total = 0;
    /**
     * Flag views keyed by the id given to startFlagView; playFlagView looks them up by its
     * starttime, so callers must use the start time as the id.
     */
    private Map<Long, View> viewMap = new HashMap<Long, View>();
    /**
     * True from startFlagView until EndFlagView; playFlagView does nothing while it is false.
     */
    private boolean isStart = false;
    boolean isMoveing = false;
    private ViewTreeObserver.OnScrollChangedListener mScrollChangedListener;


    public VideoRecordScrollView(Context context) {

        super(context);
        mContext = context;
        initViews();
    }

    public VideoRecordScrollView(Context context, AttributeSet attrs) {

        super(context, attrs);
        mContext = context;
        initViews();
    }


    /**
     * The id must be a key added by startFlagView. The view is only hidden, so it stays in
     * flagLayout and in viewMap.
     */
    public void DelteFlagView(long id) {
        View view = viewMap.get(id);
        view.setVisibility(View.GONE);
    }


    public void EndFlagView() {

        isStart = false;
    }

    public void playFlagView(long starttime, long endtime) {

        if (isStart) {

            View view = viewMap.get(starttime);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout
                    .LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Time is turned into pixels in long arithmetic before the cast: with total 600 and
            // max 10000, a span from 2500 to 5000 gives width 150 and left margin 150.
            layoutParams.width = (int) ((endtime - starttime) * total / max);
            layoutParams.height = DensityUtil.dpToPx(mContext, 60);
            layoutParams.leftMargin = (int) (starttime * total / max);
            view.setLayoutParams(layoutParams);
        }
    }

    public void startFlagView(final long flagID, final OnFlagClickListener listener) {

        isStart = true;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout
                .LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A new flag starts with zero width, and playFlagView widens it.
        layoutParams.width = DensityUtil.dpToPx(mContext, 0);
        layoutParams.height = DensityUtil.dpToPx(mContext, 60);
        View view = new View(mContext);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.color.orange);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clicking a flag highlights it, sets every other flag back to orange, and then
                // tells the listener.
                for (Map.Entry<Long, View> entry : viewMap.entrySet()) {

                    long key = entry.getKey();
                    View v = entry.getValue();
                    if (key == flagID) {

                        v.setBackgroundResource(R.drawable.body_main);

                    } else {

                        v.setBackgroundResource(R.color.orange);
                    }
                }
                listener.onFlagClick(flagID);
            }
        });
        flagLayout.addView(view);
        // A repeated flagID replaces the map entry, but the older view stays in flagLayout.
        viewMap.put(flagID, view);
    }

    public interface OnRecordScrollListener {

        public void onProgress(float progress);
    }

    public interface OnFlagClickListener {

        public void onFlagClick(long id);

    }

    /**
     * Must run before any flag methods so total and max are set. Each call replaces the previous
     * scroll observer.
     */
    public void initSetting(List<Bitmap> bitmaps, int max, final OnRecordScrollListener scrollListener) {

        imageLayout.removeAllViews();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) view1.getLayoutParams();
        // Half the screen width; view1 and view2 share this params object.
        mLayoutParams.width = dm.widthPixels / 2;
        view1.setLayoutParams(mLayoutParams);
        view2.setLayoutParams(mLayoutParams);

        LinearLayout.LayoutParams layoutParams = new LinearLayout
                .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // One params instance sizes all the thumbnails.
        layoutParams.width = DensityUtil.dpToPx(mContext, 40);
        layoutParams.height = DensityUtil.dpToPx(mContext, 60);
        for (int i = 0, size = bitmaps.size(); i < size; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(bitmaps.get(i));
            imageLayout.addView(imageView);
        }

        // E.g. 5 bitmaps at 80 px each give total 600.
        total = bitmaps.size() * layoutParams.width;
        this.max = max;
        DebugLog.debug("total width = " + total);
        // Dropping the old observer stops repeated setup calls from reporting each scroll twice.
        if (mScrollChangedListener != null) {
            getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        }
        mScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            public void onScrollChanged() {

                // Only scrolls that follow a drag report; setCurrent clears the flag.
                if (isMoveing) {

                    // With total 600, scrollX 150 gives 0.25; values outside 0–1 are clamped.
                    float progress = (float) getScrollX() / total;
                    if (progress < 0) {

                        progress = 0;
                    } else if (progress > 1) {

                        progress = 1;
                    }
                    scrollListener.onProgress(progress);
                }
            }
        };
        getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
    }


    protected void initViews() {

        // Inflating with this as the root attaches the layout, so ButterKnife.bind can find the
        // children.
        contentView = inflate(mContext, R.layout.view_record_scrollview, this);

        ButterKnife.bind(this);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The flag is not reset on lift, so flings after a drag still report.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            isMoveing = true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * current is a fraction: 0.5 with total 600 scrolls to 300. The method does nothing before
     * initSetting.
     */
    public void setCurrent(float current) {

        if (total > 0) {
            isMoveing = false;
            scrollTo((int) (current * total), 0);
        }
    }
}
