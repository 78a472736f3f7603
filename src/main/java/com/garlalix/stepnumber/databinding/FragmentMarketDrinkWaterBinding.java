package com.garlalix.stepnumber.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id-bearing views of fragment_market_drink_water (the drink-water tab).
 */
public abstract class FragmentMarketDrinkWaterBinding extends ViewDataBinding {
    /**
     * Non-null only while the layout carries every one of these ids; a missing id leaves its field
     * null.
     */
    @NonNull
    public final android.view.View topBar;

    @NonNull
    public final android.widget.ImageView topImage;

    @NonNull
    public final android.widget.RelativeLayout cupLayout;

    @NonNull
    public final android.widget.TextView cupCountText;

    @NonNull
    public final android.view.View jellyView;

    /**
     * The layout must declare this exact view class, or the cast in the Impl throws.
     */
    @NonNull
    public final com.garlalix.stepnumber.view.CupProgressView cupProgressView;

    @NonNull
    public final android.widget.ImageView reduceCupButton;

    @NonNull
    public final android.widget.ImageView addCupButton;

    @NonNull
    public final android.view.View colorButtonLeft;

    @NonNull
    public final android.view.View colorButtonRight;

    @NonNull
    public final com.stx.xmarqueeview.XMarqueeView tipMarquee;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTreasure;

    /**
     * The view arguments come in the order of their binding-array slots 1 to 12; a change here
     * must be matched in the casts of the Impl.
     */
    public FragmentMarketDrinkWaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View topBar,
            android.widget.ImageView topImage,
            android.widget.RelativeLayout cupLayout,
            android.widget.TextView cupCountText,
            android.view.View jellyView,
            com.garlalix.stepnumber.view.CupProgressView cupProgressView,
            android.widget.ImageView reduceCupButton,
            android.widget.ImageView addCupButton,
            android.view.View colorButtonLeft,
            android.view.View colorButtonRight,
            com.stx.xmarqueeview.XMarqueeView tipMarquee,
            androidx.recyclerview.widget.RecyclerView rvTreasure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.topImage = topImage;
        this.cupLayout = cupLayout;
        this.cupCountText = cupCountText;
        this.jellyView = jellyView;
        this.cupProgressView = cupProgressView;
        this.reduceCupButton = reduceCupButton;
        this.addCupButton = addCupButton;
        this.colorButtonLeft = colorButtonLeft;
        this.colorButtonRight = colorButtonRight;
        this.tipMarquee = tipMarquee;
        this.rvTreasure = rvTreasure;
    }
}
