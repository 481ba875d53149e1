package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

/** Frame marking the area to clear (a watermark): it starts as the middle quarter of the total rectangle. */
public class CropDeleteView extends CropImageView {

    public CropDeleteView(Context context) {
        super(context);
    }

    public CropDeleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setToalCropRect(RectF rect) {
        super.setToalCropRect(rect);
        cropRect.inset(rect.width() / 4, rect.height() / 4);
    }
}
