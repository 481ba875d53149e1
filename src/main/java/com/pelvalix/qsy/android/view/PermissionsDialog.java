/*
 * Dialog with a settings button: a click on setting_btn calls the optional OnConfirmListener first
 * and then dismisses the dialog.
 */
package com.pelvalix.qsy.android.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;
import com.pelvalix.qsy.android.R;

public class PermissionsDialog extends Dialog {

    @Bind(R.id.float_iv)
    ImageView floatIv;

    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener listener;

    /**
     * Replaces any earlier listener; it is read only at click time.
     */
    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.setting_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_btn:
                // Without a listener the click only dismisses the dialog.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    /**
     * Protected, so it can be created only from this package or from a subclass.
     */
    protected PermissionsDialog(Context context) {
        super(context);
    }
}
