/*
 * Shows a horizontally scrolling strip of video thumbnails and reports the scroll position as a
 * 0–1 fraction of the strip width. The constructors inflate and bind the layout; initSetting then
 * fills the strip, sets total and installs one scroll observer. A drag sets isMoveing so user
 * scrolls reach the listener, and setCurrent scrolls without reporting.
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

public class VideoScrollView extends HorizontalScrollView {

    protected Context mContext;
    protected View contentView;

    @Bind(R.id.view_1)
    View view1;
    @Bind(R.id.view_2)
    View view2;
    @Bind(R.id.layout_image)
    LinearLayout imageLayout;
    /**
     * Width of the thumbnail strip in pixels, 0 until initSetting; setCurrent ignores calls while
     * it is 0.
     */
    int total = 0;
    /**
     * Set by a drag and cleared by setCurrent; the observer reports only while it is true.
     */
    boolean isMoveing = false;
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;


    public VideoScrollView(Context context) {

        super(context);
        mContext = context;
        initViews();
    }

    public VideoScrollView(Context context, AttributeSet attrs) {

        super(context, attrs);
        mContext = context;
        initViews();
    }

    /**
     * Rebuilds the thumbnails on each call and replaces the previous scroll observer.
     * scrollListener must be non-null.
     */
    public void initSetting(List<Bitmap> bitmaps, final OnVideoScrollListener scrollListener) {

        imageLayout.removeAllViews();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) view1.getLayoutParams();
        // Half the screen width; this one params object is applied to both view1 and view2.
        mLayoutParams.width = dm.widthPixels / 2;
        view1.setLayoutParams(mLayoutParams);
        view2.setLayoutParams(mLayoutParams);

        LinearLayout.LayoutParams layoutParams = new LinearLayout
                .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // All thumbnails share this params instance, so they all have the same size.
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
        DebugLog.debug("total width = " + total);
        
        // Unregistering the old observer stops duplicate callbacks after repeated setup.
        if (scrollChangedListener != null) {
            getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
        scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            public void onScrollChanged() {

                if (isMoveing) {

                    // Zero when no bitmaps were given.
                    float progress = total > 0 ? (float) getScrollX() / total : 0;
                    // With total 600, scrollX 450 gives 0.75; values outside 0–1 are clamped.
                    if (progress < 0) {

                        progress = 0;
                    } else if (progress > 1) {

                        progress = 1;
                    }
                    scrollListener.onProgress(progress);
                }
            }
        };
        getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }


    protected void initViews() {

        // Inflating with this as the root attaches the layout, which ButterKnife.bind needs in
        // order to find the children.
        contentView = inflate(mContext, R.layout.view_vedio_scrollview, this);

        ButterKnife.bind(this);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only ACTION_MOVE sets the flag, and nothing clears it on lift, so flings after a drag
        // still report.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            isMoveing = true;
        }
        return super.onTouchEvent(event);
    }

    public void setCurrent(float current) {

        // current 0.5 with total 600 scrolls to 300; nothing happens while total is 0.
        if (total > 0) {
            isMoveing = false;
            scrollTo((int) (current * total), 0);
        }

    }

    /**
     * 自定义回调接口
     */
    public interface OnVideoScrollListener {

        /**
         * 横向滑动进度
         */
        void onProgress(float progress);
    }
}
