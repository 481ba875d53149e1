/*
 * Draws a marker at each boundary between consecutive clips of a merged video along a bar as wide
 * as the view. setMaxTime supplies the total duration and setListPosition supplies the clips.
 * onDraw adds up the play times of every clip except the last and places a marker at each running
 * total, scaled to the width.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.model.bean.VideoCropBean;
import com.pelvalix.qsy.android.util.DensityUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 显示合并视频分段位置的进度条
 */
public class SeekMergeView extends View {
	// 分段位置标记
	private Drawable mThumb;
	private static final String TAG = "SeekBarPressure";
	private static final int[] STATE_NORMAL = {};
	private static final int[] STATE_PRESSED = {
			android.R.attr.state_pressed,
			android.R.attr.state_window_focused, };
	// 播放的总时间
    private int max;
    // SeekBar控件的宽度、高度
 	private int mScollBarWidth, mScollBarHeight;
	// SeekBar按钮的宽度、高度
	public int mThumbWidth, mThumbHeight;
	private SimpleDateFormat format = new SimpleDateFormat("mm:ss");
	/**
	 * Holds the caller's list itself, not a copy, so later changes to it show up on the next
	 * redraw.
	 */
	private List<VideoCropBean> wilist = new ArrayList<>();
	
	public SeekMergeView(Context context) {
		this(context, null);
	}

	public static double formatDouble(double d) {
		BigDecimal bd = new BigDecimal(d);
		BigDecimal bd1 = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		return bd1.doubleValue();
	}

	private int measureHeight(int height) {
		int specMode = MeasureSpec.getMode(height);
		int specSize = MeasureSpec.getSize(height);
		switch (specMode) {
		case MeasureSpec.EXACTLY:
			break;
		case MeasureSpec.AT_MOST:
		case MeasureSpec.UNSPECIFIED:
			specSize = 100;
			break;
		}
		return specSize;
	}

	private int measureWidth(int width) {
		return MeasureSpec.getSize(width);
	}

	/**
	 * 绘制该控件图像
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int totalTime = 0;
		// With one clip or none there is no boundary and nothing is drawn. With two or more, max
		// must already be non-zero, because the integer division by max would otherwise throw.
		if(wilist.size() > 1) {
			for (int i = 0; i < wilist.size()-1; i++) {
				totalTime += wilist.get(i).playtime;
				// Multiplying before dividing keeps integer precision; for example, a width of
				// 1000, play times 3000, 2000 and 5000 and max 10000 give markers at 300 and 500.
				int left = mScollBarWidth * totalTime / max;
				// Each marker is centred on its boundary, so the first and last markers may extend
				// past the view edges.
				mThumb.setBounds(left - mThumbWidth/2, 0,
						left + mThumbWidth/2, mThumbHeight);
				mThumb.draw(canvas);
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = measureWidth(widthMeasureSpec);
		mScollBarWidth = w;
		// The height spec is ignored; height is the fixed 70dp thumb height set in the
		// constructor.
		setMeasuredDimension(w, mThumbHeight);
	}
	
	public void setListPosition(List<VideoCropBean> wilist){
		this.wilist = wilist;
		invalidate();
	}
	
	/**
     * 设置最大值
     * @param max
     */
	public void setMaxTime(int max){
		// Does not redraw, so call it before setListPosition, which does.
		this.max = max;
	}
	 /**
     * 两个参数的构造方法
     * @param context
     * @param attrs
     */
	public SeekMergeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 完整参数的构造方法
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public SeekMergeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Resources res = getResources();
		mThumb = res.getDrawable(R.mipmap.merge_seek_thumb);
		mThumb.setState(STATE_NORMAL);
		mScollBarHeight = mThumb.getIntrinsicHeight();
			
		 /** 
         * 确定的SeekBar小圆点的部分 
         */  
		mThumbWidth = mThumb.getIntrinsicWidth();  
		// The marker height is fixed at 70dp instead of the image's own height, so the drawable is
		// stretched to that height.
		mThumbHeight = DensityUtil.dip2px(context, 70);
	}
}
