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
 * Crop frame drawn over a picture or video: dragging inside moves it, dragging a corner resizes it
 * (keeping its shape unless free), always within the total rectangle. Coordinates are the view's own.
 */
public class CropImageView extends View {
    protected final RectF totalRect = new RectF(), cropRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchSize;
    private boolean free = true;
    /** 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom, 4 move, -1 none. */
    private int mode = -1;
    private float lastX, lastY;
    private CropChangeListener listener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSize = 24 * getResources().getDisplayMetrics().density;
    }

    public interface CropChangeListener {
        void onCropChanged(boolean isCrop);
    }

    public void setListener(CropChangeListener listener) {
        this.listener = listener;
    }

    /** The frame may move within rect and starts covering it. */
    public void setToalCropRect(RectF rect) {
        totalRect.set(rect);
        cropRect.set(rect);
        invalidate();
    }

    public void setCropRect(RectF rect) {
        setToalCropRect(rect);
    }

    /** A frame of widthRate x heightRate of total's shorter side, centred in total: 0.6, 0.8 gives a 3:4 frame. */
    public void setCurrentRect(RectF total, float widthRate, float heightRate) {
        float side = Math.min(total.width(), total.height());
        float w = side * widthRate, h = side * heightRate;
        cropRect.set(total.centerX() - w / 2, total.centerY() - h / 2, total.centerX() + w / 2, total.centerY() + h / 2);
        invalidate();
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cropRect.isEmpty()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88000000);
        canvas.drawRect(totalRect.left, totalRect.top, totalRect.right, cropRect.top, paint);
        canvas.drawRect(totalRect.left, cropRect.bottom, totalRect.right, totalRect.bottom, paint);
        canvas.drawRect(totalRect.left, cropRect.top, cropRect.left, cropRect.bottom, paint);
        canvas.drawRect(cropRect.right, cropRect.top, totalRect.right, cropRect.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
        canvas.drawRect(cropRect, paint);
        paint.setStyle(Paint.Style.FILL);
        float s = touchSize / 3;
        for (int i = 0; i < 4; i++) {
            float x = (i & 1) == 0 ? cropRect.left : cropRect.right, y = i < 2 ? cropRect.top : cropRect.bottom;
            canvas.drawRect(x - s, y - s, x + s, y + s, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mode = -1;
                for (int i = 0; i < 4 && mode < 0; i++) {
                    float cx = (i & 1) == 0 ? cropRect.left : cropRect.right, cy = i < 2 ? cropRect.top : cropRect.bottom;
                    if (Math.abs(x - cx) < touchSize && Math.abs(y - cy) < touchSize) mode = i;
                }
                if (mode < 0 && cropRect.contains(x, y)) mode = 4;
                lastX = x;
                lastY = y;
                return mode >= 0;
            case MotionEvent.ACTION_MOVE:
                if (mode == 4) {
                    float dx = Math.max(totalRect.left - cropRect.left, Math.min(totalRect.right - cropRect.right, x - lastX));
                    float dy = Math.max(totalRect.top - cropRect.top, Math.min(totalRect.bottom - cropRect.bottom, y - lastY));
                    cropRect.offset(dx, dy);
                } else if (mode >= 0) {
                    resize(mode, Math.max(totalRect.left, Math.min(totalRect.right, x)), Math.max(totalRect.top, Math.min(totalRect.bottom, y)));
                }
                lastX = x;
                lastY = y;
                if (listener != null) listener.onCropChanged(true);
                invalidate();
                return true;
            default:
                mode = -1;
                return true;
        }
    }

    /** Moves the corner to x, y with the opposite corner fixed. */
    private void resize(int corner, float x, float y) {
        float ax = (corner & 1) == 0 ? cropRect.right : cropRect.left, ay = corner < 2 ? cropRect.bottom : cropRect.top;
        float w = Math.max(Math.abs(x - ax), touchSize), h = Math.max(Math.abs(y - ay), touchSize);
        if (!free) {
            float ratio = cropRect.width() / cropRect.height();
            h = Math.min(w / ratio, corner < 2 ? ay - totalRect.top : totalRect.bottom - ay);
            w = h * ratio;
        }
        float left = (corner & 1) == 0 ? ax - w : ax, top = corner < 2 ? ay - h : ay;
        cropRect.set(left, top, left + w, top + h);
    }
}
