/*
 * Shows the same full-screen, non-cancelable coin reward screen as the ad-driven dialog, but with
 * no ad load and no result callback. newInstance packs the amounts into arguments, and onCreate
 * unpacks them. onCreateView sizes the window and calls setupViews, which binds the text and
 * starts a 3-second spin of the light background. Both the spin end, when no tap came first, and a
 * tap on the root branch on BaseApplication.isF to call onAdClosed or onAdEnded, and a tap also
 * reports a click event chosen by source.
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

import com.garlalix.base.BaseApplication;
import com.garlalix.base.R;

import unnamed.AnimatorFactory;
import unnamed.AnimatorStopListener;
import unnamed.ClickReporter;
import unnamed.LogUtils;
import unnamed.MathUtils;
import unnamed.RotateAnimator;
import unnamed.TrackingEvent;

public class RewardGoldCoinDialogFullAd extends BaseAdDialog {

    public View rootView;
    public ImageView lightBgView;
    public TextView goldCoinsText;
    public TextView myGoldCoinsInfo;
    /**
     * Set by the root tap so the spin-end handler skips its own branch.
     */
    public boolean clicked;
    /**
     * Value of the "from" argument; a tap reports one event for 1, a different one for 2, and none
     * for any other value, including the default 0.
     */
    public int source;
    public double rmbAmount;
    public int goldCoins;
    public int totalGoldCoins;
    /**
     * Kept so onDestroy can cancel the spin.
     */
    public AnimatorFactory animator;

    /**
     * Uses the same keys that onCreate reads; being fragment arguments, the values survive
     * recreation.
     */
    public static RewardGoldCoinDialogFullAd newInstance(int from, double rmbAmount, int goldCoins, int totalGoldCoins, String codeId) {
        RewardGoldCoinDialogFullAd dialog = new RewardGoldCoinDialogFullAd();
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putDouble("rmb", rmbAmount);
        bundle.putInt("getGoldCoins", goldCoins);
        bundle.putInt("totalGoldCoins", totalGoldCoins);
        bundle.putString("codeId", codeId);
        dialog.setArguments(bundle);
        return dialog;
    }


    public final void onAdEnded() {
    }

    public final void onAdClosed() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave every value at 0, which shows "+0现金币" and a total of 0.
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
        // Requested before DialogFragment sets the content, which happens after onCreateView
        // returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        // A transparent, padding-free, MATCH_PARENT window fills the screen.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        rootView = inflater.inflate(R.layout.dialog_reward_gold_coin, container, false);
        // Runs after the inflate because it looks up views in rootView.
        setupViews();

        setCancelable(false); // 点击外部失能
        // Together with setCancelable(false), this keeps back presses and outside taps from
        // closing the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        return rootView;
    }

    public final void setupViews() {
        lightBgView = rootView.findViewById(R.id.iv_light_bg);

        goldCoinsText = rootView.findViewById(R.id.tv_get_gold_coins);
        myGoldCoinsInfo = rootView.findViewById(R.id.tv_my_gold_coins_info);
        bindAmountText();

        RotateAnimator rotateAnimator = AnimatorFactory.animate(lightBgView);
        /**
         * 获取一个角度从0到360度旋转的动画
         */
        rotateAnimator.rotation(0, 360);
        // Linear interpolation over the 3000 ms below makes one even full turn.
        rotateAnimator.interpolator(new LinearInterpolator());

        // Runs when the spin stops, and takes the isF branch only if no tap came first.
        rotateAnimator.onStop(new AnimatorStopListener() {
            @Override
            public void onStop() {
                if (!clicked) {
                    if (BaseApplication.isF) {
                        onAdClosed();
                    } else {
                        onAdEnded();
                    }
                }
            }
        });
        rotateAnimator.duration(3000);
        animator = rotateAnimator.start();

        // Marks clicked before anything else, takes the same isF branch as the spin end, then
        // reports rewardCoinClickFrom1 for source 1 or rewardCoinClick for source 2.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked = true;
                if (BaseApplication.isF) {
                    onAdClosed();
                } else {
                    onAdEnded();
                }

                if (source == 1) {
                    ClickReporter.reportClick(TrackingEvent.rewardCoinClickFrom1);
                } else if (source == 2) {
                    ClickReporter.reportClick(TrackingEvent.rewardCoinClick);
                }
            }

        });

    }

    /**
     * The headline uses rmbAmount when it is non-zero, and goldCoins otherwise.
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
        // Stops a spin that is still running when the fragment is destroyed.
        if (animator != null) {
            animator.cancel();
        }
    }


    public void setListener(FullAdListener listener) {
    }

    public interface FullAdListener {
    }
}
