/*
 * A three-tab header view: initViews inflates its layout into itself and binds the tab labels. A
 * click on any tab container highlights the matching label and reports its index to the registered
 * listener. ChangeTextView is the one place that maps an index from 0 to 2 to the label that gets
 * the tab background.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.qsy.android.R;

public class VideoTopView extends SimpleLinearLayout {


    @Bind(R.id.vedio_btn)
    TextView vedioBtn;
    @Bind(R.id.pic_btn)
    TextView picBtn;
    @Bind(R.id.audio_btn)
    TextView audioBtn;

    private OnTypeSelectedListener listener;
    public VideoTopView(Context context) {
        super(context);
    }
    public VideoTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gives the tab background to the label whose index equals state and a transparent background
     * to the other two, so a state outside 0 to 2, such as -1, clears all three.
     */
    public void ChangeTextView(int state){
        if (state==0){
            vedioBtn.setBackgroundResource(R.mipmap.bg_video_top_tab);
        }else {
            vedioBtn.setBackgroundResource(R.color.transparent);
        }
        if (state==1){
            picBtn.setBackgroundResource(R.mipmap.bg_video_top_tab);
        }else {
            picBtn.setBackgroundResource(R.color.transparent);
        }
        if (state==2){
            audioBtn.setBackgroundResource(R.mipmap.bg_video_top_tab);
        }else {
            audioBtn.setBackgroundResource(R.color.transparent);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The layout must be inflated before ButterKnife.bind, because binding looks up the label
        // ids among this view's children.
        contentView = LinearLayout.inflate(mContext, R.layout.draft_list_head, this);
        ButterKnife.bind(this);
    }

    /**
     * listener must be set through setListerner before any tab is clicked. For example, tapping
     * pic_lay highlights picBtn through ChangeTextView(1) and then calls onTypeSelected(1).
     */
    @OnClick({R.id.lay_video, R.id.pic_lay, R.id.audio_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_video:
                ChangeTextView(0);
                listener.onTypeSelected(0);
                break;
            case R.id.pic_lay:
                ChangeTextView(1);
                listener.onTypeSelected(1);
                break;
            case R.id.audio_lay:
                ChangeTextView(2);
                listener.onTypeSelected(2);
                break;
        }
    }

    public interface OnTypeSelectedListener{
        void onTypeSelected(int type);
    }

    public void setListerner(OnTypeSelectedListener listerner) {
        this.listener = listerner;
    }

}
