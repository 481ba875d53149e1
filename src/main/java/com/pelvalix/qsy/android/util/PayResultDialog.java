/*
 * Builds a centered payment-result dialog whose OK and custom buttons are handed to a callback
 * supplied by the caller. The constructor only builds and binds the view. The dialog appears when
 * setListener is called, so callers must set a listener to show it. Cancel dismisses the dialog,
 * while the other two buttons leave closing to the callback.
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

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;
import com.pelvalix.qsy.android.R;

public class PayResultDialog extends Dialog {

    /**
     * Null until setListener runs; if the dialog is shown some other way first, OK and custom do
     * nothing.
     */
    private PayResultCallback listener;
    private LayoutInflater inflater = null;

    public PayResultDialog(Context context) {
        super(context);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Unlike the other dialogs in this package, initView here does not call show.
        initView();
    }

    private void initView() {
        setupWindow();
        View contentView = inflater.inflate(R.layout.dialog_pay_result, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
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
        lp.width = 6 * ScreenUtil.getScreenWidth(getContext()) / 7;
        window.setAttributes(lp);
    }

    @OnClick({R.id.cancel_btn, R.id.ok_btn, R.id.custom_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.ok_btn:
                if (listener != null) {
                    // The dialog is not dismissed here; the callback has to dismiss it if that is
                    // needed.
                    listener.onPrimaryClick();
                }
                break;
            case R.id.custom_btn:
                if (listener != null) {
                    listener.onSecondaryClick();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returns false without calling super, so Dialog's own key-down handling is skipped.
        return false;
    }

    public void setListener(PayResultCallback listener) {
        this.listener = listener;
        // Shows the dialog right after storing the callback, so the listener is in place before
        // any click can arrive.
        show();
    }

    public interface PayResultCallback {
        void onPrimaryClick();

        void onSecondaryClick();
    }
}
