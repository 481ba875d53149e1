package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

/** Marks the area to clear (a watermark): a movable frame that starts at half the size of total, centred. */
public class CropDeleteView extends CropImageView {

    public CropDeleteView(Context context) {
        super(context);
    }

    public CropDeleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setToalCropRect(RectF rect) {
        setCurrentRect(rect, 0.5f, 0.5f);
    }
}
