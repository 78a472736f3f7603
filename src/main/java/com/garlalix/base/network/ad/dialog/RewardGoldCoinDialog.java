/*
 * Shows a full-screen, non-cancelable reward screen that announces the coins or cash earned, spins
 * a light background for one 3-second turn, and leads into an interstitial ad. newInstance packs
 * the amounts into arguments and onCreate unpacks them. onCreateView then builds the window, binds
 * the text and starts the spin, and by source either only registers an ad result callback (source
 * 1) or also starts a load. The dialog closes on a tap anywhere, which also shows the ad, when the
 * spin ends without a tap, or when the ad callback reports success, which tells the RewardCallback
 * first.
 */
package com.garlalix.base.network.ad.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.base.R;

import unnamed.AnimatorFactory;
import unnamed.AnimatorStopListener;
import unnamed.ClickReporter;
import unnamed.InterstitialAdManager3;
import unnamed.LogUtils;
import unnamed.MathUtils;
import unnamed.RotateAnimator;
import unnamed.TrackingEvent;

public class RewardGoldCoinDialog extends BaseAdDialog {

    public View rootView;
    public ImageView lightBgView;
    public TextView goldCoinsText;
    public TextView myGoldCoinsInfo;
    /**
     * Set by the root tap so the spin-end handler skips its own ad and dismiss once a tap has
     * happened.
     */
    public boolean clicked;
    /**
     * Value of the "from" argument: 1 only registers the callback, 2 also shows the ad when the
     * spin ends, and any other value, including the default 0, loads an ad but just closes when
     * the spin ends.
     */
    public int source;
    /**
     * Cash amount; when non-zero it replaces goldCoins in the headline.
     */
    public double rmbAmount;
    public int goldCoins;
    public int totalGoldCoins;
    /**
     * Handle returned by starting the spin, kept so onDestroy can cancel it.
     */
    public AnimatorFactory animator;
    public RewardCallback listener;

    /**
     * The Bundle keys must stay in step with the reads in onCreate, since fragment arguments are
     * what carry these values across recreation.
     */
    public static RewardGoldCoinDialog newInstance(int from, double rmbAmount, int goldCoins, int totalGoldCoins, String codeId) {
        RewardGoldCoinDialog dialog = new RewardGoldCoinDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putDouble("rmb", rmbAmount);
        bundle.putInt("getGoldCoins", goldCoins);
        bundle.putInt("totalGoldCoins", totalGoldCoins);
        bundle.putString("codeId", codeId);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Only registers a result callback on the shared InterstitialAdManager3 instance and starts no
     * load. On success the listener hears onReward(true) before dismiss; a failure result changes
     * nothing, so the dialog waits for a tap or the spin end.
     */
    public final void loadRewardAd() {
        InterstitialAdManager3.getInstance().setCallback(new InterstitialAdManager3.AdResultListener() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    if (listener != null) {
                        listener.onReward(true);
                    }
                    dismiss();
                }
            }
        });
    }

    public interface RewardCallback {
        void onReward(boolean isReward);
    }

    public void setListener(RewardCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every value stays at its default of 0, so source 0 takes the
        // loadRewardVideo branch.
        if (getArguments() != null) {
            source = getArguments().getInt("from");
            rmbAmount = getArguments().getDouble("rmb");
            goldCoins = getArguments().getInt("getGoldCoins");
            totalGoldCoins = getArguments().getInt("totalGoldCoins");
            getArguments().getString("codeId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // The title feature has to be requested before the dialog's content is set, which
        // DialogFragment does after onCreateView returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        // A transparent background, no decor padding and MATCH_PARENT in both directions make the
        // layout cover the whole screen.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        rootView = inflater.inflate(R.layout.dialog_reward_gold_coin, container, false);
        // Has to follow the inflate, because setupViews looks up its views in rootView.
        setupViews();
        // Source 1 only attaches the callback; every other source also loads an ad with fixed IDs.
        if (source == 1) {
            loadRewardAd();
        } else {
            loadRewardVideo();
        }

        setCancelable(false); // 点击外部失能
        // With setCancelable(false) as well, neither back nor an outside touch closes the dialog;
        // only the tap, the spin end or ad success do.
        getDialog().setCanceledOnTouchOutside(false);
        return rootView;
    }

    /**
     * Starts a load on the shared InterstitialAdManager3 and then sets the callback; success
     * reports onReward(true) to a non-null listener and then dismisses.
     */
    public final void loadRewardVideo() {
        InterstitialAdManager3.getInstance().load(getActivity(), "102062158", "if_b");

        InterstitialAdManager3.getInstance().setCallback(new InterstitialAdManager3.AdResultListener() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    if (listener != null) {
                        listener.onReward(true);
                    }
                    dismiss();
                }
            }
        });
    }

    public final void setupViews() {
        lightBgView = rootView.findViewById(R.id.iv_light_bg);

        goldCoinsText = rootView.findViewById(R.id.tv_get_gold_coins);
        myGoldCoinsInfo = rootView.findViewById(R.id.tv_my_gold_coins_info);
        // Runs only after both TextViews are looked up, so it has views to fill.
        bindAmountText();

        RotateAnimator rotateAnimator = AnimatorFactory.animate(lightBgView);
        /**
         * 获取一个角度从0到360度旋转的动画
         */
        rotateAnimator.rotation(0, 360);
        // Linear timing gives one steady turn from 0 to 360 degrees over the 3000 ms set below.
        rotateAnimator.interpolator(new LinearInterpolator());
        // When the spin stops with no tap before it, source 2 shows the ad and every source
        // dismisses.
        rotateAnimator.onStop(new AnimatorStopListener() {
            @Override
            public void onStop() {
                if (!clicked) {
                    if (source == 2) {
                        InterstitialAdManager3.getInstance().showAd();
                    }
                    dismiss();
                }
            }
        });
        rotateAnimator.duration(3000);
        animator = rotateAnimator.start();

        // A tap anywhere sets clicked first, so a later stop callback does nothing, then
        // dismisses, reports the click and shows the ad for any source.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked = true;
                dismiss();
                ClickReporter.reportClick(TrackingEvent.rewardCoinClick);
                InterstitialAdManager3.getInstance().showAd();
            }
        });

    }

    /**
     * Takes the headline from rmbAmount when it is non-zero, e.g. 0.5 gives "+0.5元现金", and
     * otherwise from goldCoins, e.g. 200 gives "+200现金币". Each null check skips a view that was
     * not found.
     */
    public final void bindAmountText() {
        LogUtils.debug("00yy", "----" + goldCoins + " == " + totalGoldCoins);
        if (goldCoinsText != null) {
            LogUtils.debug("00yy", "=-=--=-=-=-" + goldCoins + " =-=-== " + totalGoldCoins);
            if (rmbAmount != 0) {
                goldCoinsText.setText("+" + rmbAmount + "元现金");
            } else {
                goldCoinsText.setText("+" + goldCoins + "现金币");
            }
        }
        if (myGoldCoinsInfo != null) {
            // 现金币换算成金额
            double yuanCount = MathUtils.divide(totalGoldCoins, 1000.0);
            myGoldCoinsInfo.setText("我的现金币" + totalGoldCoins + "≈" + MathUtils.round(MathUtils.multiply(yuanCount, 0.1), 2) + "元");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // animator is null only if setupViews never ran.
        if (animator != null) {
            animator.cancel();
        }
    }
}
