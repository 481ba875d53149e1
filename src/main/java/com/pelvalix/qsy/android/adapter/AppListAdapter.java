/*
 * Shows recommended apps in a RecyclerView, with a row per app giving its name, detail, icon and a
 * button labelled by whether it is installed. onCreateViewHolder inflates item_app_list into an
 * AppListView, whose constructor binds the views and saves the button's layout text.
 * onBindViewHolder fills a row through bindItem, and the button's handler launches the app or
 * opens the app market, logging an analytics event either way. setItems replaces the shared item
 * list and clear empties it, each followed by a full refresh.
 */
package com.pelvalix.qsy.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ansen.shape.AnsenImageView;
import com.umeng.analytics.MobclickAgent;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.activity.AppRecommendActivity;
import com.pelvalix.qsy.android.model.bean.AppListBean;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.GlideImageHelper;
import com.pelvalix.qsy.android.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private AppRecommendActivity activity;
    private LayoutInflater inflater;
    private List<AppListBean.AppItemBean> items = new ArrayList<>();

    public AppListAdapter(Context context) {
        new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The context must be an AppRecommendActivity; any other Context fails this cast with a
        // ClassCastException.
        this.activity = (AppRecommendActivity) context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Empties the current list in place, so a list passed to setItems is emptied for its owner
     * too.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_app_list, parent, false);
        return new AppListView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AppListBean.AppItemBean item = items.get(position);
        if (holder instanceof AppListView) {
            bindItem((AppListView) holder, item, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show after the
     * next refresh.
     */
    public void setItems(List<AppListBean.AppItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    private void bindItem(AppListView holder, final AppListBean.AppItemBean item, int position) {
        if (item == null) {
            return;
        }
        holder.tv_name.setText(item.name);
        holder.tv_detail.setText(item.detail);
        GlideImageHelper.loadImageUncached(activity, item.icon, holder.iv_icon);
        // The label is set to the installed text, or back to the layout's own text, on every bind.
        if (ActivityNavigator.isAppInstalled(activity, item.packageName)) {
            holder.tv_install.setText(R.string.txt_launch);
        } else {
            holder.tv_install.setText(holder.installText);
        }
        holder.tv_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Install state is checked again when the button is pressed, since the app may
                // have been installed or removed after the row was bound. For package x.y the
                // events are 'runapp_x.y' or 'installapp_x.y'.
                if (ActivityNavigator.isAppInstalled(activity, item.packageName)) {
                    ActivityNavigator.launchApp(activity, item.packageName);
                    MobclickAgent.onEvent(activity, "runapp_" + item.packageName);
                } else {
                    ToastUtil.showLongToast("正在打开应用市场");
                    ActivityNavigator.openAppMarket(activity, item.packageName);
                    MobclickAgent.onEvent(activity, "installapp_" + item.packageName);
                }

            }
        });
    }

    class AppListView extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tv_name;

        @Bind(R.id.tv_detail)
        TextView tv_detail;

        @Bind(R.id.tv_install)
        TextView tv_install;

        @Bind(R.id.iv_icon)
        AnsenImageView iv_icon;

        CharSequence installText;

        public AppListView(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read before any bind changes the text, so it keeps the layout's own label for rows
            // whose app is not installed.
            installText = tv_install.getText();
            view.setTag(this);

        }

    }

}
