/*
 * A centred, untitled dialog 8/9 of the screen wide with the message in its text view. The
 * constructor already calls show, so a listener set afterwards by the chainable setters still
 * takes effect, because the confirm button reads the field at click time.
 */
package com.pelvalix.qsy.android.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.util.ScreenUtil;

/**
 * Asks the user to confirm a message. It shows itself at once; confirm calls the listener, then
 * both buttons close it.
 */
public class deleteDialog extends Dialog {

    private ConfirmListener listener;

    public deleteDialog(Context context, String message) {
        super(context);
        // The title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delete);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        // A 1080 px wide screen gives a 960 px dialog.
        window.setLayout(ScreenUtil.getScreenWidth(context) * 8 / 9, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.dsc)).setText(message);
        findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener runs before dismiss, and nothing happens on confirm when none
                    // is set.
                    listener.onConfirm();
                }
                dismiss();
            }
        });
        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        show();
    }

    public deleteDialog setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * setOnConfirmListener and setListener both store into the same single listener, so whichever
     * is called last wins.
     */
    public deleteDialog setOnConfirmListener(ConfirmListener listener) {
        return setConfirmListener(listener);
    }

    public deleteDialog setListener(ConfirmListener listener) {
        return setConfirmListener(listener);
    }
}
