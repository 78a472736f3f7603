/*
 * Shows blind boxes in a RecyclerView, sizing each row from the screen width and choosing the
 * closed or opened picture and a login-streak label for each item. The width is computed once in
 * the constructor. onCreateViewHolder scales fixed sizes from a 720-unit design width, and
 * onBindViewHolder copies the BlindboxListItem at the position into the holder's BubbleView and
 * TextView. Clicks on the bubble go to the listener given through setListener.
 */
package com.garlalix.blindbox.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlalix.base.view.BubbleView;
import com.garlalix.blindbox.R;
import com.garlalix.blindbox.response.BlindboxListResponse.BlindboxListItem;

import java.util.ArrayList;

import unnamed.ImageLoader;
import unnamed.ScreenUtils;

public class BlindBoxAdapter extends RecyclerView.Adapter<BlindBoxAdapter.BoxViewHolder> {

    public final Context context;
    /**
     * The adapter keeps this list by reference; getItemCount throws NullPointerException if it is
     * null.
     */
    public ArrayList<BlindboxListItem> items;
    public OnBoxClickListener listener;
    /**
     * Width as returned by ScreenUtils.convertWidth; every scaled size below is derived from it.
     */
    public final int screenWidth;

    public BlindBoxAdapter(Context context, ArrayList<BlindboxListItem> items) {
        this.context = context;
        this.items = items;
        this.screenWidth = ScreenUtils.convertWidth(context, ScreenUtils.getScreenWidth(context));
    }


    @Override
    @NonNull
    public BlindBoxAdapter.BoxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blind_box_item, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Each size is value × screenWidth / 720, truncated to int: with a screenWidth of 360 the
        // row is 119, the spacer 21, the tip 75 by 18 (18.5 truncated) and its text 10 px.
        layoutParams.height = (int)(screenWidth / 720f * 238);
        view.setLayoutParams(layoutParams);
        View fakeLineView = view.findViewById(R.id.view_fake_line);
        ViewGroup.LayoutParams params = fakeLineView.getLayoutParams();
        params.height = (int)(screenWidth / 720f * 42);
        fakeLineView.setLayoutParams(params);
        TextView tipText = view.findViewById(R.id.tv_keep_login);
        ViewGroup.LayoutParams tipTextParams = tipText.getLayoutParams();
        tipTextParams.width = (int)(screenWidth / 720f * 150);
        tipTextParams.height = (int)(screenWidth / 720f * 37);
        // COMPLEX_UNIT_PX makes the text size use the same scaled units as the layout sizes rather
        // than sp.
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(screenWidth / 720f * 20));
        return new BoxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BoxViewHolder holder, int position) {
        // 加载盲盒图片
        BlindboxListItem item = items.get(position);
        // A null entry skips the picture and label updates, so the recycled row keeps what it
        // showed before; the click listener is still attached.
        if (item != null) {
            item.getBoxId();
            String boxPic = item.getBoxPic();
            String boxOpenPic = item.getBoxOpenPic();
            boolean isOpen = item.isOpen();
            boolean isThreeDayUnlock = item.isThreeDayUnlock();
            boolean isTenDayUnlock = item.isTenDayUnlock();
            if (isOpen) {
                ImageLoader.loadImage(context, boxOpenPic, holder.bubbleView);
            } else {
                ImageLoader.loadImage(context, boxPic, holder.bubbleView);
            }
            // The three-day label wins when both flags are true; the visibility ternaries here
            // always give VISIBLE because the branch has already tested the flag.
            if (isThreeDayUnlock) {
                holder.tipText.setText("连续登录3天");
                holder.tipText.setVisibility(isThreeDayUnlock?View.VISIBLE:View.GONE);
            } else if (isTenDayUnlock) {
                holder.tipText.setVisibility(isTenDayUnlock?View.VISIBLE:View.GONE);
                holder.tipText.setText("连续登录10天");
            } else {
                holder.tipText.setVisibility(View.GONE);
            }
        }
        // 点击监听
        holder.bubbleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener is read when the click happens, so a listener set after binding still
                // receives clicks, and while it is null clicks are ignored.
                if (listener != null) {
                    listener.onItemClick(items.get(position), position);
                }
            }
        });
    }

    public void setListener(OnBoxClickListener listener) {
        this.listener = listener;
    }

    public static class BoxViewHolder extends RecyclerView.ViewHolder {
        public BubbleView bubbleView;
        public TextView tipText;

        public BoxViewHolder(@NonNull View itemView) {
            super(itemView);
            bubbleView = itemView.findViewById(R.id.bubble_view);
            tipText = itemView.findViewById(R.id.tv_keep_login);
        }
    }

    public interface OnBoxClickListener {
        void onItemClick(BlindboxListItem item, int position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
