/*
 * Shows a list of DrinkTip entries in a RecyclerView, inflating item_drink_water for each row.
 * Each row gets the tip's time in the title view and its content in the detail view. The view
 * holder looks up both TextViews once, when it is created, so binding a row only sets their text.
 */
package com.garlalix.stepnumber.drinkwater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlalix.stepnumber.R;

import java.util.ArrayList;

import unnamed.DrinkTip;

/**
 * 喝水页面Adapter
 */
public class DrinkWaterAdapter extends RecyclerView.Adapter<DrinkWaterAdapter.DrinkWaterViewHolder> {
    /**
     * Read on every bind and on every count. A null list gives zero rows. The list is not copied,
     * so later changes to it are seen on the next bind.
     */
    public ArrayList<DrinkTip> items;

    /**
     * The context argument is not stored or used.
     */
    public DrinkWaterAdapter(Context context, ArrayList<DrinkTip> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull DrinkWaterViewHolder holder, int position) {
        DrinkTip item = items.get(position);
        String title = item.getTime();
        String detail = item.getContent();
        holder.titleView.setText(title);
        holder.detailView.setText(detail);
    }

    @NonNull
    @Override
    public DrinkWaterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View mView = inflater.inflate(R.layout.item_drink_water, parent, false);
        return new DrinkWaterViewHolder(mView);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class DrinkWaterViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView detailView;

        public DrinkWaterViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_title);
            detailView = itemView.findViewById(R.id.item_detail);
        }

    }
}
