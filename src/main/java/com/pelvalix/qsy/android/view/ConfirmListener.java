package com.pelvalix.qsy.android.view;

/** Hears the confirm button of a deleteDialog. */
public interface ConfirmListener {
    void onConfirm();
}
