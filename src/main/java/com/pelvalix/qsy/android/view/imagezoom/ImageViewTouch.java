/*
 * Pinch zoom for the matrix-placed image view. A ScaleGestureDetector built in the constructor
 * turns each scale step into a post-scale of the supplementary matrix and applies the combined
 * matrix at once. Touch events reach the detector only while scaling is enabled.
 */
package com.pelvalix.qsy.android.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/** ImageViewTouchBase zoomed by a two-finger pinch while scaling is enabled. */
public class ImageViewTouch extends ImageViewTouchBase {

    private boolean scaleEnabled = true;
    private final ScaleGestureDetector detector;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Scaling about the focus keeps the picture spot under the fingers still; factor
                // 1.1 at focus (100,100) moves a point at (200,100) to 100 + 1.1 × 100 = 210.
                suppMatrix.postScale(d.getScaleFactor(), d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                setImageMatrix(getImageViewMatrix());
                return true;
            }
        });
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scaleEnabled && detector.onTouchEvent(event);
    }
}
