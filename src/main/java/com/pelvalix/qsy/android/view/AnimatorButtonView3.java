/*
 * Inflates view_animator_button_3 into this layout, binds its views and drives a repeating ripple:
 * a runnable animates one of five views at a time, growing it to 1.8 times its size while fading
 * it out over 3000 ms, then reposts itself after 600 ms. startAinmator and stopAinmator start and
 * stop that loop, and setView chooses the banner image or the message text by
 * AppApplication.launchCount. Clicks on tv_lay post an event picked by overlay permission and the
 * same count.
 */
package com.pelvalix.qsy.android.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.model.bean.VoiceBusBean;
import com.pelvalix.qsy.android.util.EventBusUtil;

public class AnimatorButtonView3 extends SimpleLinearLayout {

    @Bind(R.id.view5)
    View view5;
    @Bind(R.id.view4)
    View view4;
    @Bind(R.id.view3)
    View view3;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.tv_banner_1)
    ImageView tvBanner1;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.tv_lay)
    RelativeLayout tvLay;

    /**
     * Index of the view the next run animates, cycling 1, 2, 3, 4, 5 and back to 1; each animation
     * lasts 3000 ms and a new one starts every 600 ms, so all five views are animating at about
     * the same time.
     */
    int step=1;
    private Runnable runnable;

    public AnimatorButtonView3(Context context) {
        super(context);
    }

    public AnimatorButtonView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private void init(){
        // Stays null until initViews calls init, after the views are bound.
        runnable=new Runnable() {
            @Override
            public void run() {
                View v=null;
                if (step==1){
                    v=view1;
                    step++;
                }else if (step==2){
                    v=view2;
                    step++;
                }else if (step==3){
                    v=view3;
                    step++;
                }else if (step==4){
                    v=view4;
                    step++;
                }else if (step==5){
                    v=view5;
                    step=1;
                }else {
                    v=view1;
                }
                setAinmator(v,3000,1,1.8f,1,0);
                // Reposting from inside run keeps the loop alive until stopAinmator removes the
                // pending callback.
                postDelayed(runnable,600);
            }
        };
    }

    private void setAinmator(View v,int duration, float scaleX1, float scaleXIn, float alpha1, float alpha2){
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", scaleX1, scaleXIn);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", scaleX1, scaleXIn);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", alpha1, alpha2);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alpha);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    @Override
    protected void initViews() {
        super.initViews();
        contentView = LinearLayout.inflate(mContext, R.layout.view_animator_button_3, this);
        // bind must follow the inflate, since it looks the annotated ids up among this view's
        // children.
        ButterKnife.bind(this);
        init();
    }


    @OnClick(R.id.tv_lay)
    public void onViewClicked() {
        // On API 23 and above without overlay permission, only event 126 is posted and the
        // launchCount test is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(mContext)) {
            // 检查是否允许悬浮窗权限
            EventBusUtil.postEvent(new VoiceBusBean(126, null));
            return;
        }
        if (AppApplication.launchCount==0){
            EventBusUtil.postEvent(new VoiceBusBean(105, null));
        }else {
            EventBusUtil.postEvent(new VoiceBusBean(107, null));
        }
    }

    public void setView(){
        if (AppApplication.launchCount==0){
            tvBanner1.setVisibility(VISIBLE);
            tvMsg.setVisibility(GONE);
        }else {
            tvBanner1.setVisibility(GONE);
            tvMsg.setVisibility(VISIBLE);
        }
    }


    public void startAinmator(){
        // Removing any pending callback first stops a repeated start from running two loops side
        // by side.
        removeCallbacks(runnable);
        post(runnable);
    }
    public void stopAinmator(){
        removeCallbacks(runnable);
    }

}
