/*
 * Progress bar with a percentage label. initViews inflates the layout, binds both views and gives
 * the bar a range of 0 to 100. After that, setProgress moves the bar and writes the matching
 * percent text.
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

public class ProgressUnView extends SimpleLinearLayout {
    public ProgressUnView(Context context) {
        super(context);
    }

    @Bind(R.id.seekBar)
    ProgressBar seekBar;
    @Bind(R.id.progress_tv)
    TextView progressTv;

    @Override
    protected void initViews() {
        super.initViews();
        this.contentView = LinearLayout.inflate(mContext, R.layout.progress_layout, this);
        ButterKnife.bind(this);
        seekBar.setProgress(0);
        // With a max of 100, the progress value is itself a percentage.
        seekBar.setMax(100);
    }

    public void setProgress(int progress){
        seekBar.setProgress(progress);
        // For 42 the label reads "42%". The label shows the raw number, while ProgressBar clamps
        // the bar to its 0 to 100 range.
        progressTv.setText(progress+"%");
    }

    public ProgressUnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
