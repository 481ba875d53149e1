/*
 * Shows a 3, 2, 1 countdown: each number fades and shrinks over one second, and the end of each
 * animation starts the next. After the last number it calls the listener, resets to 3 and hides
 * itself. startAnimator stores the listener, makes the view visible and starts the chain, and
 * count holds the number on screen across the chained animations. initViews inflates the layout
 * into this view and binds countTv, which the animations need.
 */
package com.pelvalix.qsy.android.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import com.pelvalix.qsy.android.R;

/**
 * 倒计时
 *
 */
public class CountDownView extends SimpleLinearLayout {

    @Bind(R.id.count_tv)
    TextView countTv;

    /**
     * The number currently shown; it starts at 3, drops by one at the end of each animation and
     * returns to 3 when the countdown finishes.
     */
    private int count = 3;
    private OnCountDownFinishListener listener;

    public CountDownView(Context context) {
        super(context);
    }

    private void setAnimator() {
        // Each new set starts again from alpha 1 and scale 1, so the next number appears fully
        // opaque and full size before it shrinks toward 0.2 and fades toward 0.1.
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(countTv, "alpha", 1f, 0.1f);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(countTv, "scaleX", 1f, 0.2f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(countTv, "scaleY", 1f, 0.2f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeAnim, scaleXAnim, scaleYAnim);
        //设置动画持续的时间
        set.setDuration(1000);
        set.start();
        //设置动画的监听器
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Trace from 3: the first end sets 2 and restarts, the second sets 1 and restarts,
                // and the third finds count 1 and finishes, so three one-second animations run in
                // total.
                if (count > 1) {
                    count--;
                    countTv.setText(count + "");
                    setAnimator();
                } else {
                    if (listener != null) {
                        listener.onFinish();
                    }
                    // Resetting count and text lets a later startAnimator begin again from 3.
                    count = 3;
                    countTv.setText("3");
                    setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Passing this as the root attaches the inflated layout as children of this view.
        contentView = LinearLayout.inflate(mContext, R.layout.view_count_down, this);
        // Binding must follow the inflate so that count_tv exists in this view's hierarchy.
        ButterKnife.bind(this);
    }

    public void startAnimator(OnCountDownFinishListener listener) {
        this.listener = listener;
        setVisibility(View.VISIBLE);
        setAnimator();
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }

}
