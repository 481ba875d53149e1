/*
 * A confirm/cancel dialog whose window is set up and whose content is inflated and bound at
 * construction, but which appears only when showMessage is called. showMessage sets the
 * description text. The title and button texts come from the layout. Cancel only dismisses the
 * dialog, while ok calls the optional listener first and then dismisses. The dialog object can be
 * kept and shown again with a new message.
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

public class CopyDialog extends Dialog {

    @Bind(R.id.title)
    TextView titleTv;
    @Bind(R.id.dsc)
    TextView dscTv;
    @Bind(R.id.ok_btn)
    TextView okTv;
    private OnCopyConfirmListener confirmListener;
    private LayoutInflater inflater = null;

    public CopyDialog(Context context) {
        super(context);
        new SimpleDateFormat("MM-dd HH-mm-ss");
        this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        // Unlike CommonDialog, initView does not call show, so the dialog stays hidden until
        // showMessage.
        this.initView();
    }

    private void setupWindow() {
        // Must run before setContentView in initView, because a window feature cannot be requested
        // after content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 8/9 of the screen width; for example a 720 px screen gives 720 * 8 / 9 =
        // 640.
        lp.width = ScreenUtil.getScreenWidth(this.getContext()) * 8 / 9;
        window.setAttributes(lp);
    }

    public interface OnCopyConfirmListener {
        void onConfirm();
    }

    public void setOnConfirmListener(OnCopyConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @OnClick({R.id.cancel_btn, R.id.ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.ok_btn:
                // confirmListener may be null, in which case ok behaves exactly like cancel.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    private void initView() {
        this.setupWindow();
        View view = this.inflater.inflate(R.layout.dialog_copy, null);
        this.setContentView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * 显示提示语
     */
    public void showMessage(String dsc) {
        // While the dialog is open, a second call is ignored and does not replace the text on
        // screen.
        if (!isShowing()) {
            // The text is set before show so the dialog never appears with the previous message.
            dscTv.setText(dsc);
            show();
        }
    }

}
