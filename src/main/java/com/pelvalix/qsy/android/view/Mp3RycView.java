/*
 * RecyclerView list backed by a ScanMp3Adapter created in the constructor, laid out by a vertical
 * LinearLayoutManager with default item animations. clearData, getCount and setRecycleList each
 * delegate to that adapter.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.qsy.android.adapter.ScanMp3Adapter;
import com.pelvalix.qsy.android.model.bean.VoiceBean;

import java.util.List;

public class Mp3RycView extends RecyclerView {
    public ScanMp3Adapter adapter;
    private Context mContext;

    /**
     * This is the only constructor and it takes an AttributeSet, the form used when the view is
     * inflated from a layout.
     */
    public Mp3RycView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext  = context;
        adapter = new ScanMp3Adapter(context);
        setLayoutManager(new LinearLayoutManager(context));
        setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that adapter content changes don't resize this view, so it can skip a
        // full relayout on item changes.
        setHasFixedSize(true);
        setAdapter(adapter);
    }

    public void  clearData(){
        adapter.clear();
    }

    public int getCount(){
        return adapter!=null?adapter.getItemCount():0;
    }

    public void setRecycleList(List<VoiceBean> list){
        // The list is handed to the adapter's setItems; how it is stored is up to the adapter.
        adapter.setItems(list);
    }
}
