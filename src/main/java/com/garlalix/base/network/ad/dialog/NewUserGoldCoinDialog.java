/*
 * Shows a full-screen card that cannot be cancelled, with the reward amount and the user's coin
 * balance over a rotating light image. A tap anywhere on it, or the animator's stop listener after
 * a 3-second rotation, starts a rewarded video. fromType picks the video source: 1 uses
 * RewardVideoManager, 2 uses CacheRewardVideoUtils and any other value uses GoldCoinAd, while type
 * 3 also shows a GoldCoinAd as soon as the view is built. The tap handler, the type 3 start and
 * the stop listener share the clicked flag, so that an ad already started is not followed by a
 * second one from the animation. Each ad result dismisses the dialog and passes the ad's valid
 * flag to the Callback.
 */
package com.garlalix.base.network.ad.dialog;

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

import unnamed.RotateAnimator;
import unnamed.AnimatorStopListener;
import unnamed.AnimatorFactory;
import unnamed.MathUtils;
import unnamed.GoldCoinAd;
import unnamed.RewardVideoManager;
import unnamed.CacheRewardVideoUtils;

/**
 * Guides new users into watching video for gold coin.
 * 新用户引导获得金币弹窗
 */
public class NewUserGoldCoinDialog extends BaseAdDialog {
    /**
     * Inflated root, which is also the tap target that starts the ad.
     */
    public View rootView;
    public ImageView lightBgImage;
    public TextView getGoldCoinsText;
    public TextView myGoldCoinsInfoText;

    /**
     * May be null; each ad result checks for that before forwarding valid.
     */
    public Callback listener;
    public int totalGoldCoins;
    /**
     * Set by a tap or by the type 3 start; while it is true the rotation's stop listener does
     * nothing.
     */
    public boolean clicked;
    public int fromType;

    /**
     * Handle returned by start, kept so onDestroy can release the animation.
     */
    public AnimatorFactory rotateAnimator;
    public int getGoldCoins;
    /**
     * When non-zero, the reward line shows this cash amount instead of getGoldCoins.
     */
    public double rmbAmount;


    /**
     * Stores each parameter in the arguments Bundle under the keys onCreate reads back.
     */
    public static NewUserGoldCoinDialog newInstance(int fromType, double rmbAmount, int getGoldCoins, int totalGoldCoins, String codeId) {
        NewUserGoldCoinDialog dialog = new NewUserGoldCoinDialog();
        Bundle args = new Bundle();
        args.putInt("from", fromType);
        args.putDouble("rmb", rmbAmount);
        args.putInt("getGoldCoins", getGoldCoins);
        args.putInt("totalGoldCoins", totalGoldCoins);
        args.putString("codeId", codeId);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Called from onCreateView after rootView is inflated; it finds the views, fills the texts,
     * starts the rotation and wires the tap handler.
     */
    public final void setupViews() {

        lightBgImage = rootView.findViewById(R.id.iv_light_bg);
        getGoldCoinsText = rootView.findViewById(R.id.tv_get_gold_coins);
        myGoldCoinsInfoText = rootView.findViewById(R.id.tv_my_gold_coins_info);

        // Runs after the lookups above, since updateTexts skips any view that is still null.
        updateTexts();

        // One linear 0–360° turn over 3000 ms; its stop listener starts an ad only if the user has
        // not tapped.
        RotateAnimator anim = AnimatorFactory.animate(lightBgImage);
        anim.rotation(0F, 360F);
        anim.interpolator(new LinearInterpolator());
        anim.onStop(new AnimatorStopListener() {
            @Override
            public void onStop() {
                // Skips the ad when a tap or the type 3 start has already launched one.
                if (!clicked) {
                    if (fromType == 1) {

                        RewardVideoManager.getInstance().tryShowRewardAd(getActivity());
                        // The close callback dismisses the dialog and passes the ad's valid flag
                        // to the listener; each source below follows the same pattern.
                        RewardVideoManager.getInstance().setCloseCallback(new RewardVideoManager.RewardCloseCallback() {
                            @Override
                            public void onResult(boolean valid) {
                                dismiss();
                                if (listener != null) {
                                    listener.onResult(valid);
                                }
                            }
                        });
                    } else if (fromType == 2) {
                        CacheRewardVideoUtils.getInstance().showRewardAd(getActivity());
                        CacheRewardVideoUtils.getInstance().setCloseCallback(new CacheRewardVideoUtils.RewardClosedCallback() {
                            @Override
                            public void onClosed(boolean valid) {
                                dismiss();
                                if (listener != null) {
                                    listener.onResult(valid);
                                }
                            }
                        });
                    } else {
                        GoldCoinAd.getInstance().load();
                        GoldCoinAd.getInstance().show(new GoldCoinAd.ResultCallback() {
                            @Override
                            public void onResult(boolean valid) {
                                dismiss();
                                if (listener != null) {
                                    listener.onResult(valid);
                                }
                            }
                        });
                    }
                    // Dismisses right after requesting the ad, without waiting for its close
                    // callback.
                    dismiss();
                }
            }
        });
        anim.duration(3000L);
        rotateAnimator = anim.start();


        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set first, so a stop listener that fires after this tap does not start a second
                // ad.
                clicked = true;
                if (fromType == 1) {

                    RewardVideoManager.getInstance().tryShowRewardAd(getActivity());
                    RewardVideoManager.getInstance().setCloseCallback(new RewardVideoManager.RewardCloseCallback() {
                        @Override
                        public void onResult(boolean valid) {
                            dismiss();
                            if (listener != null) {
                                listener.onResult(valid);
                            }
                        }
                    });
                } else if (fromType == 2) {
                    CacheRewardVideoUtils.getInstance().showRewardAd(getActivity());
                    CacheRewardVideoUtils.getInstance().setCloseCallback(new CacheRewardVideoUtils.RewardClosedCallback() {
                        @Override
                        public void onClosed(boolean valid) {
                            dismiss();
                            if (listener != null) {
                                listener.onResult(valid);
                            }
                        }
                    });
                } else {
                    GoldCoinAd.getInstance().load();
                    GoldCoinAd.getInstance().show(new GoldCoinAd.ResultCallback() {
                        @Override
                        public void onResult(boolean valid) {
                            dismiss();
                            if (listener != null) {
                                listener.onResult(valid);
                            }
                        }
                    });
                }
                dismiss();
            }
        });
    }



    /**
     * Can run before the views exist; each text is set only when its view has been found.
     */
    public final void updateTexts() {
        if (getGoldCoinsText != null) {
            // With rmbAmount 0.5 this shows "+0.5元现金"; with 0 it falls back to the coin count,
            // such as "+300现金币".
            if (rmbAmount != 0) {
                String text = "+" + rmbAmount + "元现金";
                getGoldCoinsText.setText(text);
            } else {
                String text = "+" + getGoldCoins + "现金币";
                getGoldCoinsText.setText(text);
            }
        }
        if (myGoldCoinsInfoText != null ){
            // Values 1000 coins at 0.1 yuan: 12345 / 1000 = 12.345, times 0.1 = 1.2345, which is
            // passed to round with 2 places.
            double v = MathUtils.divide(totalGoldCoins, 1000.0);
            myGoldCoinsInfoText.setText("我的现金币" + totalGoldCoins + "≈" + MathUtils.round(MathUtils.multiply(v, 0.1), 2) + "元");
        }
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Absent keys read as 0, so fromType falls to the GoldCoinAd branch and rmbAmount selects
        // the coin text.
        if (getArguments() != null) {
            fromType = getArguments().getInt("from");
            rmbAmount = getArguments().getDouble("rmb");
            getGoldCoins = getArguments().getInt("getGoldCoins");
            totalGoldCoins = getArguments().getInt("totalGoldCoins");
            getArguments().getString("codeId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title, padding and background and stretches the window to full screen before
        // inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        rootView = inflater.inflate(R.layout.dialog_reward_gold_coin, container, false);
        // setupViews starts the rotation here, before the type 3 check below.
        setupViews();
        // Back presses and outside taps cannot close it; it closes through the ad paths.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Type 3 shows a GoldCoinAd immediately, without calling load here. Counting that as the
        // tap keeps the end of the rotation from starting another one.
        if (fromType == 3) {
            clicked = true;
            GoldCoinAd.getInstance().show(new GoldCoinAd.ResultCallback() {
                @Override
                public void onResult(boolean valid) {
                    dismiss();
                    if (listener != null) {
                        listener.onResult(valid);
                    }
                }
            });
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // rotateAnimator is set only once setupViews has run, hence the null check.
        if (rotateAnimator != null) {
            rotateAnimator.release();
        }
    }

    /**
     * Receives the ad's valid flag after the dialog has been dismissed.
     */
    public interface Callback {
        void onResult(boolean valid);
    }
}
