/*
 * Draws a live waveform: each putValue call appends a sample and invalidates the view. onDraw
 * renders every stored sample as a vertical line centred on the view's middle, left to right at a
 * fixed step. Heights scale against maxValue, so a sample equal to maxValue spans the full view
 * height.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvalix.qsy.android.R;

import java.util.ArrayList;
import java.util.List;

public class WaveAudioView extends View {

    /**
     * 波形的线之间的距离
     */
    private int lineSpace = 3;

    /**
     * 每跟线的宽度
     */
    private int lineWidth = 2;

    /**
     * 波形线的画笔
     */
    Paint paintLine;
    private int maxLineCount;
    private int maxValue = 30;
    private List<Integer> values;

    public WaveAudioView(Context context) {
        super(context);
        init(null);
    }

    public WaveAudioView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);

    }

    public WaveAudioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);

    }

    private void init(AttributeSet attrs) {
        // The styled attributes are obtained but never read.
        getContext().obtainStyledAttributes(attrs, R.styleable.WaveView).recycle();
        paintLine = new Paint();
        paintLine.setStrokeWidth(2);
        paintLine.setAntiAlias(true);
        paintLine.setColor(getResources().getColor(R.color.colorAccent));
      
    }


    @Override
    protected void onDraw(Canvas canvas) {
        int midH = getHeight()/2;
        if(maxLineCount == 0){
            // Computed once, on the first draw while it is still zero. A view 500 pixels wide
            // gives 500 / (3 + 2) = 100.
            maxLineCount = getWidth() / (lineSpace+lineWidth);
        }
        if(values != null){
            for (int i = 0; i < values.size(); i++) {
                int value = values.get(i);
                // Float division keeps fractional ratios. Value 15 with maxValue 30 in a 100-pixel
                // view gives h = 50, and startY = 25 draws the line from 25 to 75.
                int h = (int) ((float)value/maxValue*getHeight());

                // Each line sits one step of lineSpace + lineWidth after the last, shifted by half
                // a width: i = 2 gives 3*2 + 2*2 + 1 = 11.
                int x = lineSpace * i + lineWidth *i + lineWidth/2;
                int startY = (getHeight()-h)/2;
                canvas.drawLine(x, startY, x, startY + h, paintLine);
            }
        }
    }

    public void putValue(int value) {
        // Zero and negative samples are raised to 1, the smallest sample stored.
        if(value <= 0){
            value = 1;
        }
        // The list is created lazily, so onDraw draws nothing until the first sample arrives.
        if (values == null) {
            values = new ArrayList<>();
           
        }
        values.add(value);
      
        invalidate();
    }

}
