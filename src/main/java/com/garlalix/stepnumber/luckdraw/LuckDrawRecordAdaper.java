/*
 * A RecyclerView adapter for lottery prize records. Each row shows an icon loaded from a URL with
 * the default head image as placeholder, the prize name, and a time line built with SpanUtils from
 * the record's time and the suffix "  开奖" in separate sizes and colors. records is a public,
 * non-final list and is read directly on every bind and count.
 */
package com.garlalix.stepnumber.luckdraw;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garlalix.base.BaseApplication;
import com.garlalix.base.network.response.LuckDrawRecordListResponse;
import com.garlalix.base.utils.SpanUtils;
import com.garlalix.stepnumber.R;

import java.util.ArrayList;

import unnamed.ImageLoader;

public class LuckDrawRecordAdaper extends RecyclerView.Adapter<LuckDrawRecordAdaper.RecordViewHolder> {

    /**
     * Public and reassignable; getItemCount and onBindViewHolder both read it directly, so a
     * replacement needs the adapter to be notified.
     */
    public ArrayList<LuckDrawRecordListResponse.RecordGift> records;
    public final Context context;

    // 构造函数
    public LuckDrawRecordAdaper(Context context,ArrayList<LuckDrawRecordListResponse.RecordGift> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        // When the list or the entry is null, nothing is rebound, and a recycled holder keeps the
        // content it showed before.
        if (records != null) {
            LuckDrawRecordListResponse.RecordGift gift = records.get(position);
            if (gift != null) {
                String giftName = gift.getGiftName();
                String giftTime = gift.getGiftTime();
                String iconUrl = gift.getThumUrl();
                // The default head image is both the placeholder and the error fallback for a
                // missing or failing thumbnail URL.
                ImageLoader.loadImageWithPlaceholder(context,iconUrl,holder.iconView, R.mipmap.icon_default_head,R.mipmap.icon_default_head);
                holder.nameView.setText("奖品：" + giftName);
                // The time text is appended first and the "  开奖" suffix second; the sp_15 and
                // sp_12 sizes and the two colors set around these appends style the segments, and
                // create() joins them into one span.
                SpanUtils spanUtils = new SpanUtils();
                spanUtils.append(giftTime);
                // Sizes come from BaseApplication's resources as pixel values, while the first
                // color resolves through the adapter's context.
                spanUtils.setFontSize(BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_15),false);
                spanUtils.resetStyle();
                spanUtils.setForegroundColor(ContextCompat.getColor(context,R.color.app_text_color_681830));
                spanUtils.append("  开奖");
                spanUtils.resetStyle();
                spanUtils.setFontSize(BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.sp_12),false);
                spanUtils.setForegroundColor(ContextCompat.getColor(BaseApplication.getContext(), R.color.app_text_color_9A9A9A));
                SpannableStringBuilder timeBold = spanUtils.create();
                holder.timeView.setText(timeBold);
            }
        }



    }


    @NonNull
    @Override
    public LuckDrawRecordAdaper.RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_luckdraw_record, parent, false);
        return new RecordViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which keeps onBindViewHolder from being called for it.
        if (records == null) return 0;
        return records.size();
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView timeView;
        public TextView nameView;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.record_iv_game_icon);
            nameView = itemView.findViewById(R.id.record_tv_game_name);
            timeView = itemView.findViewById(R.id.actual_lottery_time);

        }
    }
}
