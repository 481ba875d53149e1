/*
 * Draws a two-thumb range selector over a horizontal track and reports the selected span in the
 * time units given to setMaxTime. onMeasure turns the stored start and end percentages into pixel
 * offsets. onDraw paints the track, the highlighted span and both thumbs from those offsets, then
 * pushes the derived times to the value listener. onTouchEvent changes the offsets and redraws. A
 * touch-down picks the low thumb, the high thumb or the span between them, and that choice governs
 * every following move until the next touch-down.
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
import com.pelvalix.qsy.android.util.TimeUtil;

import java.math.BigDecimal;

public class SeekMusicMainPressure extends View {
    private static final int[] STATE_NORMAL = {};
    /**
     * Set on a thumb while it is held so a state-list drawable can show a pressed look; the empty
     * STATE_NORMAL restores it on touch-up.
     */
    private static final int[] STATE_PRESSED =
            {android.R.attr.state_pressed, android.R.attr.state_window_focused};

    private static final String TAG = "SeekBarPressure";
    /**
     * Hit-test results from getAreaFlag; they are only compared with == in onTouchEvent, so just
     * their distinctness matters.
     */
    private static final int CLICK_INVAILD = 0x0;
    private static final int CLICK_ON_LOW = CLICK_INVAILD + 0x1;
    private static final int CLICK_ON_HIGH = CLICK_INVAILD + 0x2;
    private static final int CLICK_IN_AREA = CLICK_INVAILD + 0x6;

    private Drawable notScrollBarBg;
    private Drawable hasScrollBarBg;
    private Drawable mThumbLow;
    private Drawable mThumbHigh;
    /**
     * Starts as the background drawable's intrinsic width and is replaced by the measured width in
     * onMeasure.
     */
    private int mScollBarWidth;
    /**
     * Taken from the low thumb's height, so the track is drawn as tall as the thumbs.
     */
    private int mScollBarHeight;
    public int mThumbWidth, mThumbHeight;

    private SeekBarTouchListener mBarChangeListener;
    private SeekBarValueListener mBarListener;
    private int max;//最大值
    private int mp3_start;
    private int mp3_end;

    /**
     * Pixel x of the low thumb's right edge and start of the highlighted span; the thumb is drawn
     * to its left.
     */
    private double mOffsetLow = 0;

    /**
     * Pixel x of the high thumb's left edge and end of the highlighted span; the thumb is drawn to
     * its right.
     */
    private double mOffsetHigh = 0;

    /**
     * Usable track length, measured width minus two thumb widths; it is 0 until onMeasure runs,
     * and every pixel-to-fraction conversion divides by it.
     */
    private int mDistance = 0;

    private int mThumbMarginTop = 30;

    /**
     * Hit area recorded at touch-down; each later move event acts on it.
     */
    private int mFlag = 0;

    /**
     * Start and end of the selection as percentages of mDistance, kept so each measure pass can
     * rebuild the pixel offsets.
     */
    private double defaultScreenLow = 0;
    private double defaultScreenHigh = 20;
    private boolean isEdit = false;
    /**
     * Last x seen during a span drag, used to turn each move into a delta.
     */
    double currentX = 0;

    public SeekMusicMainPressure(Context context) {
        this(context, null);
    }


    public SeekMusicMainPressure(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekMusicMainPressure(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources res = getResources();
        notScrollBarBg = res.getDrawable(R.drawable.music_seekline_bg);
        hasScrollBarBg = res.getDrawable(R.drawable.music_seekline_fg);
        mThumbLow = res.getDrawable(R.drawable.music_seektime_icon);
        mThumbHigh = res.getDrawable(R.drawable.music_seekvolume_icon);
        mThumbLow.setState(STATE_NORMAL);
        mThumbHigh.setState(STATE_NORMAL);
        mScollBarWidth = notScrollBarBg.getIntrinsicWidth();
        mScollBarHeight = mThumbLow.getIntrinsicHeight();
        // The high thumb is laid out with the low thumb's width and height too.
        mThumbWidth = mThumbLow.getIntrinsicWidth();
        mThumbHeight = mThumbLow.getIntrinsicHeight();

    }


    public static double formatDouble(double score) {
        // Rounds half up to two decimals, e.g. 80.456 becomes 80.46; every stored pixel offset
        // passes through it.
        return new BigDecimal(score).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    private int measureHeight(int measureSpec) {
        int res = 100;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // Only EXACTLY yields the spec size; UNSPECIFIED and AT_MOST both give 100.
        if (specMode == MeasureSpec.UNSPECIFIED) {
            res = 100;
        } else if (specMode == MeasureSpec.EXACTLY) {
            res = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            res = 100;
        }
        return res;
    }

    private int measureWidth(int measureSpec) {
        // Uses the spec size under every mode, so wrap_content takes the full available width.
        return MeasureSpec.getSize(measureSpec);
    }

    private void refresh() {
        invalidate();
    }

    public int getAreaFlag(MotionEvent motionEvent) {
        // A touch counts only inside the thumbs' vertical band; the low thumb is tested first, so
        // where both thumbs' zones of one thumb width either side overlap, the low thumb wins.
        int top = mThumbMarginTop, y = mThumbHeight + top;
        float sec = motionEvent.getY();
        if (sec >= top && motionEvent.getY() <= y &&
                motionEvent.getX() >= (mOffsetLow - mThumbWidth) && motionEvent.getX() <= (mOffsetLow + mThumbWidth)) {
            return CLICK_ON_LOW;
        } else if (motionEvent.getY() >= top && motionEvent.getY() <= y &&
                motionEvent.getX() >= (mOffsetHigh - mThumbWidth) && motionEvent.getX() <= (mOffsetHigh + mThumbWidth)) {
            return CLICK_ON_HIGH;
        } else if (motionEvent.getY() >= top && motionEvent.getY() <= y &&
                motionEvent.getX() < mOffsetHigh && motionEvent.getX() > mOffsetLow + mThumbWidth) {
            return CLICK_IN_AREA;
        }

        return CLICK_INVAILD;
    }

    /**
     * Outer limits for the offsets, set at measure or setProgress: the low thumb cannot go left of
     * its starting point nor the high thumb right of its own, except when a span drag shifts both
     * limits.
     */
    private double MaxOffsetHigh = 0;
    private double MaxOffsetLow = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint p = new Paint();
        p.setTextAlign(Paint.Align.CENTER);
        p.setColor(Color.WHITE);
        p.setTextSize(30);

        // Centres the track on the thumbs; since mScollBarHeight equals the thumb height, top1
        // equals mThumbMarginTop.
        int top1 = mThumbMarginTop + mThumbHeight / 2 - mScollBarHeight / 2;
        int bottom = top1 + mScollBarHeight;

        int l = mThumbWidth, r = mScollBarWidth - mThumbWidth;
        // draw off scroll bg
        notScrollBarBg.setBounds(l, top1, r, bottom);
        notScrollBarBg.draw(canvas);

        hasScrollBarBg.setBounds((int) mOffsetLow, top1, (int) mOffsetHigh, bottom);
        hasScrollBarBg.draw(canvas);

        // draw low thumb
        mThumbLow.setBounds((int) (mOffsetLow - mThumbWidth), mThumbMarginTop, (int) mOffsetLow, mThumbMarginTop + mThumbHeight);
        mThumbLow.draw(canvas);

        // draw high thumb
        mThumbHigh.setBounds((int) mOffsetHigh, mThumbMarginTop, (int) (mOffsetHigh + mThumbWidth), mThumbMarginTop + mThumbHeight);
        mThumbHigh.draw(canvas);

        // E.g. width 500 and thumb 50 give mDistance 400; defaults 0 and 20 give offsets 50 and
        // 130, so _start is 0 and _end 0.2, and with max 60000 the gap is 12000.
        double _start = ((mOffsetLow - mThumbWidth) / (double) mDistance);//开始点
        double _end = ((mOffsetHigh - mThumbWidth) / (double) mDistance);//结束点
        // The gap max * (_end - _start) is in milliseconds, like max, and is shown as
        // minutes:seconds. The text sits just right of the low thumb.
        int _gap = (int) (max * _end) - (int) (max * _start);
        canvas.drawText(TimeUtil.format(_gap), (int) mOffsetLow + mThumbWidth + 10, (mThumbHeight) / 2 + 45, p);

        if (mBarListener != null) {
            // Called on every redraw; the last two values move mp3_start and mp3_end by each
            // thumb's inward travel from its limit, e.g. the low thumb 40 px past MaxOffsetLow
            // with max 60000 and mDistance 400 adds 6000.
            mBarListener.onRangeChanged((int) (max * _start), (int) (max * _end),
                    mp3_start + (int) ((max * (mOffsetLow - MaxOffsetLow) / (double) mDistance)),// 滑动改变
                    mp3_end - (int) ((max * (MaxOffsetHigh - mOffsetHigh) / (double) mDistance)));// 滑动改变
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mScollBarWidth = measureWidth(widthMeasureSpec);

        mDistance = (mScollBarWidth - (mThumbWidth * 2));
        // Each measure pass resets both thumbs to the stored percentages and resets the limits to
        // match.
        mOffsetLow = mThumbWidth + (formatDouble(((double) defaultScreenLow / 100d) * mDistance));//默认滚动条开始点
        mOffsetHigh = mThumbWidth + (formatDouble(((double) defaultScreenHigh / 100d) * mDistance));//默认滚动条结束点
        MaxOffsetLow = mOffsetLow;
        MaxOffsetHigh = mOffsetHigh;
        // Height fits the top margin, one thumb and two spare pixels.
        setMeasuredDimension(mScollBarWidth, mThumbHeight + mThumbMarginTop + 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true below keeps the move and up events of this gesture coming to this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            if (mBarChangeListener != null) {
                mBarChangeListener.onStartTrackingTouch();
                isEdit = false;
            }
            mFlag = getAreaFlag(event);
            if (mFlag == CLICK_ON_LOW) {
                mThumbLow.setState(STATE_PRESSED);
            } else if (mFlag == CLICK_ON_HIGH) {
                mThumbHigh.setState(STATE_PRESSED);
            } else if (mFlag == CLICK_IN_AREA) {
                currentX = formatDouble(event.getX());
            }

            refresh();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mFlag == CLICK_ON_LOW) {
                // Moves outside the open interval are ignored, not clamped, so the thumb stays at
                // its last accepted x.
                if (event.getX() > MaxOffsetLow && event.getX() < mOffsetHigh) {
                    mOffsetLow = formatDouble(event.getX());
                    refresh();
                }
            } else if (mFlag == CLICK_ON_HIGH) {
                if (event.getX() > mOffsetLow && event.getX() < MaxOffsetHigh) {
                    mOffsetHigh = formatDouble(event.getX());
                    refresh();
                }
            } else if (mFlag == CLICK_IN_AREA) {
                double _currentX = formatDouble(event.getX());
                double _c = _currentX - currentX;
                // currentX advances even when the move is rejected, so movement past the track end
                // is dropped rather than carried over.
                currentX = _currentX;
                double tempMaxOffsetLow = MaxOffsetLow + _c;
                double tempMaxOffsetHigh = MaxOffsetHigh + _c;
                // Both limits must stay within [mThumbWidth, mThumbWidth + mDistance]; the thumbs
                // shift by the same delta, keeping their distance from the limits.
                if (tempMaxOffsetLow >= mThumbWidth && tempMaxOffsetHigh <= (mThumbWidth + mDistance)) {
                    MaxOffsetLow = tempMaxOffsetLow;
                    MaxOffsetHigh = tempMaxOffsetHigh;
                    mOffsetLow += _c;
                    mOffsetHigh += _c;
                    refresh();
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            mThumbLow.setState(STATE_NORMAL);
            mThumbHigh.setState(STATE_NORMAL);
            if (mBarChangeListener != null) {
                mBarChangeListener.onStopTrackingTouch();
            }
        }

        return true;
    }

    /**
     * Total time mapped onto the full track length.
     */
    public void setMaxTime(int _max) {
        max = _max;
    }

    public void setOnSeekBarChangeListener(SeekBarTouchListener listener) {
        mBarChangeListener = listener;
    }

    public void setOnSeekBarListener(SeekBarValueListener listener) {
        mBarListener = listener;
    }

    /**
     * _low and _high are percentages 0 to 100 of the track; the current mDistance is used, and the
     * next onMeasure recomputes from the stored percentages.
     */
    public void setProgress(double _low, double _high, int _mp3_start, int _mp3_end) {
        defaultScreenHigh = _high;
        defaultScreenLow = _low;
        mOffsetLow = mThumbWidth + (formatDouble(((double) defaultScreenLow / 100d) * mDistance));//默认滚动条开始点
        mOffsetHigh = mThumbWidth + (formatDouble(((double) defaultScreenHigh / 100d) * mDistance));//默认滚动条结束点
        MaxOffsetLow = mOffsetLow;
        MaxOffsetHigh = mOffsetHigh;
        mp3_start = _mp3_start;
        mp3_end = _mp3_end;
        isEdit = true;
        refresh();
    }

    /**
     * True only when left lies in [mOffsetLow - mThumbWidth, mOffsetHigh - mThumbWidth); with
     * thumb 50 and offsets 50 and 130, left 0 to 79 is inside and 80 is not.
     */
    public void setProgressX(int left) {
        if (mBarListener != null) {
            double w = mOffsetHigh - mThumbWidth;
            if ((w - left) <= (mOffsetHigh - mThumbWidth) - (mOffsetLow - mThumbWidth) && (w - left) > 0) {
                mBarListener.onInRangeChanged(true);
            } else {
                mBarListener.onInRangeChanged(false);
            }
        }
    }

    public interface SeekBarTouchListener {
        public void onStopTrackingTouch();

        public void onStartTrackingTouch();
    }

    public interface SeekBarValueListener {
        /**
         * Receives start and end times from the thumb fractions, then the adjusted mp3 start and
         * end.
         */
        public void onRangeChanged(int mSeekBarleft, int mSeekBarright, int left, int right);

        public void onInRangeChanged(boolean s);
    }
}
