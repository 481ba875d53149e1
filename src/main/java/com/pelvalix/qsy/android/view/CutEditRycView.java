/*
 * Wraps an EditCutAdapter in a horizontally scrolling RecyclerView, so callers fill, clear, count
 * and read the selected item through this view.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.qsy.android.adapter.EditCutAdapter;
import com.pelvalix.qsy.android.model.bean.VideoCropBean;

import java.util.List;

public class CutEditRycView extends RecyclerView {

    public CutEditRycView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The adapter is created and attached in the constructor, before any public method can be
        // called on the view.
        adapter = new EditCutAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(manager);
        setItemAnimator(new DefaultItemAnimator());
        setHasFixedSize(true);
        setAdapter(adapter);
    }

    private Context mContext;
    public EditCutAdapter adapter;

    public int getCount() {
        if (adapter != null) {
            return adapter.getItemCount();
        } else {
            return 0;
        }
    }

    public void setRecycleList(List<VideoCropBean> videoCropBeans) {
        adapter.setItems(videoCropBeans);
    }

    /**
     * Returns the adapter's selectedPosition field directly; its meaning and default come from
     * EditCutAdapter.
     */
    public int getCuttentPosition() {
        return adapter.selectedPosition;
    }


    public void clearData(){
        adapter.clear();
    }

}
