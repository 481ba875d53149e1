/*
 * Two-button dialog that reports back or cancel to an optional BackDialogListener and dismisses
 * itself either way.
 */
package com.pelvalix.qsy.android.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import com.pelvalix.qsy.android.R;

public class BackDialog extends Dialog {

    @Bind(R.id.message)
    TextView message;
    @Bind(com.pelvalix.qsy.android.R.id.back_btn)
    TextView backBtn;
    @Bind(com.pelvalix.qsy.android.R.id.cancel_btn)
    TextView cancelBtn;

    /**
     * Stays null unless setListener is called; clicks then only dismiss the dialog.
     */
    private BackDialogListener listener;
    @Bind(com.pelvalix.qsy.android.R.id.title_tv)
    TextView titleTv;

    protected BackDialog(Context context) {
        super(context);
    }

    public void setListener(BackDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Both ids share one handler; any other id falls through the switch and does nothing.
     */
    @OnClick({com.pelvalix.qsy.android.R.id.cancel_btn, com.pelvalix.qsy.android.R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.pelvalix.qsy.android.R.id.back_btn:
                // back_btn notifies the listener before dismissing, while cancel_btn dismisses
                // first and notifies after, so onBack runs while the dialog is still showing.
                if (listener!=null){
                    listener.onBack();
                }
                dismiss();
                break;
            case com.pelvalix.qsy.android.R.id.cancel_btn:
                dismiss();
                if (listener!=null){
                    listener.onCancel();
                }
                break;
        }
    }

    public interface BackDialogListener {
        void onBack();
        void onCancel();
    }

}
