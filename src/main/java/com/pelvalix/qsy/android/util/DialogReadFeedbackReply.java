/*
 * Shows one feedback item's content and reply in a centered dialog with no title, closed by a
 * cancel button. The constructor stores the feedback bean and logs an analytics event. initView
 * then sets up the window, inflates and binds the layout, shows the dialog, and copies the bean's
 * content and reply into the bound text views.
 */
package com.pelvalix.qsy.android.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.model.bean.FeedbackListBean;

public class DialogReadFeedbackReply extends Dialog {
    @Bind(R.id.feedback_content)
    TextView feedback_content;
    @Bind(R.id.feedback_reply)
    TextView feedback_reply;
    private Context context = null;
    private LayoutInflater inflater = null;
    /**
     * Must not be null, because initView reads its content and reply.
     */
    FeedbackListBean.FeedbackBean feedback;
    public DialogReadFeedbackReply(Context context, FeedbackListBean.FeedbackBean feedback) {
        super(context);
        this.context = context;
        // Assigned before initView runs, because initView reads it.
        this.feedback = feedback;
        inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //统计
        MobclickAgent.onEvent(context,"show DialogReadFeedbackReply");
        initView();
    }

    private void initView(){
        setupWindow();
        View contentView = inflater.inflate(R.layout.layout_dialog_read_feedback_reply, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        show();

        // Depends on the fields bound above; running this before ButterKnife.bind would throw a
        // NullPointerException.
        feedback_content.setText(feedback.content);
        feedback_reply.setText(feedback.reply);
    }
    private void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);//要在setContentView之前调用
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();
        // For a 1440-pixel screen: 6*1440/7 = 1234, because integer division drops the remainder.
        lp.width = 6 * ScreenUtil.getScreenWidth(getContext()) / 7;
        window.setAttributes(lp);
    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returns false without calling super, so Dialog's own key-down handling is skipped.
        return false;
    }


    @OnClick(R.id.cancel_btn)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.cancel_btn:
                //统计
                MobclickAgent.onEvent(context,"close_read_feedback_content_dialog");
                dismiss();
                break;
            default:
                break;
        }
    }
}
