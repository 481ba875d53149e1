/*
 * A text sticker over the picture, centred at layout_x/layout_y, scaled by mScale and turned by
 * mRotateAngle. Dragging the text moves it, dragging the lower-right handle scales and turns it,
 * and a tap on the upper-left handle removes it. Stages reported: 1 removed, 2 dragging, 0 let go.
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

import com.pelvalix.qsy.android.R;

/**
 * Position, scale and angle are public fields, and drawText takes them as arguments, so the same
 * text can be painted on another canvas with chosen values. The paint keeps a fixed 24 dp size and
 * the scale is applied to the canvas.
 */
public class TextStickerView extends View {

    public interface StickListener {
        void onStageChanged(int stage);
    }

    /** Text colours of the eight styles, in the order of the style swatches. */
    private static final int[] STYLE_COLORS = {R.color.white, R.color.color_3388FF, R.color.color_FF72DC,
            R.color.color_FF6666, R.color.color_FF5E40, R.color.color_66FFFF, R.color.color_229AFA, R.color.color_0DC916};

    public int layout_x, layout_y;
    public float mScale = 1;
    public float mRotateAngle = 0;
    private String text = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handle;
    private StickListener listener;
    /** 1 moving, 2 scaling and turning. */
    private int mode;
    /**
     * Values saved at the down event; each move recomputes position, scale and angle from them
     * rather than adding small steps.
     */
    private float downX, downY, startScale, startAngle, startDist, startTurn;
    private int startX, startY;

    public TextStickerView(Context context) {
        this(context, null);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(24 * density);
        paint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(density);
        handle = 12 * density;
    }

    public void setStickListener(StickListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int style) {
        // style is 1-based: 1 picks white and 8 the last colour; any value outside 1 to 8 throws
        // ArrayIndexOutOfBoundsException.
        paint.setColor(getResources().getColor(STYLE_COLORS[style - 1]));
        invalidate();
    }

    /** Back to the centre of the view, unscaled and upright. */
    public void resetView() {
        // Uses the current view size, and onSizeChanged calls it, so every resize recentres the
        // text and clears its scale and angle.
        layout_x = getWidth() / 2;
        layout_y = getHeight() / 2;
        mScale = 1;
        mRotateAngle = 0;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetView();
    }

    /** Draws the text centred at x, y with the given scale and angle. */
    public void drawText(Canvas canvas, int x, int y, float scale, float angle) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.save();
        // Canvas operations apply to later drawing in reverse order, so the text is scaled about
        // its centre, then turned, then moved to x, y.
        canvas.translate(x, y);
        canvas.rotate(angle);
        canvas.scale(scale, scale);
        canvas.drawText(text, -paint.measureText(text) / 2, -(fm.ascent + fm.descent) / 2, paint);
        canvas.restore();
    }

    /** The text's frame around its centre, scaled but not turned. */
    private RectF frame() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The height uses the full font height, descent minus ascent, times mScale, plus the
        // handle margin on each side.
        float w = paint.measureText(text) * mScale / 2 + handle, h = (fm.descent - fm.ascent) * mScale / 2 + handle;
        return new RectF(-w, -h, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        drawText(canvas, layout_x, layout_y, mScale, mRotateAngle);
        RectF frame = frame();
        canvas.save();
        // The frame and handles are drawn in the same turned coordinates as the text, so they turn
        // with it.
        canvas.translate(layout_x, layout_y);
        canvas.rotate(mRotateAngle);
        canvas.drawRect(frame, framePaint);
        canvas.drawCircle(frame.left, frame.top, handle / 2, framePaint);
        canvas.drawCircle(frame.right, frame.bottom, handle / 2, framePaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (TextUtils.isEmpty(text)) {
                    return false;
                }
                double a = Math.toRadians(-mRotateAngle), dx = x - layout_x, dy = y - layout_y;
                // Turns the touch point by -mRotateAngle about the centre into the unturned
                // frame's coordinates: at 90 degrees, a touch 50 px below the centre becomes lx
                // 50, ly 0, towards the right edge.
                float lx = (float) (dx * Math.cos(a) - dy * Math.sin(a)), ly = (float) (dx * Math.sin(a) + dy * Math.cos(a));
                RectF frame = frame();
                // The remove handle wins over the others; it reports stage 1 and takes the gesture
                // with mode 0, so no stage 0 follows.
                if (Math.hypot(lx - frame.left, ly - frame.top) < handle) {
                    mode = 0;
                    if (listener != null) {
                        listener.onStageChanged(1);
                    }
                    return true;
                }
                mode = Math.hypot(lx - frame.right, ly - frame.bottom) < handle ? 2 : frame.contains(lx, ly) ? 1 : 0;
                // A touch outside the frame returns false so it goes to the views below.
                if (mode == 0) {
                    return false;
                }
                downX = x;
                downY = y;
                startX = layout_x;
                startY = layout_y;
                startScale = mScale;
                startAngle = mRotateAngle;
                startDist = (float) Math.hypot(dx, dy);
                // startTurn is the touch's bearing from the centre in degrees, the baseline for
                // turning.
                startTurn = (float) Math.toDegrees(Math.atan2(dy, dx));
                if (listener != null) {
                    listener.onStageChanged(2);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    layout_x = startX + (int) (x - downX);
                    layout_y = startY + (int) (y - downY);
                } else if (mode == 2) {
                    float dx = x - layout_x, dy = y - layout_y;
                    mScale = startScale * (float) Math.hypot(dx, dy) / startDist;
                    // The angle changes by how far the finger's bearing turns: moving from 45 to
                    // 90 degrees adds 45 to the start angle, while scale is the current distance
                    // over startDist.
                    mRotateAngle = startAngle + (float) Math.toDegrees(Math.atan2(dy, dx)) - startTurn;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Stage 0 is reported only after a gesture that reported stage 2.
                if (mode != 0 && listener != null) {
                    listener.onStageChanged(0);
                }
                mode = 0;
                break;
        }
        return true;
    }
}
