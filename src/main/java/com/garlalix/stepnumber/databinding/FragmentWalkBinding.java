package com.garlalix.stepnumber.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id-bearing views of fragment_walk (the market walk tab). Views arrive in this parameter order from
 * the Impl's binding slots; parameters without a field are views the screen does not use.
 */
public abstract class FragmentWalkBinding extends ViewDataBinding {
    @NonNull
    public final com.garlalix.base.view.BubbleViewGroup bubbleOne;

    @NonNull
    public final com.garlalix.base.view.BubbleViewGroup bubbleTwo;

    @NonNull
    public final com.garlalix.base.view.BubbleViewGroup bubbleThree;

    @NonNull
    public final android.widget.Button btnCollectStep;

    @NonNull
    public final android.widget.Button btnWithdraw;

    @NonNull
    public final android.widget.Button btnWatchAd;

    @NonNull
    public final android.widget.ImageView btnSpeedUpOne;

    /**
     * Three is declared before Two here and in the constructor. Match fields by name, never by
     * position.
     */
    @NonNull
    public final android.widget.ImageView btnSpeedUpThree;

    @NonNull
    public final android.widget.ImageView btnSpeedUpTwo;

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivUserIcon;

    @NonNull
    public final pl.droidsonroids.gif.GifImageView ivWalkAnimation;

    @NonNull
    public final android.widget.LinearLayout btnStartWalk;

    @NonNull
    public final android.widget.ProgressBar progressWatchAd;

    @NonNull
    public final android.widget.RelativeLayout layoutHeader;

    @NonNull
    public final com.garlalix.stepnumber.view.MyRecyclerView rvDrinkWaterSign;

    @NonNull
    public final android.widget.TextView tvBubbleOneStatus;

    @NonNull
    public final android.widget.TextView tvBubbleThreeStatus;

    @NonNull
    public final android.widget.TextView tvBubbleTwoStatus;

    @NonNull
    public final android.widget.TextView tvWalkStatus;

    @NonNull
    public final android.widget.TextView tvTotalStep;

    @NonNull
    public final android.widget.TextView tvCurrentStep;

    @NonNull
    public final android.widget.TextView tvWatchAdProgress;

    /**
     * The parameter order follows the Impl's binding slots, not the numbering. btnSpeedUpThree
     * comes before btnSpeedUpTwo, and tvBubbleThreeStatus before tvBubbleTwoStatus, so keep that
     * order. bottomLayout, ivTopIcon, ivVideo, the rl* layouts and both status bar views are
     * accepted and dropped.
     */
    public FragmentWalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.garlalix.base.view.BubbleViewGroup bubbleOne, com.garlalix.base.view.BubbleViewGroup bubbleTwo,
        com.garlalix.base.view.BubbleViewGroup bubbleThree, android.widget.RelativeLayout bottomLayout,
        android.widget.Button btnCollectStep, android.widget.Button btnWithdraw,
        android.widget.Button btnWatchAd, android.widget.ImageView btnSpeedUpOne,
        android.widget.ImageView btnSpeedUpThree, android.widget.ImageView btnSpeedUpTwo,
        android.widget.ImageView ivTopIcon, de.hdodenhof.circleimageview.CircleImageView ivUserIcon,
        android.widget.ImageView ivVideo, pl.droidsonroids.gif.GifImageView ivWalkAnimation,
        android.widget.LinearLayout btnStartWalk, android.widget.ProgressBar progressWatchAd,
        android.widget.RelativeLayout rlAddSpeedLayout, android.widget.RelativeLayout rlGoCash,
        android.widget.RelativeLayout rlLookVideo, android.widget.RelativeLayout rlSign,
        android.widget.RelativeLayout rlSignList, android.widget.RelativeLayout rlTop,
        android.widget.RelativeLayout layoutHeader, android.widget.RelativeLayout rlTopTwoLayout,
        com.garlalix.stepnumber.view.MyRecyclerView rvDrinkWaterSign, android.view.View statusBarView,
        android.view.View statusBarView1, android.widget.TextView tvBubbleOneStatus,
        android.widget.TextView tvBubbleThreeStatus, android.widget.TextView tvBubbleTwoStatus,
        android.widget.TextView tvWalkStatus, android.widget.TextView tvTotalStep,
        android.widget.TextView tvCurrentStep, android.widget.TextView tvWatchAdProgress) {
        // _localFieldCount is handed to ViewDataBinding unchanged and has to agree with the Impl.
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleOne = bubbleOne;
        this.bubbleTwo = bubbleTwo;
        this.bubbleThree = bubbleThree;
        this.btnCollectStep = btnCollectStep;
        this.btnWithdraw = btnWithdraw;
        this.btnWatchAd = btnWatchAd;
        this.btnSpeedUpOne = btnSpeedUpOne;
        this.btnSpeedUpThree = btnSpeedUpThree;
        this.btnSpeedUpTwo = btnSpeedUpTwo;
        this.ivUserIcon = ivUserIcon;
        this.ivWalkAnimation = ivWalkAnimation;
        this.btnStartWalk = btnStartWalk;
        this.progressWatchAd = progressWatchAd;
        this.layoutHeader = layoutHeader;
        this.rvDrinkWaterSign = rvDrinkWaterSign;
        this.tvBubbleOneStatus = tvBubbleOneStatus;
        this.tvBubbleThreeStatus = tvBubbleThreeStatus;
        this.tvBubbleTwoStatus = tvBubbleTwoStatus;
        this.tvWalkStatus = tvWalkStatus;
        this.tvTotalStep = tvTotalStep;
        this.tvCurrentStep = tvCurrentStep;
        this.tvWatchAdProgress = tvWatchAdProgress;
    }
}
