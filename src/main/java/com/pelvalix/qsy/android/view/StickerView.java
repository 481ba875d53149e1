/*
 * Keeps parallel lists of bitmaps and their matrices, where index i of one belongs to index i of
 * the other, plus the index of the selected sticker or -1. Touch input picks the top-most sticker
 * under the finger and then edits only that sticker's matrix. onDraw paints every bitmap through
 * its matrix in list order, so later stickers lie on top.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Layer of picture stickers: one finger drags the touched sticker, two fingers scale and turn it.
 * The touched sticker is framed until CancelDrawHelp, which is called before the layer is captured.
 */
public class StickerView extends View {
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final List<Matrix> matrices = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int current = -1;
    private float lastX, lastY, lastDistance, lastAngle;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
    }

    /** Adds the bitmap centred, shrunk to at most half the view, and selects it. */
    public void addBitImage(Bitmap bitmap) {
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        // Needs the view laid out, since getWidth and getHeight set the scale: an 800x600 bitmap
        // in a 1080x1920 view gets min(1, 0.675, 1.6) = 0.675 and is placed at 270, 757.5.
        float scale = Math.min(1f, Math.min(getWidth() / 2f / bitmap.getWidth(), getHeight() / 2f / bitmap.getHeight()));
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        bitmaps.add(bitmap);
        matrices.add(matrix);
        current = bitmaps.size() - 1;
        invalidate();
    }

    public void CancelDrawHelp() {
        current = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < bitmaps.size(); i++) {
            canvas.drawBitmap(bitmaps.get(i), matrices.get(i), null);
        }
        if (current >= 0) {
            // The frame is the axis-aligned box around the mapped bitmap, so it grows around a
            // turned sticker.
            canvas.drawRect(bounds(current), framePaint);
        }
    }

    private RectF bounds(int i) {
        RectF rect = new RectF(0, 0, bitmaps.get(i).getWidth(), bitmaps.get(i).getHeight());
        matrices.get(i).mapRect(rect);
        return rect;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = -1;
                // Searches from the last-added sticker down, so the top-most one wins; a down on
                // empty space clears the selection and returns false, ending the gesture here.
                for (int i = bitmaps.size() - 1; i >= 0 && current < 0; i--) {
                    if (bounds(i).contains(event.getX(), event.getY())) current = i;
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return current >= 0;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Baseline for the pinch, so the first two-finger move compares against where the
                // fingers landed.
                lastDistance = distance(event);
                lastAngle = angle(event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Moves the one-finger anchor to the finger that stays, so dragging resumes
                // without a jump.
                int rest = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(rest);
                lastY = event.getY(rest);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current < 0) return true;
                Matrix matrix = matrices.get(current);
                if (event.getPointerCount() > 1) {
                    float px = (event.getX(0) + event.getX(1)) / 2, py = (event.getY(0) + event.getY(1)) / 2;
                    float d = distance(event), a = angle(event);
                    // Scales by the change in finger distance and turns by the change in angle,
                    // both about the midpoint: fingers going from 200 to 220 px apart scale by
                    // 1.1.
                    matrix.postScale(d / lastDistance, d / lastDistance, px, py);
                    matrix.postRotate(a - lastAngle, px, py);
                    lastDistance = d;
                    lastAngle = a;
                } else {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private static float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }
}
