package com.garlalix.stepnumber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlalix.stepnumber.R;

import java.util.ArrayList;

import unnamed.TreasureItem;

/**
 * The health articles: picture, title and the steps each costs.
 */
public class TreasureAdapter extends RecyclerView.Adapter<TreasureAdapter.ViewHolder> {

    public interface TreasureClickListener {
        void onItemClick(View view, int position);
    }

    public final Context context;
    /**
     * The list must not be null; getItemCount reads its size with no check.
     */
    public final ArrayList<TreasureItem> items;
    public TreasureClickListener listener;

    public TreasureAdapter(Context context, ArrayList<TreasureItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(TreasureClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_treasure, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TreasureItem item = items.get(position);
        holder.icon.setImageResource(item.getImageRes());
        holder.title.setText(item.getTitle());
        // A cost of 0 shows as free; otherwise the count with its unit, e.g. 3000 becomes "3000步".
        holder.steps.setText(item.getNeedStep() == 0 ? "免费" : item.getNeedStep() + "步");
        // No step check here: every tap reaches the listener, which must decide whether the
        // article is unlocked.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position can be RecyclerView.NO_POSITION (-1) while the item is being
                // removed.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView steps;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_treasure_icon);
            title = itemView.findViewById(R.id.tv_treasure_name);
            steps = itemView.findViewById(R.id.tv_treasure_steps);
        }
    }
}
