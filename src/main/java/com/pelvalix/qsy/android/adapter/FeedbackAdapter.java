package com.pelvalix.qsy.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ansen.shape.AnsenView;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.activity.FeedBackActivity;
import com.pelvalix.qsy.android.model.bean.FeedbackListBean;
import com.pelvalix.qsy.android.util.EventBusUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists feedback entries; tapping an entry hides its unread marker and posts the entry on the
 * event bus.
 */
public class FeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<FeedbackListBean.FeedbackBean> items = new ArrayList<>();

    public FeedbackAdapter(Context context) {
        new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The cast requires a FeedBackActivity context, otherwise it throws. Neither the activity
        // nor the date format is kept.
        FeedBackActivity activity = (FeedBackActivity) context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<FeedbackListBean.FeedbackBean> items) {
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FeedbackListBean.FeedbackBean item = items.get(position);
        if (holder instanceof FeedbackView) {
            bindItem((FeedbackView) holder, item, position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_feedback, parent, false);
        return new FeedbackView(view);
    }

    private void bindItem(FeedbackView holder, final FeedbackListBean.FeedbackBean item, final int position) {
        if (item == null) {
            return;
        }
        holder.name.setText(item.content);
        holder.time.setText(item.created_dt);
        // The marker is only ever hidden here, never shown again, so a recycled row can stay
        // hidden for an unread item.
        if (item.reply_read == 1) {
            holder.reply_read.setVisibility(View.GONE);
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The marker is hidden on the view only; item.reply_read is left unchanged, so a
                // later rebind can show it again.
                holder.reply_read.setVisibility(View.GONE);
                EventBusUtil.post(item);
            }
        });
    }

    class FeedbackView extends RecyclerView.ViewHolder {
        @Bind(com.pelvalix.qsy.android.R.id.layout)
        RelativeLayout layout;

        @Bind(com.pelvalix.qsy.android.R.id.name)
        TextView name;

        @Bind(R.id.time)
        TextView time;

        @Bind(R.id.image)
        ImageView image;

        @Bind(com.pelvalix.qsy.android.R.id.reply_read)
        AnsenView reply_read;

        public FeedbackView(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setTag(this);

        }

    }

}
