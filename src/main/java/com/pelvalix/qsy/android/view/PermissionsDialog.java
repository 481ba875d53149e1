package com.pelvalix.qsy.android.view;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

public class PermissionsDialog extends Dialog {

    @Bind(2131296559)
    ImageView floatIv;

    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener listener;

    @OnClick(2131296988)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296988:
                // The listener is optional; the dialog dismisses itself either way.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    /**
     * A null context is passed to the superclass.
     */
    protected PermissionsDialog() {
        super(null);
    }
}
