package com.garlalix.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlalix.home.R;
import com.garlalix.home.response.HomeResponse;

import java.util.ArrayList;

import unnamed.ImageLoader;

/**
 * The home screen's task rows: icon, title, subtitle and the reward on the button.
 */
public class HomeAdItemAdapter extends RecyclerView.Adapter<HomeAdItemAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public final Context context;
    /**
     * The list is held by reference, so changes show only after a notify call. A null list is read
     * as empty.
     */
    public final ArrayList<HomeResponse.AdTask> tasks;
    public OnItemClickListener listener;

    public HomeAdItemAdapter(Context context, ArrayList<HomeResponse.AdTask> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_ad_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeResponse.AdTask task = tasks.get(position);
        ImageLoader.loadImage(context, task.getTaskIcon(), holder.icon);
        holder.title.setText(task.getTitle());
        holder.subTitle.setText(task.getSubTitle());
        holder.button.setText(task.getBtnStr());
        // A new listener is set on each bind. It reads the listener field at click time, so a
        // later setOnItemClickListener also covers rows already bound.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // This is the current position, not the bound one, so a row that moved since
                // binding reports where it is now. It can be NO_POSITION (-1) during an update.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return tasks == null ? 0 : tasks.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView subTitle;
        public final TextView button;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_ad_icon);
            title = itemView.findViewById(R.id.tv_title);
            subTitle = itemView.findViewById(R.id.tv_sub_title);
            // The reward text goes on this coin view, which acts as the button.
            button = itemView.findViewById(R.id.tv_gold_coin);
        }
    }
}
