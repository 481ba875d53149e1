/*
 * Builds a centred, untitled dialog with a title, a description and one confirm button. The
 * constructor does all the work: it sets up the window, inflates and binds the layout, fills in
 * the three texts and shows the dialog, so callers only construct it. Clicking confirm calls the
 * optional listener and then dismisses the dialog. Because the listener is read only when the
 * click happens, setOnConfirmListener still takes effect when it is called after the constructor
 * has already shown the dialog.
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

/**
 * 通用对话框
 */
public class CommonDialog extends Dialog {

    @Bind(R.id.title)
    TextView titleTv;
    @Bind(R.id.dsc)
    TextView dscTv;
    @Bind(R.id.ok_btn)
    TextView okTv;
    /**
     * May be null, in which case confirm only dismisses the dialog.
     */
    private OnConfirmListener confirmListener;
    private LayoutInflater inflater = null;

    public CommonDialog(Context context, String title, String content, String ok) {
        super(context);
        new SimpleDateFormat("MM-dd HH-mm-ss");
        // This string is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        showContent(title, content, ok);
    }

    private void setupWindow() {
        // requestWindowFeature has to run before setContentView, which is why showContent calls
        // setupWindow before it inflates the layout.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 8/9 of the screen width, multiplied before dividing to limit integer
        // truncation; for a 1080 px screen, 1080 * 8 = 8640 and 8640 / 9 = 960.
        lp.width = ScreenUtil.getScreenWidth(this.getContext()) * 8 / 9;
        window.setAttributes(lp);
    }

    @OnClick({R.id.ok_btn})
    public void onViewClicked(View view) {
        // Only ok_btn is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.ok_btn:
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                // Dismiss comes after the listener, so the listener runs while the dialog is still
                // showing.
                dismiss();
                break;
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    private void showContent(String title, String content, String ok) {
        this.setupWindow();
        View view = this.inflater.inflate(R.layout.dialog_common, null);
        this.setContentView(view);
        // The bound fields stay null until this call, so it must come before the setText calls
        // below.
        ButterKnife.bind(this, view);
        titleTv.setText(title);
        dscTv.setText(content);
        okTv.setText(ok);
        show();
    }

}
