/*
 * The text laid over the video while it is placed: centred at layout_x/layout_y and scaled by
 * getScale(). Dragging the text moves it, dragging the lower-right handle scales it, and a tap on
 * the upper-left handle removes it (action 1).
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * layout_x and layout_y are reset to the view centre on every size change; scale starts at 1 and
 * changes only by dragging the scale handle.
 */
public class TextStickerVedioView extends View {

    public interface StickerListener {
        void onAction(int index);
    }

    public int layout_x, layout_y;
    private float scale = 1;
    private String text = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * size is the unscaled text size, 20 dp; handle, 12 dp, is both the margin around the text and
     * the hit radius of each handle, twice the radius of the circle drawn.
     */
    private final float size, handle;
    private StickerListener listener;
    private int mode;
    private float downX, downY, startScale, startDist;
    private int startX, startY;

    public TextStickerVedioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        size = 20 * density;
        handle = 12 * density;
        paint.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setColor(Color.WHITE);
        frame.setStrokeWidth(density);
    }

    public void setStickListener(StickerListener listener) {
        this.listener = listener;
    }

    public float getScale() {
        return scale;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /** color: a colour resource. */
    public void setTextColor(int color) {
        paint.setColor(getResources().getColor(color));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layout_x = w / 2;
        layout_y = h / 2;
    }

    private RectF bounds() {
        // Sets the paint's text size as a side effect, so onDraw must call bounds before it
        // measures and draws the text.
        paint.setTextSize(size * scale);
        // With density 3 and scale 1, text 100 px wide gives a half-width of 50 + 36 = 86 and a
        // half-height of 30 + 36 = 66.
        float w = paint.measureText(text) / 2 + handle, h = paint.getTextSize() / 2 + handle;
        return new RectF(layout_x - w, layout_y - h, layout_x + w, layout_y + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(text)) return;
        RectF r = bounds();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Subtracting the average of ascent and descent puts the baseline where the text is
        // centred vertically on layout_y.
        canvas.drawText(text, layout_x - paint.measureText(text) / 2, layout_y - (fm.ascent + fm.descent) / 2, paint);
        canvas.drawRect(r, frame);
        canvas.drawCircle(r.left, r.top, handle / 2, frame);
        canvas.drawCircle(r.right, r.bottom, handle / 2, frame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (TextUtils.isEmpty(text)) return false;
            RectF r = bounds();
            // The remove handle is tested first, so it wins where it overlaps the text; the
            // gesture is still taken, but with mode 0 later moves change nothing.
            if (Math.hypot(x - r.left, y - r.top) < handle) {
                mode = 0;
                if (listener != null) listener.onAction(1);
                return true;
            }
            mode = Math.hypot(x - r.right, y - r.bottom) < handle ? 2 : r.contains(x, y) ? 1 : 0;
            downX = x;
            downY = y;
            startX = layout_x;
            startY = layout_y;
            startScale = scale;
            // The distance from the centre to the touch is the baseline that later scale-handle
            // moves are divided by.
            startDist = (float) Math.hypot(x - layout_x, y - layout_y);
            return mode != 0;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mode == 1) {
                layout_x = startX + (int) (x - downX);
                layout_y = startY + (int) (y - downY);
            } else if (mode == 2) {
                // Scale follows the distance from the centre: starting at 1 with the finger 50 px
                // out, dragging it to 100 px gives 2.
                scale = startScale * (float) Math.hypot(x - layout_x, y - layout_y) / startDist;
            }
            invalidate();
        }
        return true;
    }
}
