// Stand-in for com.ansen.shape's shape view, which can't be had here: a plain View.
package com.ansen.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AnsenView extends View {

    public AnsenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
