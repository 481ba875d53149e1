/*
 * Lists video clips as thumbnails with their play time and marks one chosen row.
 * onCreateViewHolder inflates item_edit_cut into a HolderScanView, and onBindViewHolder passes
 * each VideoCropBean to bindItem. bindItem loads the thumbnail from the clip's file with Glide,
 * sets the time text, shows the marker on selectedPosition and sets a click handler that moves the
 * selection. setItems replaces the list and clear empties it, each followed by a full refresh.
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
import com.pelvalix.qsy.android.model.bean.VideoCropBean;
import com.pelvalix.qsy.android.util.TimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditCutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index of the marked row, read by bindItem; it starts at 0, so the first row is marked until
     * another row is tapped or the field is set from outside.
     */
    public int selectedPosition;

    private List<VideoCropBean> items = new ArrayList<VideoCropBean>();
    private LayoutInflater inflater;
    private Context context = null;

    public EditCutAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself, so clear later empties that same list.
     */
    public void setItems(List<VideoCropBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final VideoCropBean item = items.get(position);
        if (holder instanceof HolderScanView) {
            bindItem((HolderScanView) holder, item, position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_edit_cut, parent, false);
        return new HolderScanView(view);
    }

    private void bindItem(HolderScanView holder, VideoCropBean item, final int position) {
        // A null entry leaves the recycled row showing its previous content.
        if (item == null) {
            return;
        }

        // The placeholder is a plain drawable of color 0xffe4e4e4.
        Glide.with(context)
                .load(new File(item.filePath))
                .asBitmap()
                .placeholder(new ColorDrawable(0xffe4e4e4))
                .error(R.mipmap.video_load_error)
                .into(holder.imagebtn);

        // playtime is a duration in milliseconds, shown as total minutes and seconds.
        holder.time.setText(TimeUtil.format(item.playtime));

        // 只有选中的一项显示选中标记
        holder.kView.setVisibility(selectedPosition==position?View.VISIBLE:View.GONE);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time; refreshing every row hides the
                // marker on the old row and shows it on the new one.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    class HolderScanView extends RecyclerView.ViewHolder {
        @Bind(com.pelvalix.qsy.android.R.id.kView)
        View kView;


        @Bind(com.pelvalix.qsy.android.R.id.imagebtn)
        ImageView imagebtn;

        @Bind(com.pelvalix.qsy.android.R.id.layout)
        RelativeLayout layout;

        @Bind(R.id.time)
        TextView time;



        public HolderScanView(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setTag(this);

        }

    }

}
