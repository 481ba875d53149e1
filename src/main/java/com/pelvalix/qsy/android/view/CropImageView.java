/*
 * A crop frame drawn over a picture or video: the area outside the frame is dimmed, a drag inside
 * moves the frame and a drag at a corner resizes it, always inside the total rectangle. When not
 * free, resizing keeps the frame's width-to-height ratio.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holds the frame and its bounds in view coordinates; both stay null, touches are ignored and
 * nothing is drawn until setCropRect or setCurrentRect is called.
 */
public class CropImageView extends View {

    public interface CropChangeListener {
        void onCropChanged(boolean isCrop);
    }

    /**
     * Kept apart from the edge bits 1, 2, 4 and 8 so a whole-frame move never looks like an edge
     * drag.
     */
    private static final int MOVE = 16;
    protected RectF totalRect;
    protected RectF cropRect;
    private boolean free = true;
    private CropChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 24 dp, used both as the grab distance around an edge and as the smallest width and height
     * the frame may be resized to.
     */
    private final float touchSize;
    private float lastX, lastY;
    /** Edges being dragged: 1 left, 2 top, 4 right, 8 bottom; MOVE for the whole frame. */
    private int mode;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSize = 24 * context.getResources().getDisplayMetrics().density;
    }

    public void setListener(CropChangeListener listener) {
        this.listener = listener;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    /** The frame covers the whole of rect, which is also the area it may move in. */
    public void setCropRect(RectF rect) {
        setCurrentRect(rect, 1f, 1f);
    }

    public void setToalCropRect(RectF rect) {
        setCropRect(rect);
    }

    /** Centres a frame of widthRatio x heightRatio of total inside it. */
    public void setCurrentRect(RectF total, float widthRatio, float heightRatio) {
        // totalRect is a copy, so later changes to the caller's rect don't move the bounds.
        totalRect = new RectF(total);
        float w = total.width() * widthRatio, h = total.height() * heightRatio;
        // For total 0,0-400,200 with ratios 0.5 the frame is 100,50-300,150.
        cropRect = new RectF(total.centerX() - w / 2, total.centerY() - h / 2, total.centerX() + w / 2, total.centerY() + h / 2);
        invalidate();
    }

    /** A copy of the frame in this view's coordinates. */
    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cropRect == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mode = (near(x, cropRect.left) ? 1 : near(x, cropRect.right) ? 4 : 0)
                        | (near(y, cropRect.top) ? 2 : near(y, cropRect.bottom) ? 8 : 0);
                // Only a point near a horizontal and a vertical edge at once, a corner, keeps its
                // edge bits; anything else becomes a move when inside the frame, or 0 when
                // outside.
                if ((mode & 5) == 0 || (mode & 10) == 0) {
                    mode = cropRect.contains(x, y) ? MOVE : 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 0) {
                    break;
                }
                // Deltas are from the previous event, since lastX and lastY are stored after every
                // action.
                float dx = x - lastX, dy = y - lastY;
                if (mode == MOVE) {
                    // Clamps the step so the frame stops at the bounds: with 10 px left of the
                    // frame and dx -25, dx becomes -10.
                    dx = Math.max(totalRect.left - cropRect.left, Math.min(totalRect.right - cropRect.right, dx));
                    dy = Math.max(totalRect.top - cropRect.top, Math.min(totalRect.bottom - cropRect.bottom, dy));
                    cropRect.offset(dx, dy);
                } else {
                    resize(dx, dy);
                }
                if (listener != null) {
                    listener.onCropChanged(true);
                }
                invalidate();
                break;
        }
        lastX = x;
        lastY = y;
        // Returning false on a down outside the frame lets the gesture go to other views.
        return mode != 0;
    }

    private boolean near(float a, float b) {
        return Math.abs(a - b) < touchSize;
    }

    private void resize(float dx, float dy) {
        RectF r = new RectF(cropRect);
        if ((mode & 1) != 0) r.left += dx;
        if ((mode & 4) != 0) r.right += dx;
        if ((mode & 2) != 0) r.top += dy;
        if ((mode & 8) != 0) r.bottom += dy;
        if (!free) {
            // With a fixed ratio the height follows the new width: a 200x100 frame widened to 300
            // gets height 150, moving the top when a top corner is dragged and the bottom
            // otherwise.
            float h = r.width() * cropRect.height() / cropRect.width();
            if ((mode & 2) != 0) r.top = r.bottom - h; else r.bottom = r.top + h;
        }
        // A step that would make the frame smaller than touchSize or push it past totalRect is
        // dropped whole, leaving the frame as it was.
        if (r.width() >= touchSize && r.height() >= touchSize && totalRect.contains(r)) {
            cropRect.set(r);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect == null) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        // Four bands above, below, left and right of the frame dim everything outside it with
        // translucent black.
        canvas.drawRect(0, 0, getWidth(), cropRect.top, paint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, paint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
        canvas.drawRect(cropRect, paint);
    }
}
