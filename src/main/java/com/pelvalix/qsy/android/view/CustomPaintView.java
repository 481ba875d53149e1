/*
 * Implements a finger-drawing surface that paints onto an offscreen ARGB bitmap and copies that
 * bitmap to the screen in onDraw. Each touch move draws a line segment straight onto the bitmap
 * and also records it as a DrawBean. When the finger lifts or the gesture is cancelled, that
 * gesture's segments are appended to PaintList as one stroke. Undo drops the last stroke, clears
 * the bitmap and replays every remaining segment in order. The bitmap and its canvas are created
 * on the first measure, so drawing, undo and reset need onMeasure to have run first.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.model.bean.DrawBean;

import java.util.ArrayList;
import java.util.List;

public class CustomPaintView extends View {
    private Paint mPaint;

    private Bitmap mDrawBit; //画布生成的Bitmap对象

    private Canvas mPaintCanvas = null;

    /**
     * End point of the previous segment; each move draws from here to the new touch point and then
     * advances it.
     */
    private float last_x, last_y;

    /**
     * Colour for new strokes; it is applied to the paint at each finger-down and stored in every
     * recorded segment.
     */
    private int mColor;

    private boolean eraser;

    /**
     * Undo history with one inner list per completed gesture, kept in the order the gestures
     * ended.
     */
    public List<List<DrawBean>> PaintList = new ArrayList<>();
    /**
     * Segments of the gesture in progress, replaced by a fresh list at each finger-down.
     */
    private List<DrawBean> paintBeans = new ArrayList<>();

    private DrawStateListener listener;

    private boolean isTouch = false;


    public CustomPaintView(Context context) {
        super(context);
        init(context);
    }

    public CustomPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public CustomPaintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomPaintView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Runs only after measuring, because Bitmap.createBitmap throws when the width or height is
     * zero.
     */
    private void generatorBit() {
        //初始化画板Bitmap
        mDrawBit = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        mPaintCanvas = new Canvas(mDrawBit); //建立画布

    }


    /**
     * Sets the default white, round-capped, 10 px stroke that both live drawing and undo replay
     * use.
     */
    private void init(Context context) {

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStrokeJoin(Paint.Join.ROUND);// 笔触类型：一般是圆笔触
        mPaint.setStrokeCap(Paint.Cap.ROUND);// 线条笔触类型：结合Paint.Join.*使用
        mPaint.setStrokeWidth(10); //画笔宽度
        mColor = 0xFFFFFFFF;

    }

    /**
     * Example with three stored strokes: the third is removed, the bitmap is wiped to transparent,
     * and every segment of strokes one and two is redrawn with its recorded colour and the paint's
     * current width. With no strokes, only a redraw is requested.
     */
    public void backPaint() {
        int size = PaintList.size();
        if (size > 0) {
            PaintList.remove(size - 1); //移除最新一步绘制的动作，再按顺序重新绘制一遍
            mPaintCanvas.drawColor(0, PorterDuff.Mode.CLEAR); //还是画布，先清除之前所有的绘图
            mPaint.setXfermode(null);
            int pathCount = PaintList.size();
            for (int i = 0; i < pathCount; i++) {
                List<DrawBean> list = PaintList.get(i);
                int beanCount = list.size();
                for (int j = 0; j < beanCount; j++) {
                    DrawBean bean = list.get(j);
                    // The paint keeps the last replayed colour afterwards; the next finger-down
                    // resets it to mColor.
                    mPaint.setColor(bean.color);
                    mPaintCanvas.drawLine(bean.last_x, bean.last_y, bean.x, bean.y, mPaint);
                }
            }
        }
        postInvalidate();
    }

    public Bitmap getPaintBit() {
        return mDrawBit;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the bitmap's pixel memory once the view leaves the window; the isRecycled check
        // prevents a second recycle.
        if (mDrawBit != null && !mDrawBit.isRecycled()) {
            mDrawBit.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawBit != null && !mDrawBit.isRecycled()) {
            canvas.drawBitmap(mDrawBit, 0, 0, null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first measure, or one after the bitmap was recycled, creates the bitmap, so
        // later size changes keep the original bitmap size.
        if (mDrawBit == null || mDrawBit.isRecycled()) {
            generatorBit();
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This superclass result is overwritten in every handled case below, so only the default
        // branch returns it.
        isTouch = super.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: //按下
            {
                if (listener != null) {
                    listener.onDrawStateChanged(true);
                }
                isTouch = true;
                last_x = x;
                last_y = y;
                // A new list is used instead of clear() so that the list already stored in
                // PaintList for the previous gesture is not emptied.
                paintBeans = new ArrayList<>();
                mPaint.setColor(eraser ? Color.TRANSPARENT : mColor);
                mPaint.setXfermode(eraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
                break;
            }
            case MotionEvent.ACTION_MOVE: //移动
            {
                isTouch = true;
                // The segment is drawn here right away; the recorded bean lets backPaint redraw
                // the same segment later.
                mPaintCanvas.drawLine(last_x, last_y, x, y, mPaint);
                paintBeans.add(new DrawBean(last_x, last_y, x, y, eraser ? Color.TRANSPARENT : mColor));
                last_x = x;
                last_y = y;

                postInvalidate();
                break;
            }
            case MotionEvent.ACTION_UP: //移开
            case MotionEvent.ACTION_CANCEL:
                // The whole gesture becomes one undo step. A tap with no moves adds an empty list,
                // which undo then removes with no visible change.
                PaintList.add(paintBeans);
                isTouch = false;
                if (listener != null) {
                    listener.onDrawStateChanged(false);
                }
                break;
            default:
                break;
        }
        // Returning true on finger-down keeps the following move and up events coming to this
        // view.
        return isTouch;
    }

    /**
     * Discards both the picture and the undo history, creating a blank bitmap at the current
     * measured size.
     */
    public void reset() {
        if (mDrawBit != null && !mDrawBit.isRecycled()) { //回收
            mDrawBit.recycle();
        }
        generatorBit();
        PaintList.clear();
        postInvalidate();
    }

    /**
     * Maps palette codes 1 to 8 to colour resources, and any other code sets mColor to 0. The new
     * colour takes effect at the next finger-down.
     */
    public void setColor(int color) {
        if (color == 1) {
            mColor = getResources().getColor(R.color.white);

        } else if (color == 2) {
            mColor = getResources().getColor(R.color.color_3388FF);

        } else if (color == 3) {
            mColor = getResources().getColor(R.color.color_FF72DC);

        } else if (color == 4) {
            mColor = getResources().getColor(R.color.color_FF6666);

        } else if (color == 5) {
            mColor = getResources().getColor(R.color.color_FF5E40);
        } else if (color == 6) {
            mColor = getResources().getColor(R.color.color_66FFFF);
        } else if (color == 7) {
            mColor = getResources().getColor(R.color.color_229AFA);
        } else if (color == 8) {
            mColor = getResources().getColor(R.color.color_0DC916);
        } else {
            mColor = 0;
        }

    }

    /**
     * Takes a colour int directly, unlike setColor's palette codes, and takes effect at the next
     * finger-down.
     */
    public void setWaterColor(int color) {

        mColor = color;

    }


    /**
     * Also changes the width of segments replayed by later undos, since DrawBean stores no width.
     */
    public void setWidth(float w) {
        mPaint.setStrokeWidth(w);
    }

    public void setEraser(boolean eras) {
        eraser = eras;
        // Changes only the paint's current colour and leaves mColor unchanged.
        mPaint.setColor(eras ? Color.TRANSPARENT : mColor);
    }

    public void setListerner(DrawStateListener listener) {
        this.listener = listener;
    }

    public interface DrawStateListener {
        /**
         * 通告绘图状态的改变
         *
         * @param state true:正在绘图，false:非绘图
         */
        void onDrawStateChanged(boolean state);
    }

}
