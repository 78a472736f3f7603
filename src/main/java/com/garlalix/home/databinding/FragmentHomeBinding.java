package com.garlalix.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id-bearing views of fragment_home. Views arrive in this parameter order from
 * the Impl's binding slots; parameters without a field are views the screen does not use.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivTreasureBox;

    @NonNull
    public final android.widget.Button tvCashStrategy;

    @NonNull
    public final android.widget.RelativeLayout turntableLayout;

    @NonNull
    public final android.widget.RelativeLayout ivTurntable;

    @NonNull
    public final android.widget.ImageView ivSign;

    @NonNull
    public final android.widget.ImageView tongLan1;

    @NonNull
    public final android.widget.ImageView tongLan2;

    @NonNull
    public final android.widget.ImageView tongLan3;

    @NonNull
    public final android.widget.ImageView tongLan4;

    @NonNull
    public final android.widget.ImageView tongLan5;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView turntableGuideLottie;

    @NonNull
    public final android.widget.RelativeLayout cashOutLayout;

    @NonNull
    public final android.widget.RelativeLayout cashLayout;

    @NonNull
    public final android.widget.RelativeLayout walkTipLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDailyTasks;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFruit;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAwards;

    @NonNull
    public final android.view.View statusBarView;

    @NonNull
    public final com.garlalix.base.view.SportView sportView;

    @NonNull
    public final android.widget.TextView tvFruitRule;

    @NonNull
    public final android.widget.TextView tvCashOut;

    @NonNull
    public final android.widget.TextView tvGoldCoins;

    @NonNull
    public final android.widget.TextView tvSignDays;

    @NonNull
    public final android.widget.TextView tvCash;

    @NonNull
    public final android.widget.TextView tvWalkTip;

    /**
     * These four floating bubbles animate only while attached.
     */
    @NonNull
    public final com.garlalix.base.view.BubbleViewGroup bubble1;

    @NonNull
    public final com.garlalix.base.view.BubbleViewGroup bubble2;

    @NonNull
    public final com.garlalix.base.view.BubbleViewGroup bubble3;

    @NonNull
    public final com.garlalix.base.view.BubbleViewGroup bubble4;

    /**
     * Views are matched by position only. Adding or removing a parameter shifts every later view.
     * Neighbours of the same type, such as the TextViews, would then swap without a compile error.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivTreasureBox, android.widget.Button tvCashStrategy,
        android.widget.ImageView ivGoldCoin, android.widget.RelativeLayout turntableLayout,
        android.widget.ImageView ivSign, android.widget.ImageView tongLan1,
        android.widget.ImageView tongLan2, android.widget.ImageView tongLan3,
        android.widget.ImageView tongLan4, android.widget.ImageView tongLan5,
        com.airbnb.lottie.LottieAnimationView turntableGuideLottie,
        android.widget.RelativeLayout cashOutLayout, android.widget.RelativeLayout cashLayout,
        android.widget.RelativeLayout rlSportHeader, android.widget.RelativeLayout walkTipLayout,
        androidx.recyclerview.widget.RecyclerView rvDailyTasks,
        androidx.recyclerview.widget.RecyclerView rvFruit,
        androidx.recyclerview.widget.RecyclerView rvAwards, android.view.View statusBarView,
        com.garlalix.base.view.SportView sportView, android.widget.TextView timeCashoutText,
        android.widget.TextView tvFruitRule, android.widget.TextView tvCashOut,
        android.widget.TextView tvGoldCoins, android.widget.TextView tvSignDays,
        android.widget.TextView tvCash, android.widget.TextView tvTurntableGoto,
        android.widget.TextView tvWalkTip, com.garlalix.base.view.BubbleViewGroup bubble1,
        com.garlalix.base.view.BubbleViewGroup bubble2, com.garlalix.base.view.BubbleViewGroup bubble3,
        com.garlalix.base.view.BubbleViewGroup bubble4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTreasureBox = ivTreasureBox;
        this.tvCashStrategy = tvCashStrategy;
        this.turntableLayout = turntableLayout;
        // No separate view is passed for this field; it and turntableLayout are the same object.
        this.ivTurntable = turntableLayout;
        this.ivSign = ivSign;
        this.tongLan1 = tongLan1;
        this.tongLan2 = tongLan2;
        this.tongLan3 = tongLan3;
        this.tongLan4 = tongLan4;
        this.tongLan5 = tongLan5;
        this.turntableGuideLottie = turntableGuideLottie;
        this.cashOutLayout = cashOutLayout;
        this.cashLayout = cashLayout;
        this.walkTipLayout = walkTipLayout;
        this.rvDailyTasks = rvDailyTasks;
        this.rvFruit = rvFruit;
        this.rvAwards = rvAwards;
        this.statusBarView = statusBarView;
        this.sportView = sportView;
        this.tvFruitRule = tvFruitRule;
        this.tvCashOut = tvCashOut;
        this.tvGoldCoins = tvGoldCoins;
        this.tvSignDays = tvSignDays;
        this.tvCash = tvCash;
        this.tvWalkTip = tvWalkTip;
        this.bubble1 = bubble1;
        this.bubble2 = bubble2;
        this.bubble3 = bubble3;
        this.bubble4 = bubble4;
    }
}
