/*
 * A RecyclerView that pauses Glide image requests for its context while the list is dragged or
 * settling, and resumes them once scrolling goes idle. Every constructor path adds the scroll
 * listener that does this. Errors from Glide are printed and swallowed, so they do not propagate
 * out of the listener.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * <pre>
 *     desc   : 基于Glide滑动控制，拖动和惯性滑动时暂停请求，空闲时继续
 * </pre>
 */
public class XRecyclerView extends RecyclerView {

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The one- and two-argument constructors chain into the three-argument one, so the listener is
     * added exactly once per instance.
     */
    private void init() {
        addOnScrollListener(new GlideScrollListener());
    }

    /**
     * This is an inner class, so getContext() below is the enclosing XRecyclerView's context, not
     * something read from the recyclerView argument.
     */
    public class GlideScrollListener extends OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    try {
                        // Glide.with needs a context, so the null check skips the call rather than
                        // passing null.
                        if (getContext() != null) {
                            Glide.with(getContext()).resumeRequests();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    try {
                        if (getContext() != null) {
                            Glide.with(getContext()).pauseRequests();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Settling, for example after a fling, is treated like dragging, so requests stay
                // paused until the list comes to rest.
                case RecyclerView.SCROLL_STATE_SETTLING:
                    try {
                        if (getContext() != null) {
                            Glide.with(getContext()).pauseRequests();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }


        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }
    }
}
