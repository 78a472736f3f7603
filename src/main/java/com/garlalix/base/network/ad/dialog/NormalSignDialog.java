/*
 * Shows a full-screen sign-in reward dialog that reports the coins just earned, marks a seven-day
 * sign-in strip and offers a doubling button backed by a reward video ad, with a feed ad
 * underneath. The numbers arrive through the fragment arguments read in onCreate. onCreateView
 * then sizes the window, inflates the layout and calls initViews before preloading the reward ad.
 * initViews starts the coin and halo animations, fills the texts, picks each day's background from
 * keepSignDay, sizes the day cells and the doubling button from the screen width, and loads the
 * feed ad into adContainer. Results leave only through NormalSignDialogListener, and the feed ad
 * is released on both dismiss and destroy.
 */
package com.garlalix.base.network.ad.dialog;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.garlalix.base.BaseApplication;
import com.garlalix.base.R;
import com.garlalix.base.utils.SpanUtils;

import unnamed.AnimatorFactory;
import unnamed.AnimatorStopListener;
import unnamed.FeedAdManager;
import unnamed.RewardAd;
import unnamed.RewardAdCallback;
import unnamed.RotateAnimator;
import unnamed.ScreenUtils;

/**
 * 签到一般弹窗
 **/
public class NormalSignDialog extends BaseAdDialog {

    /**
     * Number of consecutive days already signed; initViews maps values 0 to 7 onto the seven day
     * cells, and any other value matches no branch and leaves the layout's own backgrounds in
     * place.
     */
    public int keepSignDay;
    /**
     * 还需签到几天可获得红包
     */
    public int leftSignDay;
    public LottieAnimationView lottieView;
    public ImageView lightBgView;
    public TextView fewDaysRedbagText;
    public TextView doublingText;
    public TextView giveUpText;
    public View rootView;
    public FrameLayout adContainer;

    public RelativeLayout signDay1Layout;
    public RelativeLayout signDay2Layout;
    public RelativeLayout signDay3Layout;
    public RelativeLayout signDay4Layout;
    public RelativeLayout signDay5Layout;
    public RelativeLayout signDay6Layout;
    public RelativeLayout signDay7Layout;

    /**
     * Coins earned by this sign-in, read from the generalSignGetGold argument and shown as the
     * amount inside normalGoldText.
     */
    public int goldAmount;
    public TextView normalGoldText;
    /**
     * Multiplier shown on timesText as "x" followed by the number; zero or below hides that text
     * entirely.
     */
    public int doubleNum;
    public TextView timesText;

    /**
     * Shared reward ad instance obtained in loadRewardAd; it stays null until onCreateView has
     * run, which the doubling button checks before showing the ad.
     */
    public RewardAd adManager;

    /**
     * Receives the reward result and the give-up tap; the caller assigns it, and every call site
     * skips it when null, so without one those events are dropped silently.
     */
    public NormalSignDialogListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 for a missing key, so absent values leave keepSignDay,
        // leftSignDay, goldAmount and doubleNum at 0, which renders as no signed days, zero coins
        // and a hidden multiplier.
        if (getArguments() != null) {
            int position = getArguments().getInt("positionType");
            keepSignDay = getArguments().getInt("keepSignDay");
            leftSignDay = getArguments().getInt("leftSignDay");
            String rewardVideoCodeId = getArguments().getString("rewardVideoCodeId");
            String bannerCodeId = getArguments().getString("bannerCodeId");
            goldAmount = getArguments().getInt("generalSignGetGold");
            doubleNum = getArguments().getInt("doubleNum");
        }

    }

    /**
     * 加载奖励视频
     *
     * @param codeId 广告id
     */
    public final void loadRewardAd(String codeId) {
        // The callback below is registered on the instance returned by getInstance, so dismissing
        // on close and forwarding the reward both depend on this running before the ad is shown.
        adManager = RewardAd.getInstance();
        adManager.setCallback(new RewardAdCallback() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {
                // Closing the video also closes the dialog whatever the reward outcome, so the
                // dialog does not stay on screen after an ad has been watched.
                NormalSignDialog.this.dismiss();
            }

            @Override
            public void onRewardVerify(boolean isRewarded, String message) {
                // isRewarded is passed through unchanged; the dialog itself changes neither
                // goldAmount nor any text for a doubled reward.
                if (null != listener) {
                    listener.onRewardResult(isRewarded);
                }
            }
        });
        adManager.load(getActivity(), codeId, "qt_jl", false, "");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before the dialog's content is set, which is why it comes
        // first in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background, zero decor padding and MATCH_PARENT width and height let the
        // inflated layout fill the screen without the default dialog frame.
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(lp);
        rootView = inflater.inflate(R.layout.dialog_sign_normal, container, false);
        // initViews reads from rootView, so inflation must come first; the reward ad is then
        // loaded at once so it can be ready by the time the doubling button is tapped.
        initViews();
        loadRewardAd("YOUR_REWARD_VIDEO_CODE_ID");
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The feed ad is torn down here and again in onDismiss, each time only while the fragment
        // is still attached to an activity.
        if (getActivity() != null) {
            FeedAdManager.getInstance().destroy();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() != null) {
            FeedAdManager.getInstance().destroy();
        }
    }

    public final void playGoldCoinAnimation() {
        if (lottieView != null) {

            // Cancelling and clearing first makes a repeat call restart the coin animation from
            // its first frame instead of layering over a running one; each call also adds one more
            // update listener to the view.
            lottieView.cancelAnimation();
            lottieView.clearAnimation();
            lottieView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                }
            });

            // The image folder is set before the JSON so Lottie can resolve the images the
            // animation refers to when it loads.
            lottieView.setImageAssetsFolder("goldcoinsfullanim/");
            lottieView.setAnimation("goldcoinsfullanim.json");
            lottieView.playAnimation();
        }
    }

    public final void initViews() {
        //光圈背景
        lightBgView = rootView.findViewById(R.id.iv_light_bg);
        // lottieView must be assigned before playGoldCoinAnimation, whose null check would
        // otherwise skip the animation.
        lottieView = rootView.findViewById(R.id.lottieAnimationView);
        playGoldCoinAnimation();
        RotateAnimator animator = AnimatorFactory.animate(lightBgView);
        animator.rotation(0, 360);
        // A linear interpolator keeps the spin at constant speed, so the jump from 360 back to 0
        // on each repeat is not visible.
        animator.interpolator(new LinearInterpolator());
        animator.repeatCount(-1); //-1 -- 无限
        animator.onStop(new AnimatorStopListener() {
            @Override
            public void onStop() {
            }
        });
        animator.start();

        fewDaysRedbagText = rootView.findViewById(R.id.tv_few_days_get_redbag);
        SpanUtils leftStr = new SpanUtils();
        // Builds the line from five appended pieces, each followed by its own colour; with
        // leftSignDay 2 the text reads 再签到2天即可获得红包现金奖励.
        SpannableStringBuilder leftBuild = leftStr.append("再签到").setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_2F2F2F)).append(String.valueOf(leftSignDay)).setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_35039D))
                .append("天").setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_2F2F2F)).append("即可获得").setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_35039D))
                .append("红包现金奖励").setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_35039D)).create();
        fewDaysRedbagText.setText(leftBuild);
        doublingText = rootView.findViewById(R.id.tv_doubling);

        giveUpText = rootView.findViewById(R.id.tv_give_up_reward);
        // Tapping give up only notifies the listener; the dialog does not dismiss itself here, so
        // the listener has to close it if that is wanted.
        giveUpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGiveUpReward();
                }
            }
        });
        normalGoldText = rootView.findViewById(R.id.tv_normal_sign_get_gold_coins);
        SpanUtils goldStr = new SpanUtils();
        // With goldAmount 100 the text reads 恭喜获得100现金币.
        SpannableStringBuilder goldBuild = goldStr.append("恭喜获得").setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_4A4A4A)).append(goldAmount + "现金币").setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_F89623)).create();
        normalGoldText.setText(goldBuild);
        //获得次数
        timesText = rootView.findViewById(R.id.tv_times);
        // For example, doubleNum 3 shows x3; GONE rather than INVISIBLE means the hidden text
        // takes no space in the layout.
        if (doubleNum > 0) {
            timesText.setVisibility(View.VISIBLE);
            timesText.setText("x" + doubleNum);
        } else {
            timesText.setVisibility(View.GONE);
        }
        //签到得天背景处理
        signDay1Layout = rootView.findViewById(R.id.rl_sign_1);
        signDay2Layout = rootView.findViewById(R.id.rl_sign_2);
        signDay3Layout = rootView.findViewById(R.id.rl_sign_3);
        signDay4Layout = rootView.findViewById(R.id.rl_sign_4);
        signDay5Layout = rootView.findViewById(R.id.rl_sign_5);
        signDay6Layout = rootView.findViewById(R.id.rl_sign_6);
        signDay7Layout = rootView.findViewById(R.id.rl_sign_7);
        // Days 1 to keepSignDay get signed backgrounds and the rest unsigned ones, while days 3
        // and 7 always use the red-bag variants. For keepSignDay 4, days 1 to 4 are signed with
        // day 3 as a signed red bag, days 5 and 6 are unsigned, and day 7 is an unsigned red bag.
        if (keepSignDay == 0) {
            signDay1Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            signDay2Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            signDay3Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_red_bag_bg);
            signDay4Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            signDay5Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            signDay6Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            signDay7Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_red_bag_bg);
        } else if (keepSignDay == 1) {
            signDay1Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            signDay2Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            signDay3Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_red_bag_bg);
            signDay4Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            signDay5Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            signDay6Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            signDay7Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_red_bag_bg);
        } else if (keepSignDay == 2) {
            signDay1Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            signDay2Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            signDay3Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_red_bag_bg);
            signDay4Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            signDay5Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            signDay6Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            signDay7Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_red_bag_bg);
        } else if (keepSignDay == 3) {
            signDay1Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            signDay2Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            signDay3Layout.setBackgroundResource(R.drawable.dialog_sign_signed_red_bag_bg);
            signDay4Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            signDay5Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            signDay6Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            signDay7Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_red_bag_bg);
        } else if (keepSignDay == 4) {
            signDay1Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            signDay2Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            signDay3Layout.setBackgroundResource(R.drawable.dialog_sign_signed_red_bag_bg);
            signDay4Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            signDay5Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            signDay6Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            signDay7Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_red_bag_bg);
        } else if (keepSignDay == 5) {
            signDay1Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            signDay2Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            signDay3Layout.setBackgroundResource(R.drawable.dialog_sign_signed_red_bag_bg);
            signDay4Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            signDay5Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            signDay6Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            signDay7Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_red_bag_bg);
        } else if (keepSignDay == 6) {
            signDay1Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            signDay2Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            signDay3Layout.setBackgroundResource(R.drawable.dialog_sign_signed_red_bag_bg);
            signDay4Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            signDay5Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            signDay6Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            signDay7Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_red_bag_bg);
        } else if (keepSignDay == 7) {
            signDay1Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            signDay2Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            signDay3Layout.setBackgroundResource(R.drawable.dialog_sign_signed_red_bag_bg);
            signDay4Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            signDay5Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            signDay6Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            signDay7Layout.setBackgroundResource(R.drawable.dialog_sign_signed_red_bag_bg);
        }

        //加载广告管理
        adContainer = rootView.findViewById(R.id.fl_ad_bg);
        // Attaching a listener makes the container clickable, so taps that reach the container
        // itself are consumed here instead of passing to views behind it.
        adContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The decor width read here is replaced two lines down by ScreenUtils.dp2px of the
        // getScreenWidthDp result, so every size below follows that screen-derived width.
        int windowWidth = getDialog().getWindow().getDecorView().getWidth();
        float density = ScreenUtils.getScreenWidthDp(getContext());
        windowWidth = ScreenUtils.dp2px(getContext(), density);
        int adImageWidth = windowWidth - getResources().getDimensionPixelSize(R.dimen.qb_px_32);
        // Four day cells share the width left after the qb_px_132 margin, with height at a 108:74
        // ratio. For example, windowWidth 1080 and a 132 px dimension give itemWidth 948 / 4 = 237
        // and itemHeight 237 * 74 / 108 = 162 after integer division.
        int itemWidth = (windowWidth - getResources().getDimensionPixelSize(R.dimen.qb_px_132)) / 4;
        int itemHeight = itemWidth * 74 / 108;
        setViewSize(signDay1Layout, itemWidth, itemHeight);
        setViewSize(signDay2Layout, itemWidth, itemHeight);
        setViewSize(signDay3Layout, itemWidth, itemHeight);
        setViewSize(signDay4Layout, itemWidth, itemHeight);
        setViewSize(signDay5Layout, itemWidth, itemHeight);
        setViewSize(signDay6Layout, itemWidth, itemHeight);
        setViewSize(signDay7Layout, itemWidth, itemHeight);

        // The doubling button is 403/514 of adImageWidth at a 403:58 aspect; for example,
        // adImageWidth 1048 gives 821 by 118 px, with each step truncated by integer division.
        int doubleButtonWidth = adImageWidth * 403 / 514;
        int doubleButtonHeight = doubleButtonWidth * 58 / 403;
        setViewSize(doublingText, doubleButtonWidth, doubleButtonHeight);
        doublingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When BaseApplication.useRewardAd is set, the tap shows the preloaded reward ad and
                // the outcome arrives later via onRewardVerify. Otherwise it goes straight to
                // onDoubleWithoutAd and no ad is shown.
                if (BaseApplication.useRewardAd) {
                    // adManager is set by loadRewardAd during onCreateView, so it is normally
                    // present once the view can be tapped; when it is null the tap does nothing.
                    if (null != adManager) {
                        adManager.show(NormalSignDialog.this.getActivity());
                    }
                } else {
                    onDoubleWithoutAd();
                }
            }
        });

        //加载信息流广告
        int adImageHeight = getResources().getDimensionPixelSize(R.dimen.qb_px_206);
        // adImageWidth is converted from pixels to dp here and passed to loadFeedAd, together with
        // adContainer as the target view and the region code from BaseApplication.
        int adHeight = ScreenUtils.px2dp(getContext(), adImageWidth);
        FeedAdManager.getInstance().loadFeedAd(getActivity(), "fe_g1", "YOUR_FEED_AD_CODE_ID", 1, 2, adHeight, adContainer, "", BaseApplication.getInstance().getRegionCode());
    }

    //设置view布局大小
    public final void setViewSize(View view, int width, int height) {
        // Requires the view to already carry layout params, as views inflated inside rootView do;
        // passing the modified object back through setLayoutParams triggers a new layout pass at
        // the new size.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Has an empty body, so when BaseApplication.useRewardAd is false a tap on the doubling button
     * has no effect and the listener is not called.
     */
    public final void onDoubleWithoutAd() {
    }

    /**
     * Host-side hooks: onRewardResult carries the isRewarded flag from the ad's verification
     * callback, and onGiveUpReward fires when the give-up text is tapped.
     */
    public static interface NormalSignDialogListener {

        public void onRewardResult(boolean isRewardSuccessful);

        public void onGiveUpReward();

    }

}
