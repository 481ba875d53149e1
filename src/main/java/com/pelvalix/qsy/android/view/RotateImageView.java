/*
 * Keeps a bitmap, the view rectangle it is drawn into and an angle in degrees; rotateImage and
 * reset only change the angle and redraw, while onDraw and getImageNewRect read the current angle.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a bitmap turned by an angle about the centre of its on-screen rectangle, shrunk to stay
 * inside the view; getImageNewRect gives the turned bitmap's bounds in bitmap pixels.
 */
public class RotateImageView extends View {

    private Bitmap bitmap;
    private RectF rect;
    private float angle;

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addBit(Bitmap bitmap, RectF rect) {
        this.bitmap = bitmap;
        this.rect = rect;
        invalidate();
    }

    public void rotateImage(int angle) {
        this.angle = angle;
        invalidate();
    }

    public void reset() {
        rotateImage(0);
    }

    public float getRotateAngle() {
        return angle;
    }

    public RectF getImageNewRect() {
        // Needs addBit first. Turning the bitmap's bounds about the origin and moving them back to
        // 0,0 gives the turned size: a 400x300 bitmap at 90 degrees gives 300x400.
        RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Matrix m = new Matrix();
        m.setRotate(angle);
        m.mapRect(r);
        r.offsetTo(0, 0);
        return r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || rect == null) {
            return;
        }
        RectF turned = new RectF(rect);
        Matrix m = new Matrix();
        m.setRotate(angle, rect.centerX(), rect.centerY());
        m.mapRect(turned);
        // The scale only shrinks, never enlarges: a turned box of 1200x900 in a 1000x800 view
        // gives min(1, 0.833, 0.889) = 0.833.
        float scale = Math.min(1, Math.min(getWidth() / turned.width(), getHeight() / turned.height()));
        canvas.save();
        canvas.scale(scale, scale, rect.centerX(), rect.centerY());
        canvas.rotate(angle, rect.centerX(), rect.centerY());
        canvas.drawBitmap(bitmap, null, rect, null);
        canvas.restore();
    }
}
