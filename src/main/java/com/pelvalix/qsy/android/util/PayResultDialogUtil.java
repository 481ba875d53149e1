/*
 * Keeps one PayResultDialog in a static field. show builds and configures a new one unless one is
 * already showing or the context is null, and dismiss cancels it only while it is showing.
 */
package com.pelvalix.qsy.android.util;

import android.app.Dialog;
import android.content.Context;

public class PayResultDialogUtil {

    private static PayResultDialog dialog;

    public static void show(Context context, PayResultDialog.PayResultCallback listener) {
        if(dialog != null && dialog.isShowing()) return;
        if(context == null) return;
        dialog = new PayResultDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(listener);
    }

    public static void dismiss() {
        Dialog current = dialog;
        if(current != null && current.isShowing()) {
            dialog.cancel();
        }
    }
}
