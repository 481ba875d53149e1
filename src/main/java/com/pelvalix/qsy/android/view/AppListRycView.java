/*
 * Vertical RecyclerView that creates and attaches its own AppListAdapter in the constructor, so
 * callers fill, clear and count the list through this view instead of setting an adapter.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.qsy.android.adapter.AppListAdapter;
import com.pelvalix.qsy.android.model.bean.AppListBean;

import java.util.List;

public class AppListRycView extends RecyclerView {

    private Context mContext;
    public AppListAdapter adapter;

    public AppListRycView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The adapter is created before setAdapter, so it exists as soon as the view is inflated
        // from XML through the only constructor offered.
        adapter=new AppListAdapter(mContext);
        setLayoutManager(new LinearLayoutManager(context));
        setItemAnimator(new DefaultItemAnimator());
        setHasFixedSize(true);//这个作用：item的view的大小确定后，可提高效率，
        setAdapter(adapter);
    }

    /**
     * 清除列表数据
     */
    public void clearData() {
        adapter.clear();
    }

    public int getCount(){
        int sum=0;
        // A null adapter counts as 0 items.
        if (adapter!=null){
           sum=adapter.getItemCount();
        }
        return sum;
    }

    public void setRecycleList(List<AppListBean.AppItemBean> list){
        adapter.setItems(list);
    }
}
