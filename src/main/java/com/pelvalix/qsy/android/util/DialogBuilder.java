/*
 * Stores a dialog's title, message, button texts and listeners through setters. show then builds a
 * platform AlertDialog from them in one go; any field not set stays null.
 */
package com.pelvalix.qsy.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** Collects a message dialog's title, text and two buttons, then shows it. */
public class DialogBuilder {

    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveText(String text) {
        this.positiveText = text;
    }

    public void setPositiveListener(DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
    }

    public void setNegativeText(String text) {
        this.negativeText = text;
    }

    public void setNegativeListener(DialogInterface.OnClickListener listener) {
        this.negativeListener = listener;
    }

    /**
     * Each call builds a new dialog from the current fields. setCancelable(false) stops back
     * presses and outside taps from closing it, so only a button does. A null button text leaves
     * that button out.
     */
    public AlertDialog show(Activity activity) {
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .setCancelable(false).show();
    }
}
