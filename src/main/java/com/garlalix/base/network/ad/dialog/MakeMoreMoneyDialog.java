/*
 * Shows a full-screen reward popup that announces the coins or cash just earned. It plays a coin
 * animation over a spinning light and sizes each part as a ratio of the screen width. onCreate
 * reads the values that newInstance put into the arguments. onCreateView then sets up the window,
 * builds the views through setupViews, and starts loading a reward ad according to
 * BaseApplication.useRewardAd and from, while setupViews also loads a feed ad into
 * expressContainer. The close and get-more handlers either dismiss or show the loaded ad, whose
 * callbacks report to listener and then dismiss. A close-click count is kept in SpUtils across
 * dialogs, and releaseAds runs from onDismiss, onDetach and onDestroy.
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
import android.widget.Button;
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

import java.util.HashMap;

import unnamed.AdStats;
import unnamed.AnimationBuilder;
import unnamed.AnimatorFactory;
import unnamed.AnimatorStopListener;
import unnamed.ClickReporter;
import unnamed.EventNames;
import unnamed.EventReporter;
import unnamed.FeedAdManager;
import unnamed.LogUtils;
import unnamed.MathUtils;
import unnamed.RewardAd;
import unnamed.RewardAdCallback;
import unnamed.RewardAdUtils;
import unnamed.ScreenUtils;
import unnamed.SeedUtils;
import unnamed.SpUtils;
import unnamed.TrackingEvent;

/**
 * Full-screen reward dialog. The back key and outside touches cannot close it. It closes only
 * through the close or get-more handlers or the ad callbacks. What it loads and shows depends on
 * `from`, `positionType` and `BaseApplication.useRewardAd`.
 */
public class MakeMoreMoneyDialog extends BaseAdDialog {

    /**
     * Set by the caller; onStart passes it to AdStats.track and maps it to the source label of the
     * show event.
     */
    public int positionType;
    public ImageView lightBgView;
    /**
     * Handle to the endless rotation of lightBgView, kept so releaseAds can cancel it; it is
     * nulled after cancelling so repeated release calls skip it.
     */
    public AnimatorFactory rotateAnimator;

    /**
     * The keys written here must match the ones read back in onCreate; keeping the values in the
     * arguments Bundle lets the framework restore them when it recreates the fragment.
     */
    public static MakeMoreMoneyDialog newInstance(int from, int positionType, int getGoldCoins, int totalGoldCoins, double rmb, String rewardVideoCodeId, String bannerCodeId) {
        MakeMoreMoneyDialog dialog = new MakeMoreMoneyDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("from",from);
        bundle.putInt("positionType",positionType);
        bundle.putInt("getGoldCoins",getGoldCoins);
        bundle.putInt("totalGoldCoins",totalGoldCoins);
        bundle.putDouble("rmb",rmb);
        bundle.putString("rewardVideoCodeId",rewardVideoCodeId);
        bundle.putString("bannerCodeId",bannerCodeId);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Cancels and clears any running animation first so a second call restarts cleanly, sets the
     * image folder before the composition so its image layers load from there, then plays. Does
     * nothing until setupViews has found coinAnimView.
     */
    public final void startCoinAnimation() {
        if (coinAnimView != null) {
            coinAnimView.cancelAnimation();
            coinAnimView.clearAnimation();
            coinAnimView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                }
            });
            coinAnimView.setImageAssetsFolder("goldcoinsfullanim/");
            coinAnimView.setAnimation("goldcoinsfullanim.json");
            coinAnimView.playAnimation();
        }
    }

    /**
     * Receives false when the close button dismisses the dialog, and the ad's success flag when a
     * reward result arrives.
     */
    public interface ResultListener{
        void onResult(boolean result);

    }

    public View rootView;
    public RelativeLayout redBagLayout;
    /**
     * Source of the dialog; it decides which ad loads, whether the close button shows and what
     * get-more does. The values tested in this class are 1, 2, 3, 4, 7 and 111.
     */
    public int from;
    public int getGoldCoins;
    public int totalGoldCoins;
    /**
     * When above zero, the amount line shows this cash value with the yuan unit in place of
     * getGoldCoins.
     */
    public double rmb;

    public TextView coinsText;

    public Button getMoreButton;
    public ImageView closeView;
    public LottieAnimationView coinAnimView;

    public String rewardVideoCodeId;

    /**
     * Set only by loadBannerAd, so it stays null in the useRewardAd path and for from 7.
     */
    public RewardAdUtils bannerAd;
    public RewardAd rewardVideoAd;

    public FrameLayout expressContainer;

    public ResultListener listener;

    /**
     * Without arguments, which happens only if the dialog was built without newInstance, every
     * field keeps its default of zero or null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            from = getArguments().getInt("from");
            positionType = getArguments().getInt("positionType");
            getGoldCoins = getArguments().getInt("getGoldCoins");
            totalGoldCoins = getArguments().getInt("totalGoldCoins");
            rmb = getArguments().getDouble("rmb");
            rewardVideoCodeId = getArguments().getString("rewardVideoCodeId");
            getArguments().getString("bannerCodeId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A no-title window must be requested before the content view exists, so this comes before
        // inflating and before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();

        // A transparent background, no decor padding and MATCH_PARENT size together let the layout
        // cover the whole screen instead of the default centred dialog frame.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attrs.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attrs);
        rootView = inflater.inflate(R.layout.dialog_make_more_money, container, false);

        setupViews();

        // With useRewardAd, only `from` 1–4 load a reward video, so `rewardVideoAd` stays null for
        // every other value. Otherwise every source except 7 loads through loadBannerAd.
        if(BaseApplication.useRewardAd) {
            if(from == 1) {
                loadRewardVideo("YOUR_REWARD_AD_CODE_ID", "8.8红包弹窗");
            } else if(from == 3) {
                loadRewardVideo("YOUR_REWARD_AD_CODE_ID", "");
            } else if(from == 4) {
                loadRewardVideo("YOUR_REWARD_AD_CODE_ID", "");
            }
            else if(from == 2) {
                loadRewardVideo("YOUR_REWARD_AD_CODE_ID", "");
            }
        } else {
            if(from != 7 ) {
                loadBannerAd();
            }
        }

        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        return rootView;
    }

    public final void setupViews() {
        lightBgView = rootView.findViewById(R.id.iv_light_bg);
        ImageView ivAnimGoldCoin = rootView.findViewById(R.id.iv_anim_gold_coin);
        coinsText = rootView.findViewById(R.id.tv_get_gold_coins);
        coinAnimView = rootView.findViewById(R.id.lottieAnimationView);
        FrameLayout bannerLayout = rootView.findViewById(R.id.bannerContainer);

        startCoinAnimation();


        // Spins the light at constant speed; a repeat count of -1 repeats without end, so only the
        // cancel in releaseAds stops it.
        AnimationBuilder rotateBuilder = AnimatorFactory.animate(lightBgView);
        rotateBuilder.rotation(0f, 360f);
        rotateBuilder.interpolator(new LinearInterpolator());
        rotateBuilder.repeatCount(-1);
        rotateBuilder.onStop(new AnimatorStopListener() {
            @Override
            public void onStop() {

            }
        });
        rotateAnimator = rotateBuilder.start();

        int width = getDialog().getWindow().getDecorView().getWidth();
        ScreenUtils.dp2px(getContext(), ScreenUtils.getScreenWidthDp(getContext()));
        float widthDp = ScreenUtils.getScreenWidthDp(getContext());
        float heightDp = (float) (widthDp * 0.78);

        ViewGroup.LayoutParams layoutParams = lightBgView.getLayoutParams();
        // The light image is a square scaled from a 720-wide design: screen width in px / 720 *
        // 380, so a 1080 px screen gives 570 px.
        layoutParams.height = layoutParams.width = (int) (ScreenUtils.dp2px(getContext(),
                ScreenUtils.getScreenWidthDp(getContext())) / 720.0F * 380.0F);
        lightBgView.setLayoutParams(layoutParams);

        redBagLayout = rootView.findViewById(R.id.ll_red_bag);

        layoutParams = redBagLayout.getLayoutParams();
        layoutParams.width = ScreenUtils.dp2px(getContext(), widthDp);
        // The red packet keeps the 592:537 ratio of its artwork in integer math: 1080 px wide
        // gives 1080*537/592 = 979 px high.
        layoutParams.height = ScreenUtils.dp2px(getContext(),
                widthDp) * 537 / 592;
        redBagLayout.setLayoutParams(layoutParams);

        closeView = rootView.findViewById(R.id.iv_close);

        // The close button appears only for these sources; every other from hides it, leaving
        // get-more and the ad callbacks as the ways out.
        if(from == 1 || from == 111 || from == 2 || from == 4 || from == 3) {
            closeView.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) closeView.getLayoutParams();
            // Offset of 244 on the 537-high artwork: with a 979 px packet, 979*244/537 = 444 px.
            // Multiplying before dividing keeps the truncation to the end of each step.
            params.topMargin = ScreenUtils.dp2px(getContext(),
                    widthDp) * 537 / 592
                    * 244 / 537;
            closeView.setLayoutParams(params);

            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The counter lives in SpUtils, so it carries across dialog instances, and
                    // get-more resets it. Over three shows the clicks go 0 to 1 (dismiss), then 1
                    // to 2 (dismiss). The third click finds 2, resets the counter to 0 and does
                    // not dismiss here.
                    int clickClose = SpUtils.getInt("mkmDialogClickClose");
                    // On the third close click the reward ad is shown instead of dismissing
                    if(clickClose == 2) {
                        releaseBannerAd();
                        SpUtils.putInt("mkmDialogClickClose", 0);
                    } else {
                        if(listener != null) {
                            listener.onResult(false);
                        }
                        clickClose += 1;
                        SpUtils.putInt("mkmDialogClickClose", clickClose);
                        MakeMoreMoneyDialog.this.dismiss();
                    }
                }
            });
        } else {
            closeView.setVisibility(View.GONE);
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coinsText.getLayoutParams();
        // The amount text sits at 331 of 537 on the artwork, e.g. 979*331/537 = 603 px.
        params.topMargin = ScreenUtils.dp2px(getContext(),
                widthDp) * 537 / 592
                * 331 / 537;
        coinsText.setLayoutParams(params);

        // Cash hint for the total: coins / 1000, then times 0.1 and rounded to two places, so
        // 12345 coins give 12.345, then 1.2345, shown as 1.23.
        double rmbTotal = MathUtils.divide(totalGoldCoins, 1000.0);

        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("恭喜获得");
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.white));

        // Cash takes priority over coins. If rmb is above zero it is shown with the yuan unit;
        // otherwise a nonzero getGoldCoins is shown with the coin unit. Zero coins leave both
        // parts empty, so only the greeting and the total remain.
        spanUtils.append(rmb <= 0 ? (getGoldCoins == 0? "" : String.valueOf(getGoldCoins)) : String.valueOf(rmb));
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_FFBB27));
        spanUtils.append(rmb <= 0 ? (getGoldCoins == 0? "" : "现金币") : "元");

        spanUtils.append("\n我的现金币：" + totalGoldCoins + "≈");
        spanUtils.setFontSize(getResources()
                .getDimensionPixelSize(R.dimen.qb_px_24), false);
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_F898DF));
        spanUtils.append(MathUtils.round(MathUtils.multiply(rmbTotal, 0.1), 2) + "元");
        spanUtils.setFontSize(getResources()
                .getDimensionPixelSize(R.dimen.qb_px_24), false);
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_FFBB27));
        SpannableStringBuilder spanned = spanUtils.create();

        getMoreButton = rootView.findViewById(R.id.btn_get_more);
        // For from 111, once SeedUtils.status is 2, a fixed message replaces the spanned text and
        // the button label changes.
        if(from == 111 && SeedUtils.status == 2) {
            coinsText.setText("签署协议完成");
            getMoreButton.setText("看视频");
        } else {
            coinsText.setText(spanned);
        }

        getMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any get-more click restarts the close counter.
                SpUtils.putInt("mkmDialogClickClose", 0);
                // For from 7 the button only dismisses. Otherwise it shows the loaded ad and
                // leaves the dialog open until the ad's close or reward callback dismisses it.
                // Click reports are sent only for from 1, 3 and 4.
                if(from == 7) {
                    MakeMoreMoneyDialog.this.dismiss();
                } else {
                    if(BaseApplication.useRewardAd) {
                        if(rewardVideoAd != null) {
                            rewardVideoAd.show(getActivity());
                        }
                    } else {
                        releaseBannerAd();
                    }
                    if(from == 1) {
                        ClickReporter.reportClick(TrackingEvent.getMoreClickFrom1);
                    } else if(from == 3) {
                        ClickReporter.reportClick(TrackingEvent.getMoreClickFrom3);
                    } else if(from == 4) {
                        ClickReporter.reportClick(TrackingEvent.getMoreClickFrom4);
                    }
                }
            }
        });

        expressContainer = rootView.findViewById(R.id.express_container);
        // The feed-ad container takes the red packet's width and 592:537 height; its width in px
        // is also the width passed to loadFeedAd.
        layoutParams = expressContainer.getLayoutParams();
        layoutParams.width = ScreenUtils.dp2px(getContext(),
                widthDp);
        layoutParams.height = ScreenUtils.dp2px(getContext(),
                widthDp) * 537 / 592;
        expressContainer.setLayoutParams(layoutParams);
        LogUtils.debug("00yyyc", "widht:" + width + " widthDp=" + widthDp + " heightDp = " + heightDp);

        // Source 1 loads under its own placement tag; every other source shares the second tag,
        // and all other arguments match.
        if(from == 1) {
            FeedAdManager.getInstance().loadFeedAd(getActivity(),
                    "fe_h2","YOUR_FEED_AD_CODE_ID", 1,
                    2, layoutParams.width, expressContainer, "",
                    BaseApplication.getInstance().getRegionCode());
        } else {
            FeedAdManager.getInstance().loadFeedAd(getActivity(),
                    "fe_o_h2","YOUR_FEED_AD_CODE_ID", 1,
                    2, layoutParams.width, expressContainer, "",
                    BaseApplication.getInstance().getRegionCode());
        }
    }

    /**
     * Loads through RewardAdUtils using the rewardVideoCodeId from the arguments; the ad is shown
     * later by releaseBannerAd. onAdClose only dismisses, while onRewardResult reports success to
     * listener before dismissing.
     */
    public final void loadBannerAd() {

        bannerAd = RewardAdUtils.getInstance();
        bannerAd.setCallback(new RewardAdCallback() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {
                MakeMoreMoneyDialog.this.dismiss();
            }

            @Override
            public void onRewardResult(boolean success, String msg) {
                if(listener != null) {
                    listener.onResult(success);
                }
                MakeMoreMoneyDialog.this.dismiss();
            }
        });
        bannerAd.loadRewardAd(getActivity(), rewardVideoCodeId, "mm_jl", 0, false, "", BaseApplication.getInstance().getRegionCode());
    }

    /**
     * Same callback pattern as loadBannerAd, but through RewardAd with the given codeId and
     * remark. Get-more shows it only if this ran, which needs useRewardAd and from 1 to 4.
     */
    public final void loadRewardVideo(String codeId, String remark) {
        rewardVideoAd = RewardAd.getInstance();
        rewardVideoAd.setCallback(new RewardAdCallback() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {
                MakeMoreMoneyDialog.this.dismiss();
            }

            @Override
            public void onRewardResult(boolean success, String msg) {
                if(listener != null) {
                    listener.onResult(success);
                }
                MakeMoreMoneyDialog.this.dismiss();
            }
        });
        rewardVideoAd.load(getActivity(), codeId, "qt_jl", false, remark);
    }

    /**
     * Calls nothing when loadBannerAd never ran, which is the case in the useRewardAd path.
     */
    public final void releaseBannerAd() {
        if(bannerAd != null) {
            bannerAd.showRewardAd();
        }
    }

    /**
     * Reached from onDismiss, onDetach and onDestroy, so it must tolerate repeats. The null check
     * and reset keep the animator from being cancelled twice, and the feed-ad destroy runs only
     * while an activity is attached.
     */
    public final void releaseAds() {
        if(rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        if(getActivity() != null) {
            FeedAdManager.getInstance().destroy();
        }
    }



    /**
     * The listener is a plain field, not part of the arguments, so it is not restored if the
     * fragment is recreated; both callers check it for null.
     */
    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        releaseAds();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        releaseAds();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        releaseAds();
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Counts each start, so the stat fires again whenever the dialog restarts, not only on the
        // first show.
        AdStats.track(positionType);

        HashMap<String, String> params = new HashMap<>();
        // positionType picks a source label for the show event; an unmatched value sends the event
        // with an empty map.
        if(positionType == TrackingEvent.positionBlindBox) {
            params.put("from","抽盲盒");
        } else if(positionType == TrackingEvent.positionSignAgreement) {
            params.put("from","签署协议");
        } else if(positionType == TrackingEvent.positionHomeBubble) {
            params.put("from","首页气泡");
        } else if(positionType == 0) {
            params.put("from","大转盘");
        }
        EventReporter.create().reportEventWithParams(EventNames.dialogMakeMoreMoneyShow, params);
    }
}
