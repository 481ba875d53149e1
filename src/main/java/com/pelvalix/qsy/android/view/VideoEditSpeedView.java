/*
 * Speed-editing panel. A 0–100 SeekBar is mapped piecewise to a playback speed from 0.25x to 4x,
 * shown in a label that slides with the thumb and reported live to a SpeedEditListener. The bar
 * starts at 50 (1.0x). Confirm reports only a changed speed, cancel asks first, and ensure asks
 * the hosting VideoEditActivity for a preview.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelvalix.qsy.android.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.qsy.android.activity.VideoEditActivity;
import com.pelvalix.qsy.android.util.DensityUtil;

import java.text.DecimalFormat;

public class VideoEditSpeedView extends SimpleLinearLayout {
    @Bind(R.id.seekBar)
    SeekBar seekBar;
    @Bind(R.id.seek_tv)
    TextView seekTv;

    private SpeedEditListener listener;
    private VideoEditActivity activity;

    private float value = 0f;

    public VideoEditSpeedView(Context context){
        super(context);
    }
    public VideoEditSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void init(){
        final DecimalFormat df = new DecimalFormat("#0.00");
        // Usable track width, the screen width minus 40 dp, used to place the label under the
        // thumb.
        final int width = mContext.getResources().getDisplayMetrics().widthPixels  - DensityUtil.dp2px(mContext, 40.0f);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                getValue(progress);

                // Moves the label in proportion to progress. For example, a width of 1000 px at
                // progress 50 gives a left padding of 500 px.
                int paddingLeft = width * progress / 100;
                seekTv.setPadding(paddingLeft, 0, 0, 0);
                seekTv.setText(df.format(value) + "x");
                if (listener != null){
                    listener.onSpeedChanged(value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null){
                    listener.onTouchStart();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // setProgress reports nothing when the bar is already at 50, so value is set to 1.0
        // directly as well.
        seekBar.setProgress(50);
        value = 1f ;

    }

    //进度分四段映射为0.25x~4x的速度
    private void getValue(int progress) {
        // Each quarter of the bar doubles the speed. For example, progress 60 gives 1.0 + 0.04*10
        // = 1.4x, and 100 gives 4.0x; a progress outside 0–100 leaves value unchanged.
        if (progress <= 25){
            value = 0.25f + 0.01f * progress;
        }else if(progress <= 50){
            value = 0.5f + 0.02f * (progress - 25);
        }else if(progress <= 75){
            value = 1.0f + 0.04f * (progress - 50);
        }else if(progress <= 100){
            value = 2.0f + 0.08f * (progress - 75);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        contentView = LinearLayout.inflate(mContext, R.layout.view_video_edit_speed, this);
        ButterKnife.bind(this);
        // The hosting context has to be a VideoEditActivity for this cast and for the ensure
        // button.
        activity = (VideoEditActivity) mContext;
        init();
    }
    @OnClick({R.id.cancel, R.id.confirm, R.id.ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                new deleteDialog(mContext, "是否退出视频变速编辑?").setConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (listener != null){
                            listener.onCancel();
                        }
                    }
                });
                break;
            case R.id.confirm:
                // A speed of exactly 1.0x counts as no change, so nothing is reported.
                if (listener == null || value == 1f){
                    return;
                }
                listener.onConfirm();
                break;
            case R.id.ensure:
                activity.generatePreview();
                break;
        }
    }

    public void setListerner(SpeedEditListener listener){
        this.listener = listener;
    }

    /**
     * Resets to normal speed the same way init does, setting value directly because the bar may
     * already be at 50.
     */
    public void setSeekBar(){
        seekBar.setProgress(50);
        value = 1f ;
    }

    /**
     * onSpeedChanged receives the mapped multiplier, not the raw progress.
     */
    public interface SpeedEditListener{
        void onTouchStart();
        void onSpeedChanged(float speed);
        void onConfirm();
        void onCancel();
    }

}
