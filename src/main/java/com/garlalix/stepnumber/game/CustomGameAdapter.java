/*
 * A RecyclerView adapter that renders GameItem entries as cards. It computes the card width once
 * in the constructor, as half the screen width minus dp_24, and scales each card's height by
 * 353/287. Binding fills the icon, title, subtitle and player-count text. Clicks are forwarded to
 * an optional listener, which is read when the click happens.
 */
package com.garlalix.stepnumber.game;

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

import unnamed.GameItem;
import unnamed.LogUtils;
import unnamed.ScreenUtils;

public class CustomGameAdapter extends RecyclerView.Adapter<CustomGameAdapter.GameViewHolder> {

    public final ArrayList<GameItem> items;
    public final Context context;
    public OnItemClickListener listener;
    public final int screenWidth;
    public final int itemWidth;

    public CustomGameAdapter(Context context, ArrayList<GameItem> items) {
        this.context = context;
        this.items = items;
        screenWidth = ScreenUtils.getScreenWidth(context, ScreenUtils.getDensity(context));
        // Splits the width left after dp_24 into two columns. Example: a 1080 px width with dp_24
        // resolving to 72 px gives (1080 - 72) / 2 = 504.
        itemWidth = (screenWidth - context.getResources().getDimensionPixelSize(R.dimen.dp_24)) / 2;
    }

    @Override
    @NonNull
    public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_custom_game, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // itemWidth为screenWidth减去左右间隔之后，再除以2
        int itemHeight = itemWidth * 353 / 287;
        layoutParams.height = itemHeight;
        LogUtils.debug("hhyyy", "itemWidth:" + itemWidth + " itemHeight:" + itemHeight);
        view.setLayoutParams(layoutParams);
        return new GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {

        GameItem item = items.get(position);
        int icon = item.getIconRes();
        String title = item.getTitle();
        String subtitle = item.getSubtitle();
        double count = item.getPlayerCount();
        // getIconRes is used as a drawable resource id and set as the background, not the image
        // source.
        holder.iconView.setBackground(this.context.getDrawable(icon));
        holder.titleView.setText(title);
        holder.subtitleView.setText(subtitle);
        // count is a double, so concatenation always prints a decimal: 1.5 shows as "1.5万人正在玩" and
        // 2 shows as "2.0万人正在玩".
        holder.playerCountView.setText(count + "万人正在玩");
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks. position and item are fixed at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });

    }



    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (items == null) return 0;
        return items.size();
    }

    public static class GameViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public TextView playerCountView;
        public ImageView iconView;

        public GameViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_game_title);
            subtitleView = itemView.findViewById(R.id.item_game_subtitle);
            playerCountView = itemView.findViewById(R.id.item_game_player_count);
            iconView = itemView.findViewById(R.id.item_game_icon);
        }
    }

    // Method to set the item click listener
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // Interface to handle item clicks
    public interface OnItemClickListener {
        void onItemClick(GameItem item, int position);
    }
}
