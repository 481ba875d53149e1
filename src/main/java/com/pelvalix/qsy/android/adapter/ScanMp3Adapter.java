/*
 * Lists audio files by name and hands the tapped file back. onCreateViewHolder inflates
 * item_scan_mp3 into a HolderScanView, and bindItem sets the name and puts a click handler on the
 * row layout. A tap posts an AudioBusBean carrying 122 and the file path through EventBusUtil,
 * then finishes the hosting AudioExplorerActivity. setItems replaces the list and clear empties
 * it, each followed by a full refresh.
 */
package com.pelvalix.qsy.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.activity.AudioExplorerActivity;
import com.pelvalix.qsy.android.model.bean.AudioBusBean;
import com.pelvalix.qsy.android.model.bean.VoiceBean;
import com.pelvalix.qsy.android.util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

public class ScanMp3Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private AudioExplorerActivity activity;
    private LayoutInflater inflater;
    private List<VoiceBean> items = new ArrayList<>();

    public ScanMp3Adapter(Context context) {
        // The context must be an AudioExplorerActivity, since the click handler finishes it; any
        // other Context fails this cast.
        this.activity = (AudioExplorerActivity) context;
        this.inflater = LayoutInflater.from(context);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_scan_mp3, parent, false);
        return new HolderScanView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final VoiceBean item = items.get(position);
        if (holder instanceof HolderScanView) {
            bindItem((HolderScanView) holder, item, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Stores the caller's list itself, so clear empties that list for its owner too.
     */
    public void setItems(List<VoiceBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    private void bindItem(HolderScanView holder, final VoiceBean voice, final int position) {
        if (voice == null) {
            return;
        }

        holder.name.setText(voice.name);

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before the activity finishes, so it is sent while the screen
                // is still open.
                EventBusUtil.post(new AudioBusBean(122, voice.filePath));
                activity.finish();
            }
        });

    }

    class HolderScanView extends RecyclerView.ViewHolder {
        @Bind(R.id.layout)
        RelativeLayout layout;

        @Bind(R.id.name)
        TextView name;


        public HolderScanView(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setTag(this);

        }

    }

}
