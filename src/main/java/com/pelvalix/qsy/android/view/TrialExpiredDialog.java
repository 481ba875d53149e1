/*
 * Shows a centered, borderless dialog with a caller-supplied title and two buttons as soon as it
 * is constructed. The constructor gets an inflater, then initContent configures the window,
 * inflates and binds the layout, sets the title and shows the dialog. Button clicks reach
 * onViewClicked through the binder, which notifies the optional listener and then dismisses.
 */
package com.pelvalix.qsy.android.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.util.ScreenUtil;

import java.text.SimpleDateFormat;

public class TrialExpiredDialog extends Dialog {
    private LayoutInflater inflater = null;

    @Bind(R.id.tx_title)
    TextView tx_title;

    @Bind(R.id.view_ad_btn)
    TextView view_ad_btn;

    @Bind(R.id.tip_title)
    TextView tip_title;

    private OnDialogActionListener listener;
    public TrialExpiredDialog(Context context, String title) {
        super(context);
        new SimpleDateFormat("MM-dd HH-mm-ss");
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initContent(title);
    }

    /**
     * 设置窗口显示
     *
     */
    private void setupWindow() {
        // Requesting no title must happen before setContentView, which is why initContent calls
        // setupWindow before inflating; calling it afterwards throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        //全屏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //设置内容显示的位置
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置对话框的宽度为屏幕的8/9
        lp.width = ScreenUtil.getScreenWidth(getContext())*8/9;
        // For example, a 1080-pixel-wide screen gives 1080*8/9 = 960 pixels; multiplying before
        // dividing keeps integer truncation from losing the fraction.
        window.setAttributes(lp);
    }

    /**
     * Relabels the ad button and hides the tip to make a plain confirmation; the fields are bound
     * only once the constructor has run.
     */
    public void showConfirmState() {
        view_ad_btn.setText("确定");
        tip_title.setVisibility(View.GONE);
    }

    @OnClick({R.id.view_cancel_btn, R.id.view_ad_btn})
    public void onViewClicked(View view) {
        // Both buttons dismiss the dialog whether or not a listener is set; cancel reports
        // onCancel and the ad button reports onConfirm.
        switch (view.getId()) {
            case R.id.view_cancel_btn:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.view_ad_btn:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    public void setListener(OnDialogActionListener listener) {
        this.listener = listener;
    }

    public interface OnDialogActionListener{
        public void onCancel();
        public void onConfirm();
    }

    private void initContent(String title){
        setupWindow();
        View view=inflater.inflate(R.layout.view_trial_expired_dialog,null);
        this.setContentView(view);
        // Binding must follow inflation so the fields exist before setText; because show runs
        // inside the constructor, a listener set afterwards still receives later clicks.
        ButterKnife.bind(this,view);
        tx_title.setText(title);
        this.show();
    }

}
