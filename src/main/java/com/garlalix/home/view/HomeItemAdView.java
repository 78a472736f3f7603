/*
 * A RelativeLayout that inflates the home ad item layout and keeps public references to its icon,
 * title, subtitle and gold-coin views. initView binds the public data fields to those views, but
 * it runs inside the constructor, before any field can be assigned.
 */
package com.garlalix.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlalix.home.R;

import unnamed.ImageLoader;

public class HomeItemAdView extends RelativeLayout {

    public ImageView adIcon;

    public TextView titleView;
    public TextView subTitleView;
    public TextView goldCoinView;

    public String iconUrl;
    public String title;
    public String subTitle;
    public int goldCoins;




    public HomeItemAdView(Context context){
        this(context,null,0);
    }

    public HomeItemAdView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public HomeItemAdView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Runs during construction, so iconUrl, title and subTitle are still null and goldCoins is 0.
     * The three text checks therefore skip, and the coin view is set to "+0"; later field changes
     * do not refresh the views.
     */
    public final void initView(Context context) {
        View adItemView = LayoutInflater.from(context).inflate(R.layout.home_ad_item_view, null);
        addView(adItemView);
        adIcon = adItemView.findViewById(R.id.iv_ad_icon);
        titleView = adItemView.findViewById(R.id.tv_title);
        subTitleView = adItemView.findViewById(R.id.tv_sub_title);
        goldCoinView = adItemView.findViewById(R.id.tv_gold_coin);
        if(!TextUtils.isEmpty(iconUrl)){
            ImageLoader.loadImage(context,iconUrl,adIcon);
        }
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        if(!TextUtils.isEmpty(subTitle)){
            subTitleView.setText(subTitle);
        }
        // A value of 5 shows "+5"; a negative value leaves the layout's own text unchanged.
        if(goldCoins >= 0){
            goldCoinView.setText("+"+goldCoins);
        }
    }
}
