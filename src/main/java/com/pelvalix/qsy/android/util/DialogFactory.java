package com.pelvalix.qsy.android.util;

/** Makes the builders of the app's plain message dialogs. */
public class DialogFactory {

    private static final DialogFactory instance = new DialogFactory();

    public static DialogFactory getInstance() {
        return instance;
    }

    public DialogBuilder createBuilder() {
        return new DialogBuilder();
    }
}
