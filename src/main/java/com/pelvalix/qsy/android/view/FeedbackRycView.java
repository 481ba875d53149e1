/*
 * Wraps a FeedbackAdapter in a vertical RecyclerView list of feedback entries, and callers
 * replace, clear and count items through this view.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.qsy.android.adapter.FeedbackAdapter;
import com.pelvalix.qsy.android.model.bean.FeedbackListBean;

import java.util.List;

public class FeedbackRycView extends RecyclerView {


    private Context mContext;
    public FeedbackAdapter adapter;


    public FeedbackRycView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // This is the only constructor, the one layout inflation calls, and it creates and
        // attaches the adapter before setRecycleList or clearData can be used.
        adapter = new FeedbackAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // LinearLayoutManager defaults to vertical orientation, unlike the horizontal list in
        // CutEditRycView.
        setLayoutManager(manager);
        setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that adapter changes never alter this view's own size, so it can skip
        // relayout of itself.
        setHasFixedSize(true);
        setAdapter(adapter);
    }



    public int getCount() {
        if (adapter != null) {
            return adapter.getItemCount();
        } else {
            return 0;
        }
    }

    public void setRecycleList(List<FeedbackListBean.FeedbackBean> feedbackBeans) {
        adapter.setItems(feedbackBeans);
    }

    public void clearData() {
        adapter.clear();
    }



}
