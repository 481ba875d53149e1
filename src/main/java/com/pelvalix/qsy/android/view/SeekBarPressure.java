/*
 * Draws a horizontal range selector with two draggable thumbs over a track and shows the selected
 * span as an mm:ss duration. Thumb positions are kept as pixel offsets: mOffsetLow is the right
 * edge of the low thumb and mOffsetHigh is the left edge of the high thumb, both inside the usable
 * span [mThumbWidth, mThumbWidth + mDistance]. onMeasure turns percentages into offsets,
 * onTouchEvent moves the offsets, and onDraw converts them back to fractions of the span. Those
 * fractions, scaled by the max set with setMaxTime, are reported to OnRangeChangeListener on every
 * redraw, while TouchListener is told when a touch starts and ends.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelvalix.qsy.android.R;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * 双游标区间选择SeekBar
 */
public class SeekBarPressure extends View {
	/**
	 * Touch-area codes returned by getAreaFlag and stored in mFlag; only CLICK_ON_LOW and
	 * CLICK_ON_HIGH let a later ACTION_MOVE drag a thumb.
	 */
	private static final int CLICK_ON_LOW = 1;
	private static final int CLICK_ON_HIGH = 2;
	private static final int CLICK_IN_LOW_AREA = 3;
	private static final int CLICK_IN_HIGH_AREA = 4;
	private static final int CLICK_OUT_AREA = 5;
	private static final int CLICK_INVAILD = 0;
	// 非进度条一侧的背景
	private Drawable notScrollBarBg;
	// 进度条一侧的背景
	private Drawable hasScrollBarBg;
	// 按钮
	private Drawable mThumbLow, mThumbHigh;
	private static final String TAG = "SeekBarPressure";
	private static final int[] STATE_NORMAL = {};
	private static final int[] STATE_PRESSED = {
			android.R.attr.state_pressed,
			android.R.attr.state_window_focused, };
	// SeekBar控件的宽度、高度
	private int mScollBarWidth, mScollBarHeight;
	// SeekBar按钮的宽度、高度
	public int mThumbWidth, mThumbHeight;

	/**
	 * Formats the selected span as a duration; the constructor sets it to GMT so the millisecond
	 * count is not shifted by the local time zone.
	 */
	private SimpleDateFormat format = new SimpleDateFormat("mm:ss");
	/**
	 * 最大值
	 */
	private int max;
	/**
	 * The value is read as milliseconds: onDraw formats max times a fraction as a Date and divides
	 * by 1000 for the listener. Call it before the view draws, because it does not redraw by
	 * itself.
	 */
	public void setMaxTime(int max){
		this.max = max;
	}

	/**
	 * 左边进度条偏移量
	 */
	private double mOffsetLow = 0;
	/**
	 * 右边的进度条偏移量
	 */
	private double mOffsetHigh = 0;
	/**
	 * 作为分母，数值上等于两边游标水平距离
	 */
	private int mDistance = 0;

	/**
	 * 进度条的top
	 */
	private int mThumbMarginTop = 30;
	/**
	 * 按下时所在的触摸区域，1表示左边游标，2表示右边游标
	 */
	private int mFlag = 0;
	/**
	 * 左右游标的默认位置（百分比）
	 */
	private double defaultScreenLow = 0;
	/**
	 * Percent positions (0 to 100) that onMeasure turns into pixel offsets, so setProgressLow/High
	 * values given before the first measure still apply once the width is known.
	 */
	private double defaultScreenHigh = 20;
	/**
	 * 触摸开始/结束监听
	 */
	private TouchListener mBarChangeListener;

	/**
	 * 手势移动监听
	 */
	private OnRangeChangeListener mBarListener;
	/**
	 * 是否通过代码设置过进度，触摸开始时复位
	 */
	private boolean isEdit = false;

	public SeekBarPressure(Context context) {
		this(context, null);
	}

	/**
	 * Rounds half-up to two decimals through BigDecimal, for example 123.456 becomes 123.46; it is
	 * applied to offsets so stored pixel positions never carry more than two decimal places.
	 */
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

	private void refresh() {
		invalidate();
	}

	/**
	 * @param event 触摸事件
	 * @return 触摸所在区域的标志
	 */
	public int getAreaFlag(MotionEvent event) {
		// All hit tests share the vertical band of the thumbs. The low thumb is tested first, so
		// when both thumbs overlap a touch there selects the low one.
		int top = mThumbMarginTop;
		int bottom = mThumbMarginTop + mThumbHeight;
		if (event.getY() >= top && event.getY() <= bottom
				&& event.getX() >= (mOffsetLow - mThumbWidth)
				&& event.getX() <= (mOffsetLow + mThumbWidth)) {
			// 1:在左边游标的点击范围内
			return CLICK_ON_LOW;
		} else if (event.getY() >= top && event.getY() <= bottom
				&& event.getX() >= (mOffsetHigh - mThumbWidth)
				&& event.getX() <= (mOffsetHigh + mThumbWidth)) {
			// 2:在右边游标的点击范围内
			return CLICK_ON_HIGH;
		} else if (event.getY() >= top && event.getY() <= bottom
				&& (event.getX() >= 0 && event.getX() < (mOffsetLow - mThumbWidth)
				|| event.getX() > (mOffsetLow + mThumbWidth)
				&& event.getX() <= ((mOffsetHigh + mOffsetLow) / 2))) {
			// 3: 表示在第一部分区域中的点击效果
			return CLICK_IN_LOW_AREA;
		} else if (event.getY() >= top && event.getY() <= bottom
				&& (event.getX() > ((mOffsetHigh + mOffsetLow) / 2) && event
						.getX() < (mOffsetHigh - mThumbWidth) || event.getX() > (mOffsetHigh + mThumbWidth)
						&& event.getX() <= mScollBarWidth)) {
			// 4: 表示在第2区域中的点击状态
			return CLICK_IN_HIGH_AREA;
		} else if (event.getX() >= 0 && event.getX() <= mScollBarWidth
				&& event.getY() >= top && event.getY() <= bottom) {
			// 触摸在进度条上
			return CLICK_INVAILD;
		} else {
			return CLICK_OUT_AREA;
		}
	}

	/**
	 * 绘制该控件图像
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint textPaint= new Paint();
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(30);
		// 图像的上下左右边界
		int top = mThumbMarginTop + mThumbHeight / 2 - mScollBarHeight / 2;
		int bottom = top + mScollBarHeight;
		int left, right;

		// 非选择区域边界
		left = mThumbWidth;
		right = mScollBarWidth - mThumbWidth;
		notScrollBarBg.setBounds(left, top, right, bottom);
		notScrollBarBg.draw(canvas);

		// The selected part of the track is drawn between the inner edges of the two thumbs.
		hasScrollBarBg.setBounds((int) mOffsetLow, top, (int) mOffsetHigh,
				bottom);
		hasScrollBarBg.draw(canvas);
		//左边预览图
		left = (int) (mOffsetLow - mThumbWidth);
		top = mThumbMarginTop;
		right = (int) mOffsetLow;
		bottom = top + mThumbHeight;
		mThumbLow.setBounds(left, top, right, bottom);
		mThumbLow.draw(canvas);
		//右边预览图
		left = (int) mOffsetHigh;
		top = mThumbMarginTop;
		right = (int) (mOffsetHigh + mThumbWidth);
		bottom = top + mThumbHeight;
		mThumbHigh.setBounds(left, top, right, bottom);
		mThumbHigh.draw(canvas);
		
		// Converts offsets back to fractions of the span; for example, with a thumb width of 40,
		// mDistance 520 and mOffsetHigh 144, h is 104 / 520 = 0.2.
		double l = (mOffsetLow - mThumbWidth)/ mDistance;
		double h = (mOffsetHigh - mThumbWidth)/ mDistance;
		// With max 60000 and l = 0, h = 0.2 this draws "00:12"; because the pattern is mm:ss,
		// spans of an hour or more wrap around.
		canvas.drawText(format.format(new Date((int)(max*h)-(int)(max*l))), (int) mOffsetLow+mThumbWidth+10, mThumbHeight/2+45,textPaint);
		// 事件监听
		if (mBarListener != null) {
			// Reports the two ends in units of max divided by 1000 (12.0 in the example above);
			// this runs on every redraw, not only after user moves.
			mBarListener.onRangeChanged((float) (l*max/1000), (float) (h*max/1000));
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
		// On a later measure the current offsets are first turned back into percentages, so
		// resizing keeps the thumbs at the same relative positions; on the first measure mDistance
		// is still 0 and the stored defaults are used.
		if (mDistance > 0) {
			defaultScreenLow = (mOffsetLow - mThumbWidth) * 100 / mDistance;
			defaultScreenHigh = (mOffsetHigh - mThumbWidth) * 100 / mDistance;
		}
		// For example, a width of 600 and a thumb width of 40 give mDistance 520, and a default
		// high of 20 percent gives mOffsetHigh = 40 + 104 = 144.
		mDistance = mScollBarWidth - mThumbWidth * 2;
		mOffsetLow = mThumbWidth + formatDouble((defaultScreenLow / 100) * mDistance);
		mOffsetHigh = mThumbWidth + formatDouble((defaultScreenHigh / 100) * mDistance);
		// The height spec is ignored; height is always the thumb height plus the top margin plus
		// 2.
		setMeasuredDimension(w, mThumbHeight + mThumbMarginTop + 2);
	}

	/**
	 * 重要的数值，监听的时候最好看看注释
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (null != mBarChangeListener) {
				mBarChangeListener.onStartTrackingTouch();
				// isEdit is cleared only when a TouchListener is registered.
				isEdit = false;
			}
			mFlag = getAreaFlag(event);
			if (mFlag == CLICK_ON_LOW) {
				mThumbLow.setState(STATE_PRESSED);
			} else if (mFlag == CLICK_ON_HIGH) {
				mThumbHigh.setState(STATE_PRESSED);
			} else if (mFlag == CLICK_IN_LOW_AREA) {
				mThumbLow.setState(STATE_PRESSED);
				if (event.getX() < 0 || event.getX() <= mThumbWidth) {
					mOffsetLow = mThumbWidth;
				} else if (event.getX() > (mScollBarWidth - mThumbWidth)) {
					mOffsetLow = mThumbWidth + mDistance;
				} else {
					mOffsetLow = formatDouble(event.getX());
				}
			} else if (mFlag == CLICK_IN_HIGH_AREA) {
				mThumbHigh.setState(STATE_PRESSED);
				if (event.getX() >= (mScollBarWidth - mThumbWidth)) {
					mOffsetHigh = mThumbWidth + mDistance;
				} else {
					mOffsetHigh = formatDouble(event.getX());

				}
			}
		refresh();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (mFlag == CLICK_ON_LOW) {
				if (event.getX() < 0 || event.getX() <= mThumbWidth) {
					mOffsetLow = mThumbWidth;
				} else if (event.getX() >= mScollBarWidth - mThumbWidth) {
					// Dragging the low thumb past the right end pins both thumbs there; inside the
					// span, crossing the high thumb pushes the high thumb along so that low never
					// exceeds high.
					mOffsetLow = mOffsetHigh = mThumbWidth + mDistance;
				} else {
					mOffsetLow = formatDouble(event.getX());
					if (mOffsetHigh - mOffsetLow <= 0.0) {
						if (mOffsetLow <= (mThumbWidth + mDistance)) {
							mOffsetHigh = mOffsetLow;
						} else {
							mOffsetHigh = mThumbWidth + mDistance;
						}
					}
				}
			} else if (mFlag == CLICK_ON_HIGH) {
				if (event.getX() < mThumbWidth) {
					// The mirror rule for the high thumb: moving left of the span pins both thumbs
					// at the start, and crossing the low thumb pushes it down.
					mOffsetHigh = mOffsetLow = mThumbWidth;
				} else if (event.getX() > (mScollBarWidth - mThumbWidth)) {
					mOffsetHigh = mThumbWidth + mDistance;
				} else {
					mOffsetHigh = formatDouble(event.getX());
					if (mOffsetHigh - mOffsetLow <= 0.0) {
						if (mOffsetHigh >= mThumbWidth) {
							mOffsetLow = mOffsetHigh;
						} else {
							mOffsetLow = mThumbWidth;
						}
					}
				}
			}
		refresh();
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			mThumbLow.setState(STATE_NORMAL);
			mThumbHigh.setState(STATE_NORMAL);
			if (null != mBarChangeListener) {
				mBarChangeListener.onStopTrackingTouch();
			}
		}
		// Always consumes the event, because without it the view would not receive the MOVE and UP
		// events of the gesture.
		return true;
	}


	public void setOnSeekBarChangeListener(TouchListener mBarChangeListener) {
	    this.mBarChangeListener= mBarChangeListener;
	}

    /**
     * 设置滑动监听
     * @param mBarListener
     */
	public void setOnSeekBarListener(OnRangeChangeListener mBarListener) {
	    this.mBarListener= mBarListener;
	}

	/**
	 * 设置右游标的位置（百分比）
	 *
	 * @param progress
	 */
	public void setProgressHigh(double progress) {
		// progress is a percentage; before the first measure mDistance is 0, so the offset stays
		// at mThumbWidth until onMeasure applies defaultScreenHigh.
		defaultScreenHigh = progress;
		mOffsetHigh = mThumbWidth + formatDouble((defaultScreenHigh / 100) * mDistance);
		isEdit = true;
		refresh();
	}

	/**
	 * 设置左游标的位置（百分比）
	 * @param progress
	 */
	public void setProgressLow(double progress) {
		defaultScreenLow = progress;
		mOffsetLow = mThumbWidth + formatDouble((defaultScreenLow / 100) * mDistance);
		isEdit = true;
		refresh();
	}

	/**
	 * 判断像素点是否位于两个游标之间，并通知监听
	 * @param x 当前监听精度所在的像素点
	 */
	public void setProgressX(int x) {
		if (mBarListener != null) {
			// x is measured from the start of the span. The test simplifies to mOffsetLow -
			// mThumbWidth <= x < mOffsetHigh - mThumbWidth, so with a thumb width of 40, low 140
			// and high 300, x from 100 to 259 counts as inside.
			if ((mOffsetHigh - mThumbWidth - x) <= mOffsetHigh - (mThumbWidth + mOffsetLow - mThumbWidth) && (mOffsetHigh - mThumbWidth - x) > 0) {
				mBarListener.onInRangeChanged(true);
			}else {
				mBarListener.onInRangeChanged(false);
			}
		}
	}

	/**
	 * 触摸开始/结束监听
	 *
	 */
	public interface TouchListener {
		public void onStartTrackingTouch();

		public void onStopTrackingTouch();
	}

	/**
	 * 进度条移动事件
     *
	 */
	public interface OnRangeChangeListener {
		void onRangeChanged(float l, float r);
		void onInRangeChanged(boolean isInside);
	}

	/**
	 * 两个参数的构造方法
	 *
	 * @param context
	 * @param attrs
	 */
	public SeekBarPressure(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 完整参数的构造方法
	 *
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public SeekBarPressure(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Needed so that format renders elapsed milliseconds rather than a local clock time.
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		Resources res = getResources();

		notScrollBarBg = res.getDrawable(R.drawable.player_sb_seekbar_not_scroll_bg);
		hasScrollBarBg = res.getDrawable(R.drawable.player_sb_seekbar_has_scrool_bg);
		// 左右游标图片
		mThumbLow = res.getDrawable(R.mipmap.seekbar_thumb_low);
		mThumbHigh = res.getDrawable(R.mipmap.seekbar_thumb_high);
		mThumbLow.setState(STATE_NORMAL);
		mThumbHigh.setState(STATE_NORMAL);

		/**
		 * 确定的SeekBar本身是宽度的大小
		 */
		mScollBarWidth = notScrollBarBg.getIntrinsicWidth();
		/**
		 * 确定SeekBar本身的高度
		 */
		mScollBarHeight = mThumbLow.getIntrinsicHeight();

		/**
		 * 确定的SeekBar小圆点的部分
		 */
		mThumbWidth = mThumbLow.getIntrinsicWidth();
		mThumbHeight = mThumbLow.getIntrinsicHeight();

	}
}
