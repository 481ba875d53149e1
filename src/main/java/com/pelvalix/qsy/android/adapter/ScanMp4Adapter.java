/*
 * Shows VoiceBean video entries in a RecyclerView, each row with its name, a formatted time and a
 * thumbnail that Glide loads from the file path. Tapping a row posts a VideoBusBean with that
 * file's path and play time on the event bus, then closes the hosting VideoExplorerActivity. Rows
 * use HolderScanView, whose fields ButterKnife fills. setBeans replaces the list and clear empties
 * it, and each refreshes the whole view.
 */
package com.pelvalix.qsy.android.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.activity.VideoExplorerActivity;
import com.pelvalix.qsy.android.model.bean.VideoBusBean;
import com.pelvalix.qsy.android.model.bean.VoiceBean;
import com.pelvalix.qsy.android.util.EventBusUtil;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ScanMp4Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<VoiceBean> beans;
    private VideoExplorerActivity activity;
    private SimpleDateFormat dateFormat;

    public ScanMp4Adapter(Context context) {
        // The context must be a VideoExplorerActivity; any other context makes this cast throw.
        activity = (VideoExplorerActivity) context;
        beans = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        inflater = LayoutInflater.from(context);
    }

    public void clear() {
        beans.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VoiceBean voice = beans.get(position);
        // onCreateViewHolder only creates HolderScanView, so this check holds for every holder
        // made by this adapter.
        if (holder instanceof HolderScanView) {
            bindItem((HolderScanView) holder, voice, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderScanView(inflater.inflate(R.layout.item_scan_mp4, parent, false));
    }

    /**
     * Keeps the caller's list itself rather than a copy, so a later clear empties that list too;
     * it must not be null because getItemCount calls size on it.
     */
    public void setBeans(List<VoiceBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    private void bindItem(HolderScanView holder, final VoiceBean voice, int position) {
        if (voice == null) return;
        holder.name.setText(voice.name);
        Glide.with(activity).load(new File(voice.filePath)).asBitmap().placeholder(new ColorDrawable(0xffe4e4e4)).error(R.mipmap.video_load_error).into(holder.image);
        // voice.time is read as milliseconds since the epoch and shown as year-month-day
        // hours:minutes.
        holder.time.setText(dateFormat.format(new Date(voice.time)));
        // A new listener is set on every bind, so a recycled row reports the item now bound to it
        // rather than the one it showed before.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtil.post(new VideoBusBean(124, voice.filePath, (int) voice.playtime));
                activity.finish();
            }
        });
    }

    class HolderScanView extends RecyclerView.ViewHolder {

        @Bind(R.id.name)
        TextView name;

        @Bind(R.id.time)
        TextView time;

        @Bind(R.id.image)
        ImageView image;

        @Bind(R.id.layout)
        RelativeLayout layout;

        public HolderScanView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Stores the holder as the row's tag so code that holds only the view can get back to
            // its holder.
            itemView.setTag(this);
        }
    }
}
