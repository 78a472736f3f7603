/*
 * Shows a list of fruit entries in a RecyclerView, one row per list element, each row with a
 * thumbnail loaded through ImageLoader and a MyProgress bar set from the fruit's current count and
 * its total. The adapter keeps the caller's list by reference, and setFruitList swaps in a new
 * list and asks for a full redraw. Row taps go to an optional FruitClickListener along with the
 * bound fruit and its position.
 */
package com.garlalix.home.fruit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlalix.base.view.MyProgress;
import com.garlalix.home.R;
import com.garlalix.home.response.HomeResponse;

import java.util.ArrayList;

import unnamed.ImageLoader;
import unnamed.LogUtils;

public class FruitAdapter extends RecyclerView.Adapter<FruitAdapter.ViewHolder> {

    public final Context context;
    /**
     * Stored by reference, not copied, so edits the caller makes to this list appear on screen
     * only after a notify call, such as the one in setFruitList.
     */
    public ArrayList<HomeResponse.FruitBean> fruitList;

    public FruitAdapter(Context context, ArrayList<HomeResponse.FruitBean> fruitList) {
        this.context = context;
        this.fruitList = fruitList;
    }

    public FruitClickListener clickListener;

    public void setClickListener(FruitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout parameters and leaves
        // attaching it to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fruit_layout_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FruitAdapter.ViewHolder holder, int position) {
        final HomeResponse.FruitBean fruit = fruitList.get(position);
        // A null entry binds nothing and leaves the holder as it was.
        if (fruit != null) {
            String picUrl = fruit.getThumbUrl();
            int currentTotal = fruit.getCurrentTotal();
            int gettedFruitTotal = fruit.getGettedFruitTotal();
            LogUtils.debug("luckfaileddialog", "pos=" + position);

            ImageLoader.loadImage(context, picUrl, holder.picView);
            // The max comes from gettedFruitTotal and the progress from currentTotal, so a fruit
            // at 4 of 10 gets progress 4 against a max of 10.
            holder.progressBar.setMax(gettedFruitTotal);
            holder.progressBar.setProgress(currentTotal);


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the click happens, so one set after binding still
                    // applies. With no listener set, a tap does nothing.
                    if (clickListener != null) {
                        clickListener.onItemClick(fruit, position);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return fruitList.size();
    }


    //定义viewHolder类
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView picView;
        public MyProgress progressBar;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            picView = itemView.findViewById(R.id.iv_fruit_pic);
            progressBar = itemView.findViewById(R.id.fruit_progress_bar);
        }
    }

    public interface FruitClickListener {
        void onItemClick(HomeResponse.FruitBean fruitBean, int pos);
    }

    public void setFruitList(ArrayList<HomeResponse.FruitBean> fruitList) {
        this.fruitList = fruitList;
        notifyDataSetChanged();
    }
}
