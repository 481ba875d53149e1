/*
 * Two-button dialog with a title and message that reports the user's choice to an optional
 * PremissionsListener. The binder fills title and msg and routes both buttons to onViewClicked.
 * That method calls onConfirm or onCancel and then dismisses the dialog.
 */
package com.pelvalix.qsy.android.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import com.pelvalix.qsy.android.R;

public class PremissionsDialog extends Dialog {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.msg)
    TextView msg;
    /**
     * May stay null, in which case the dialog simply closes on either button.
     */
    private PremissionsListener listener;

    public void setListener(PremissionsListener listener) {
        this.listener = listener;
    }

    protected PremissionsDialog(Context context) {
        super(context);
    }

    @OnClick({R.id.ok_btn, R.id.cancel_btn})
    public void onViewClicked(View view) {
        // The listener is called before dismiss, so it runs while the dialog is still showing.
        switch (view.getId()) {
            case R.id.ok_btn:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            case R.id.cancel_btn:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
        }
    }

    public interface PremissionsListener {
        void onConfirm();

        void onCancel();
    }
}
