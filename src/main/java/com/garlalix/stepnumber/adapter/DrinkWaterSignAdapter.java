package com.garlalix.stepnumber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlalix.base.network.response.DrinkWaterSignInfo;
import com.garlalix.stepnumber.R;

import java.util.ArrayList;

/**
 * The week's drink-water cups: day, steps to win, and state (signed, today, later). Only a tap on
 * today's unsigned cup reaches the listener.
 */
public class DrinkWaterSignAdapter extends RecyclerView.Adapter<DrinkWaterSignAdapter.ViewHolder> {

    public interface SignItemClickListener {
        void onItemClick(View view, int position);
    }

    public final Context context;
    /**
     * May be null, which counts as an empty list; update keeps the given list itself.
     */
    public ArrayList<DrinkWaterSignInfo> items;
    public SignItemClickListener listener;

    public DrinkWaterSignAdapter(Context context, ArrayList<DrinkWaterSignInfo> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(SignItemClickListener listener) {
        this.listener = listener;
    }

    public void update(ArrayList<DrinkWaterSignInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drink_water_sign, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DrinkWaterSignInfo info = items.get(position);
        // Only status 1 counts as signed; any other value is unsigned.
        boolean signed = info.getSignStatus() == 1;
        holder.day.setText("第" + info.getWhatDay() + "天");
        holder.steps.setText("+" + info.getSteps());
        // Signed is checked before today, so a cup signed today shows as done and cannot be
        // tapped.
        holder.state.setText(signed ? "已打卡" : info.isToday() ? "打卡" : "待打卡");
        holder.itemView.setBackgroundResource(signed ? R.drawable.drink_water_sign_done_bg
                : info.isToday() ? R.drawable.drink_water_sign_today_bg : R.drawable.drink_water_sign_later_bg);
        // The listener is read at tap time, but signed and isToday are fixed at bind time; a new
        // state shows only after update rebinds.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && info.isToday() && !signed) {
                // The position is read at tap time and can be RecyclerView.NO_POSITION (-1) while
                // the item is being removed.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cups instead of throwing.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView day;
        public final TextView steps;
        public final TextView state;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.tv_sign_day);
            steps = itemView.findViewById(R.id.tv_sign_steps);
            state = itemView.findViewById(R.id.tv_sign_state);
        }
    }
}
