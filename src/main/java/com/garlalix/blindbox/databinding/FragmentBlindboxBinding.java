/*
 * Holds typed references to the views of the blind-box fragment layout, so callers reach them as
 * fields instead of looking them up by id. FragmentBlindboxBindingImpl passes the views into this
 * constructor and handles rebinding; this class only stores them.
 */
package com.garlalix.blindbox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garlalix.base.view.CountDownView;

public abstract class FragmentBlindboxBinding extends ViewDataBinding {
    @NonNull
    public final CountDownView countDownView;

    @NonNull
    public final ImageView ivGuide;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final RelativeLayout guideLayout;

    @NonNull
    public final RelativeLayout middleLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final RecyclerView boxList;

    @NonNull
    public final TextView rmbText;

    @NonNull
    public final TextView totalGoldText;

    /**
     * Parameters follow the layout's view ids while the fields use other names: for example, cdv
     * becomes countDownView, rlTopBg becomes topLayout and rvBlindBox becomes boxList. Callers
     * must pass the views in exactly this order.
     */
    public FragmentBlindboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnBottomTip, CountDownView cdv, ImageView ivGuide,
        LottieAnimationView lottieView, RelativeLayout rlBottomBg, RelativeLayout rlGuide,
        RelativeLayout rlMiddleBg, LinearLayout rlTopBg, RecyclerView rvBlindBox, TextView tvRmb,
        TextView tvTotalGoldCoins) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countDownView = cdv;
        this.ivGuide = ivGuide;
        this.lottieView = lottieView;
        this.bottomLayout = rlBottomBg;
        this.guideLayout = rlGuide;
        this.middleLayout = rlMiddleBg;
        this.topLayout = rlTopBg;
        this.boxList = rvBlindBox;
        this.rmbText = tvRmb;
        this.totalGoldText = tvTotalGoldCoins;
    }

}
