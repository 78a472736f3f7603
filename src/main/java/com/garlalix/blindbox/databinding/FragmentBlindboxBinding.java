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

/**
 * Holds the id-bearing views of fragment_blindbox. Each field is assigned once in the constructor.
 */
public abstract class FragmentBlindboxBinding extends ViewDataBinding {
    @NonNull
    public final CountDownView cdv;

    @NonNull
    public final ImageView ivGuide;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final RelativeLayout rlBottomBg;

    @NonNull
    public final RelativeLayout rlGuide;

    @NonNull
    public final RelativeLayout rlMiddleBg;

    @NonNull
    public final LinearLayout rlTopBg;

    @NonNull
    public final RecyclerView rvBlindBox;

    @NonNull
    public final TextView tvRmb;

    @NonNull
    public final TextView tvTotalGoldCoins;

    /**
     * Views arrive in this parameter order. The subclass casts each one from its bindings slot, so
     * the order and the casts must change together.
     */
    public FragmentBlindboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnBottomTip, CountDownView cdv, ImageView ivGuide,
        LottieAnimationView lottieView, RelativeLayout rlBottomBg, RelativeLayout rlGuide,
        RelativeLayout rlMiddleBg, LinearLayout rlTopBg, RecyclerView rvBlindBox, TextView tvRmb,
        TextView tvTotalGoldCoins) {
        // _localFieldCount is the number of observed fields. The subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cdv = cdv;
        this.ivGuide = ivGuide;
        this.lottieView = lottieView;
        this.rlBottomBg = rlBottomBg;
        this.rlGuide = rlGuide;
        this.rlMiddleBg = rlMiddleBg;
        this.rlTopBg = rlTopBg;
        this.rvBlindBox = rvBlindBox;
        this.tvRmb = tvRmb;
        this.tvTotalGoldCoins = tvTotalGoldCoins;
    }

}
