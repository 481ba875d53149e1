/*
 * Base RelativeLayout that keeps the Context and calls the initViews hook from both constructors,
 * for subclasses to build their content.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SimpleRelativeLayout extends RelativeLayout {

    protected Context mContext;
    protected View contentView;

    public SimpleRelativeLayout(Context context) {
        super(context);
        this.mContext = context;
        // An override runs before subclass field initializers, so it can't rely on them.
        initViews();
    }

    public SimpleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews();
    }

    protected void initViews() {
    }


}
