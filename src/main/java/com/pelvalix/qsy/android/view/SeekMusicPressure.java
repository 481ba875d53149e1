/*
 * Draws a two-thumb range selector over a time span and reports the selected start and end times.
 * Touch events hit-test a tap against the thumbs and the track, then move mOffsetLow or
 * mOffsetHigh, the pixel positions shared by drawing, measuring and the setters. Each redraw turns
 * those positions into fractions of mDistance, scales them by the value from setMaxTime, prints
 * them as mm:ss and passes them to the range listener. Pixel positions only mean something after
 * onMeasure, since mDistance stays 0 until then; percentages given earlier are kept in
 * defaultScreenLow and defaultScreenHigh and applied at measure time.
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

public class SeekMusicPressure extends View {

    private static final String TAG = "SeekBarPressure";
    private static final int[] STATE_NORMAL = {};
    /**
     * Pressed and window-focused states, set on a thumb while it is touched so its drawable can
     * show a pressed look.
     */
    private static final int[] STATE_PRESSED = {
            android.R.attr.state_pressed, android.R.attr.state_window_focused
    };
    /**
     * Hit-test results from getAreaFlag; 0 means inside the track row but in a gap between the
     * thumb zones and the tap areas.
     */
    private static final int CLICK_INVAILD = 0;
    private static final int CLICK_ON_LOW = 1;
    private static final int CLICK_ON_HIGH = 2;
    private static final int CLICK_IN_LOW_AREA = 3;
    private static final int CLICK_IN_HIGH_AREA = 4;
    private static final int CLICK_OUT_AREA = 5;
    private OnRangeValueListener mBarListener;
    /**
     * Formats millisecond counts as minutes and seconds; its zone is set to UTC in the
     * constructor.
     */
    private SimpleDateFormat format = new SimpleDateFormat("mm:ss");

    private Drawable notScrollBarBg;
    private Drawable hasScrollBarBg;
    private Drawable mThumbLow;
    private Drawable mThumbHigh;

    /**
     * Track width in pixels, first taken from the background's intrinsic width and replaced by the
     * measured width in onMeasure.
     */
    private int mScollBarWidth;
    private int mScollBarHeight;
    public int mThumbWidth;
    public int mThumbHeight;

    /**
     * Pixel x of the low thumb's right edge and of the high thumb's left edge; the movable range
     * runs from mThumbWidth to mThumbWidth + mDistance.
     */
    private double mOffsetLow = 0;
    private double mOffsetHigh = 0;
    /**
     * Pixel length both offsets can cover, the width minus one thumb width on each side; 0 until
     * the first measure.
     */
    private int mDistance = 0;


    /**
     * Vertical pixel offset of the thumb row; the time labels are drawn above it at y 30.
     */
    private int mThumbMarginTop = 60;
    /**
     * Area code found on ACTION_DOWN and kept so ACTION_MOVE knows which thumb, if any, to drag.
     */
    private int mFlag = 0;
    /**
     * Full time span, treated as milliseconds when the labels are formatted.
     */
    private int max;
    /**
     * Low and high positions as percentages of mDistance, used whenever the offsets are rebuilt
     * from the width.
     */
    private double defaultScreenLow = 0;
    private double defaultScreenHigh = 20;

    public SeekMusicPressure(Context context) {
        this(context, null);
    }

    public SeekMusicPressure(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public SeekMusicPressure(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources rec = getResources();
        this.notScrollBarBg = rec.getDrawable(R.drawable.music_seekbar_not_scroll_bg);
        this.hasScrollBarBg = rec.getDrawable(R.drawable.music_seekbar_has_scroll_bg);
        mThumbLow = rec.getDrawable(R.mipmap.seekbar_thumb_low);
        mThumbHigh = rec.getDrawable(R.mipmap.seekbar_thumb_high);
        mThumbLow.setState(STATE_NORMAL);
        mThumbHigh.setState(STATE_NORMAL);
        this.mScollBarWidth = notScrollBarBg.getIntrinsicWidth();
        // The track's drawn height equals the thumb height, so in onDraw the track fills the thumb
        // row vertically.
        this.mScollBarHeight = mThumbLow.getIntrinsicHeight();
        mThumbWidth = mThumbLow.getIntrinsicWidth();
        mThumbHeight = mThumbLow.getIntrinsicHeight();
        // With UTC, a millisecond count formats as plain elapsed minutes and seconds with no local
        // zone offset added.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Rounds half up to two decimal places via BigDecimal, e.g. 3.14159 becomes 3.14; applied to
     * computed thumb offsets.
     */
    public static double formatDouble(double d) {
        BigDecimal bg = new BigDecimal(d);
        return bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Uses the spec size only in EXACTLY mode and otherwise falls back to 100 pixels.
     */
    private int measureHeight(int measureSpec) {
        int measureHeight = 100;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.AT_MOST) {
        } else if (specMode == MeasureSpec.EXACTLY) {
            measureHeight = specSize;
        }
        return measureHeight;
    }

    /**
     * Returns the spec size in every mode, so the width is whatever the parent offers.
     */
    private int measureWidth(int measureSpec) {
        int measureWidth = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.AT_MOST) {
        } else if (specMode == MeasureSpec.EXACTLY) {
        }
        measureWidth = specSize;
        return measureWidth;
    }

    private void refresh() {
        invalidate();
    }

    /**
     * Only the vertical band from mThumbMarginTop down one thumb height counts. A zone one thumb
     * width either side of each offset selects that thumb, the low thumb winning where both
     * overlap. Other points from 0 up to the midpoint between offsets are the low area, points
     * past it up to the track width the high area. Remaining points within the track width give
     * CLICK_INVAILD, anything else CLICK_OUT_AREA. For example, with low 40, high 124 and thumb
     * 40, x 100 gives CLICK_ON_HIGH and x 300 gives CLICK_IN_HIGH_AREA.
     */
    public int getAreaFlag(MotionEvent event) {
        int top = mThumbMarginTop;
        int bottom = top + mThumbHeight;
        if (event.getY() >= top && event.getY() <= bottom &&
                event.getX() >= mOffsetLow - mThumbWidth &&
                event.getX() <= mOffsetLow + mThumbWidth) {
            return CLICK_ON_LOW;
        } else if (event.getY() >= top && event.getY() <= bottom &&
                event.getX() >= mOffsetHigh - mThumbWidth &&
                event.getX() <= mOffsetHigh + mThumbWidth) {
            return CLICK_ON_HIGH;
        } else if (event.getY() >= top &&
                event.getY() <= bottom &&
                ((event.getX() >= 0 && event.getX() < mOffsetLow - mThumbWidth) || ((event.getX() > mOffsetLow + mThumbWidth) && (event.getX() <= (mOffsetHigh + mOffsetLow) / 2)))) {
            return CLICK_IN_LOW_AREA;
        } else if (event.getY() >= top &&
                event.getY() <= bottom &&
                ((event.getX() > (mOffsetHigh + mOffsetLow) / 2) && (event.getX() < mOffsetHigh - mThumbWidth) ||
                        ((event.getX() > mOffsetHigh + mThumbWidth) && (event.getX() <= mScollBarWidth)))) {
            return CLICK_IN_HIGH_AREA;
        } else if (event.getX() >= 0 && event.getX() <= mScollBarWidth &&
                event.getY() >= top &&
                event.getY() <= bottom) {
            return CLICK_INVAILD;
        }
        return CLICK_OUT_AREA;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        paint.setTextSize(30);
        int t = mThumbMarginTop + mThumbHeight / 2 - mScollBarHeight / 2;
        int b = t + mScollBarHeight;

        // The base background spans the movable range while the highlighted part runs between the
        // two offsets, so the thumbs sit just outside the selection.
        notScrollBarBg.setBounds(mThumbWidth, t, mScollBarWidth - mThumbWidth, b);
        notScrollBarBg.draw(canvas);
        hasScrollBarBg.setBounds((int) mOffsetLow, t, (int) mOffsetHigh, b);
        hasScrollBarBg.draw(canvas);
        mThumbLow.setBounds((int) (mOffsetLow - mThumbWidth), mThumbMarginTop, (int) mOffsetLow, mThumbMarginTop + mThumbHeight);
        mThumbLow.draw(canvas);
        mThumbHigh.setBounds((int) mOffsetHigh, mThumbMarginTop, (int) (mOffsetHigh + mThumbWidth), mThumbMarginTop + mThumbHeight);
        mThumbHigh.draw(canvas);

        // Fractions of mDistance for each offset, e.g. with mDistance 420, thumb 40 and offsets 40
        // and 124 these are 0.0 and 0.2; with max 60000 the labels read 00:00 and 00:12 and the
        // centre text 00:12.
        double minRate = (mOffsetLow - mThumbWidth) / mDistance;
        double maxRate = (mOffsetHigh - mThumbWidth) / mDistance;
        // The centre text is end minus start, drawn just right of the low thumb at half a thumb
        // height below y 60.
        String text = format.format(new Date((int) (max * maxRate) - (int) (max * minRate)));
        // The string in max is the start time, drawn centred at the low thumb, and min is the end
        // time, drawn at the high thumb.
        String max = format.format(new Date((int) (this.max * minRate)));
        String min = format.format(new Date((int) (this.max * maxRate)));
        canvas.drawText(text, (int) mOffsetLow + mThumbWidth + 10, mThumbHeight / 2 + 60, paint);
        // The listener receives start and end in the units of max on every redraw, not only when a
        // thumb moves.
        if (mBarListener != null) {
            mBarListener.onRangeChanged((int) (this.max * minRate), (int) (this.max * maxRate));
        }
        canvas.drawText(max, (int) mOffsetLow - 2 - 2, 30, paint);
        canvas.drawText(min, (int) mOffsetHigh - 2, 30, paint);
        if (mBarChangeListener != null) {
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each measure pass stores the current offsets as percentages, then recomputes both
        // offsets from them. For example, width 500 and thumb 40 give mDistance 420,
        // low 0% gives 40, and high 20% gives 124.
        int mWidth = measureWidth(widthMeasureSpec);
        // On the first pass mDistance is 0, so this is skipped and the stored percentages, the
        // defaults 0 and 20 or values from setProgressLow and setProgressHigh, decide the start
        // positions.
        if (mDistance > 0) {
            defaultScreenLow = (mOffsetLow - mThumbWidth) * 100 / mDistance;
            defaultScreenHigh = (mOffsetHigh - mThumbWidth) * 100 / mDistance;
        }
        this.mScollBarWidth = mWidth;
        mDistance = mScollBarWidth - 2 * mThumbWidth;
        this.mOffsetLow = formatDouble((defaultScreenLow / 100) * mDistance) + mThumbWidth;
        this.mOffsetHigh = formatDouble((defaultScreenHigh / 100) * mDistance) + mThumbWidth;
        // Height fits the thumb row below its top margin, plus 2 pixels.
        setMeasuredDimension(mWidth, mThumbHeight + mThumbMarginTop + 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mBarChangeListener != null) {
                mBarChangeListener.onStartTrackingTouch();
                isEdit = false;
            }
            // Tapping inside an area jumps that thumb to the tap point at once; tapping on a thumb
            // only marks it for dragging.
            mFlag = getAreaFlag(event);
            if (mFlag == CLICK_ON_LOW) {
                mThumbLow.setState(STATE_PRESSED);
            } else if (mFlag == CLICK_ON_HIGH) {
                mThumbHigh.setState(STATE_PRESSED);
            } else if (mFlag == CLICK_IN_LOW_AREA) {
                mThumbLow.setState(STATE_PRESSED);
                // Clamps to the ends of the movable range, so a tap at x 10 with thumb 40 puts the
                // low offset at 40.
                if (event.getX() < 0 || event.getX() <= mThumbWidth) {
                    mOffsetLow = mThumbWidth;
                } else if (event.getX() > mScollBarWidth - mThumbWidth) {
                    mOffsetLow = mDistance + mThumbWidth;
                } else {
                    mOffsetLow = formatDouble(event.getX());
                }
            } else if (mFlag == CLICK_IN_HIGH_AREA) {
                mThumbHigh.setState(STATE_PRESSED);
                if (event.getX() >= mScollBarWidth - mThumbWidth) {
                    mOffsetHigh = mDistance + mThumbWidth;
                } else {
                    mOffsetHigh = formatDouble(event.getX());
                }
            }
            refresh();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Only a drag that started on a thumb moves anything; one that began in an area or
            // outside leaves the offsets as set on DOWN.
            if (mFlag == CLICK_ON_LOW) {
                if ((event.getX() < 0) || event.getX() <= mThumbWidth) {
                    mOffsetLow = mThumbWidth;
                } else if (event.getX() >= mScollBarWidth - mThumbWidth) {
                    // Dragging the low thumb to the right end, or onto or past the high thumb,
                    // moves the high thumb to the same position.
                    mOffsetLow = mDistance + mThumbWidth;
                    mOffsetHigh = mOffsetLow;
                } else {
                    mOffsetLow = formatDouble(event.getX());
                    if (mOffsetHigh - mOffsetLow <= 0) {
                        if (mOffsetLow <= (mDistance + mThumbWidth)) {
                            mOffsetHigh = mOffsetLow;
                        } else {
                            mOffsetHigh = mDistance + mThumbWidth;
                        }
                    }
                }
            } else if (mFlag == CLICK_ON_HIGH) {
                // Mirror of the low case: dragging the high thumb past the left end, or onto or
                // below the low thumb, moves the low thumb to match.
                if (event.getX() < mThumbWidth) {
                    mOffsetLow = mThumbWidth;
                    mOffsetHigh = mOffsetLow;
                } else if (event.getX() > mScollBarWidth - mThumbWidth) {
                    mOffsetHigh = mDistance + mThumbWidth;
                } else {
                    mOffsetHigh = formatDouble(event.getX());
                    if ((mOffsetHigh - mOffsetLow) <= 0) {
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
            // UP and CANCEL both clear the pressed look and end tracking; the offsets stay where
            // they are.
            mThumbLow.setState(STATE_NORMAL);
            mThumbHigh.setState(STATE_NORMAL);
            if (mBarChangeListener != null) {
                mBarChangeListener.onStopTrackingTouch();
            }
        }
        return true;
    }

    /**
     * Gets start and stop notifications for a touch gesture; when it is set, DOWN also clears
     * isEdit.
     */
    private OnTouchStateListener mBarChangeListener;


    /**
     * Sets the span the track fractions are scaled by; takes effect at the next redraw.
     */
    public void setMaxTime(int max) {
        this.max = max;
    }

    public void setOnSeekBarChangeListener(
            OnTouchStateListener barChangeListener) {
        this.mBarChangeListener = barChangeListener;
    }

    public void setOnSeekBarListener(OnRangeValueListener barListener) {
        this.mBarListener = barListener;
    }

    /**
     * onRangeChanged gets the start and end times from every onDraw; onSelectionValid gets the
     * result of setProgressX.
     */
    public interface OnRangeValueListener {
        public void onRangeChanged(int min, int max);

        public void onSelectionValid(boolean isValid);
    }

    public interface OnTouchStateListener {
        public void onStartTrackingTouch();

        public void onStopTrackingTouch();
    }

    /**
     * 设置高位置
     */
    public void setProgressHigh(double screenHigh) {
        // screenHigh is a percentage of the movable range, e.g. 50 with mDistance 420 and thumb 40
        // gives an offset of 250. Before the first measure mDistance is 0 and the offset becomes
        // mThumbWidth, but the percentage is kept for onMeasure.
        defaultScreenHigh = screenHigh;
        this.mOffsetHigh = formatDouble((defaultScreenHigh / 100) * mDistance) + mThumbWidth;
        isEdit = true;
        refresh();
    }


    /**
     * 设置低位置
     */
    public void setProgressLow(double screenLow) {
        // Works like setProgressHigh for the low thumb; the value is not checked against the high
        // thumb, so keeping low at or below high is up to the caller.
        defaultScreenLow = screenLow;
        this.mOffsetLow = formatDouble((defaultScreenLow / 100) * mDistance) + mThumbWidth;
        isEdit = true;
        refresh();
    }


    /**
     * 间距控制
     */
    public void setProgressX(int x) {
        // Reports whether x, counted from the start of the movable range, lies from the low
        // position up to but not including the high one; with low 0 and high 84, x 50 is valid and
        // 84 is not. Nothing is reported without a range listener.
        if (mBarListener != null) {
            if (((mOffsetHigh - mThumbWidth) - x) <= ((mOffsetHigh - mThumbWidth) - (mOffsetLow - mThumbWidth)) && (mOffsetHigh - mThumbWidth) - x > 0) {
                mBarListener.onSelectionValid(true);
            } else {
                mBarListener.onSelectionValid(false);
            }

        }
    }

    private boolean isEdit = false;

}
