/*
 * Shows a progress bar and a percentage label that climb one step at a time on a timer that
 * reposts itself on this view. Callers set a limit, and optionally a starting value, and then call
 * start. Each step waits 100 ms while the value is below the limit and delay_time ms once it has
 * reached the limit. The value is held at 98 until the limit is set to exactly 100. From then on
 * each 50 ms tick adds two, and the run finishes near the end. The timer stops reposting as soon
 * as the view is no longer shown.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelvalix.qsy.android.R;

public class ProgressView extends SimpleLinearLayout {

    @Bind(R.id.seekBar)
    ProgressBar seekBar;
    @Bind(R.id.progressTv)
    TextView progressTv;
    /**
     * limit and current are shared with the runnable posted by start, so setters called mid-run
     * take effect on its next tick.
     */
    private int limit = 0;
    private int current = 0;
    private int time_speed = 1000;
    private int delay_time = 1000;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Inflating with this as the root attaches the layout, which has to happen before
        // ButterKnife.bind can find seekBar and progressTv.
        contentView = LinearLayout.inflate(mContext, R.layout.custom_view_progress, this);
        ButterKnife.bind(this);
        seekBar.setProgress(0);
        // A max of 100 makes the bar position equal to the percentage written in the label.
        seekBar.setMax(100);
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * Pulls current up to five below the new limit when it lags further behind. For example, with
     * current 10, setLimit(60) makes current 55, and the bar then crawls forward from 55 instead
     * of 10.
     */
    public void setLimit(int limit) {
        if (current < (limit - 5)) {
            current = limit - 5;
        }
        this.limit = limit;
    }

    /**
     * Changes the limit without the catch-up jump that setLimit applies.
     */
    public void setNormLimit(int limit) {
        this.limit = limit;
    }

    public void setTimeDelay(int time) {
        delay_time = time;
    }

    public void setViewProgress(int progress) {
        seekBar.setProgress(progress);
        progressTv.setText(progress + "%");
    }

    /**
     * Each call posts its own runnable. Calling start again while one is already looping makes
     * current advance on both schedules.
     */
    public void start() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (current < 101) {
                    if (current < limit) {
                        time_speed = 100;
                        current += 1;
                    } else {
                        time_speed = delay_time;
                        current += 1;
                    }
                    // With limit 100 this adds a second increment on top of the one above. For
                    // example, current 40 becomes 42 and the next step is 50 ms away.
                    if (limit == 100) {
                        time_speed = 50;
                        current += 1;
                    }
                    // Below a limit of 100 the value never shows more than 98, so the bar only
                    // completes after setLimit(100) or setNormLimit(100).
                    if (current > 98 && limit != 100) {
                        current = 98;
                    }
                    // Once current passes 100 nothing more is drawn, and the outer check ends the
                    // loop on the following tick.
                    if (current < 101) {
                        seekBar.setProgress(current);
                        progressTv.setText(current + "%");
                    }
                    if (isShown()) {
                        postDelayed(this, time_speed);
                    }
                }
            }
        }, 100);
    }
}
