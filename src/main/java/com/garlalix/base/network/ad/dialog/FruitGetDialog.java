/*
 * Shows a full-screen, non-cancelable dialog announcing a fruit gain, with a reward ad and a feed
 * ad attached. It runs in one of two modes chosen by the isRecive argument. newInstance packs the
 * arguments into a Bundle, and onCreate copies them into fields. onCreateView then sets up the
 * window, inflates the layout and calls initView, which reads those fields, so onCreate must run
 * first. In the fresh (not yet received) mode it also loads a reward ad, which the get-fruit tap
 * later shows. releaseAd is called from onDismiss, onDetach and onDestroy, and it destroys the
 * feed ad only while an activity is still attached.
 */
package com.garlalix.base.network.ad.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.base.BaseApplication;
import com.garlalix.base.R;
import com.garlalix.base.eventbus.FruitAddEvent;

import unnamed.ClickUtils;
import unnamed.EventBusHelper2;
import unnamed.EventNames;
import unnamed.EventReporter;
import unnamed.FeedAdManager;
import unnamed.ImageLoader;
import unnamed.InterstitialAdManager2;
import unnamed.LogUtils;
import unnamed.RewardAdSdk;
import unnamed.ScreenUtils;

public class FruitGetDialog extends BaseAdDialog {
    public View rootView;
    public TextView fruitCountText;
    public TextView exchangeTipText;
    public ImageView fruitImage;
    public LinearLayout fruitLayout;
    public ImageView leftChainImage;
    public ImageView rightChainImage;
    public ScrollView adScrollView;
    public Button backButton;
    public RelativeLayout getFruitLayout;
    public Button receiveNowButton;
    public RelativeLayout redBagLayout;
    public FrameLayout expressContainer;

    /**
     * Stored by setListener; the interface declares no methods, so nothing is called back through
     * it here.
     */
    public FruitGetDialogListener listener;
    /**
     * Set only by loadRewardAd, which runs only when isReceived is false; in received mode it
     * stays null and the get-fruit tap skips showAd.
     */
    public RewardAdSdk rewardAd;

    public interface FruitGetDialogListener {

    }

    /**
     * These fields are filled from the arguments in onCreate; without arguments they keep 0, false
     * or null, and initView then shows "+0".
     */
    public int gotFruitTotal;
    public int fruitId;
    public String showContent;
    public String fruitUrl;
    public boolean isReceived;

    /**
     * The Bundle keys, including the spellings "gettedFruitTotal" and "isRecive", must match the
     * keys read in onCreate exactly, or those fields silently fall back to their defaults.
     */
    public static FruitGetDialog newInstance(int from, boolean isRecive, int fruitId, String fruitUrl, int gotFruitTotal,
                                             String dialogShowContent, int rewardAdPlatfrom, String rewardCodeId, String chouJiangCardId) {
        FruitGetDialog fragment = new FruitGetDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putInt("fruitId", fruitId);
        bundle.putInt("gettedFruitTotal", gotFruitTotal);
        bundle.putInt("rewardAdPlatfrom", rewardAdPlatfrom);
        bundle.putBoolean("isRecive", isRecive);
        bundle.putString("fruitUrl", fruitUrl);
        bundle.putString("dialogShowContent", dialogShowContent);
        bundle.putString("rewardCodeId", rewardCodeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requires rootView to be inflated and the argument fields to be loaded, which onCreateView
     * and onCreate guarantee in that order.
     */
    public final void initView() {
        LogUtils.debug("ffff", "fruitgetdialog initView000.." + getTag());
        fruitCountText = rootView.findViewById(R.id.tv_get_fruit_count);
        // For example, gotFruitTotal 3 shows "+3".
        fruitCountText.setText("+" + gotFruitTotal);
        exchangeTipText = rootView.findViewById(R.id.tv_fruit_exchange_tip);

        FrameLayout bannerContainer = rootView.findViewById(R.id.bannerContainer);

        fruitLayout = rootView.findViewById(R.id.ll_fruit);
        fruitImage = rootView.findViewById(R.id.iv_fruit);

        // Fresh mode shows the rolling gif at 500 ms, then swaps in the real fruit image and tip
        // text at 2000 ms. Each runnable returns early if the dialog has been removed by then.
        if (!isReceived) {
            // The no-argument Handler binds to the calling thread's looper; this runs on the main
            // thread from onCreateView, so both delayed runnables can touch views.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The dialog may be dismissed within the 500 ms or 2000 ms delay, and this
                    // check stops image loading into a fragment that is no longer attached.
                    if (!isAdded()) {
                        return;
                    }
                    LogUtils.debug("fafa", "00 " + isCancelable() + isDetached() + isRemoving() + getActivity());
                    ImageLoader.loadGif(getActivity(), R.drawable.fruit_scrollling, fruitImage);
                }
            }, 500);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) {
                        return;
                    }
                    LogUtils.debug("fafa", "11 " + isCancelable() + isDetached() + isRemoving() + getActivity());
                    ImageLoader.loadImage(getActivity(), fruitUrl, fruitImage);
                    if (exchangeTipText != null) {
                        exchangeTipText.setText(showContent);
                    }
                }
            }, 2000);
        } else {
            // Received mode skips the animation and shows the final image and tip text at once.
            ImageLoader.loadImage(getActivity(), fruitUrl, fruitImage);
            exchangeTipText.setText(showContent);
        }
        adScrollView = (ScrollView)rootView.findViewById(R.id.sv_ad_layout);
        leftChainImage = (ImageView)rootView.findViewById(R.id.iv_lianjie_left);
        rightChainImage = (ImageView)rootView.findViewById(R.id.iv_lianjie_right);
        backButton = (Button)rootView.findViewById(R.id.btn_back);
        // Tapping back dismisses the dialog first and then asks the interstitial manager to show
        // an ad, passing false.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FruitGetDialog.this.dismiss();
                InterstitialAdManager2.getInstance().showAd(false);
            }
        });
        getFruitLayout = rootView.findViewById(R.id.rl_get_fruit);
        receiveNowButton = (Button)rootView.findViewById(R.id.btn_recive_now);
        getDialog().getWindow().getDecorView().getWidth();
        // The screen width in pixels is converted to dp, and every size below is scaled from it.
        float screenH = ScreenUtils.getScreenWidth(getContext());
        int screenWidth = ScreenUtils.px2dp(getContext(), screenH);
        // sizes below are scaled from a layout designed 578 units wide
        int lianjieLeftMarginLeft = (int) (70f * screenWidth / 578f);
        LogUtils.debug("luckfaileddialog", "screenWidth=" + screenWidth + " lianjieStep:" + lianjieLeftMarginLeft);

        RelativeLayout.LayoutParams layoutParams;
        layoutParams = (RelativeLayout.LayoutParams)leftChainImage.getLayoutParams();
        layoutParams.leftMargin = lianjieLeftMarginLeft;
        leftChainImage.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams)rightChainImage.getLayoutParams();
        // Mirrors the left chain: on a 360 dp screen the right chain starts at 360 minus the
        // qb_px_26 dimension minus 43.
        layoutParams.leftMargin = screenWidth - getResources().getDimensionPixelSize(R.dimen.qb_px_26) - lianjieLeftMarginLeft;
        rightChainImage.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams)fruitLayout.getLayoutParams();
        // On a 360 dp screen: 108 * 360 / 578 = 67.
        layoutParams3.topMargin = (int) (108f * screenWidth / 578f);
        fruitLayout.setLayoutParams(layoutParams3);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams)backButton.getLayoutParams();
        // One shared value, 11 on a 360 dp screen, is used for the back button, the get-fruit area
        // and the receive-now button; only one of the latter two is visible at a time.
        int topMarginValue = (int) (18f * screenWidth / 578f);
        layoutParams1.topMargin = topMarginValue;
        backButton.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)getFruitLayout.getLayoutParams();
        layoutParams2.topMargin = topMarginValue;
        getFruitLayout.setLayoutParams(layoutParams2);

        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams)receiveNowButton.getLayoutParams();
        layoutParams4.topMargin = topMarginValue;
        receiveNowButton.setLayoutParams(layoutParams4);

        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams)exchangeTipText.getLayoutParams();
        layoutParams5.bottomMargin = (int) (48f * screenWidth / 578f);
        exchangeTipText.setLayoutParams(layoutParams5);

        ViewGroup.LayoutParams adScrollViewLayoutParams = adScrollView.getLayoutParams();
        adScrollViewLayoutParams.width = screenWidth;
        adScrollView.setLayoutParams(adScrollViewLayoutParams);
        redBagLayout = (RelativeLayout)rootView.findViewById(R.id.ll_red_bag);
        ViewGroup.LayoutParams redBagLayoutParams = redBagLayout.getLayoutParams();
        redBagLayoutParams.width = screenWidth;
        // Keeps the red-bag area at a 578:416 ratio, e.g. 360 by 259.
        redBagLayoutParams.height = (int) (416f * screenWidth / 578f);
        redBagLayout.setLayoutParams(redBagLayoutParams);

        // Received mode shows only the receive-now button; fresh mode shows the back button and
        // the get-fruit area.
        if (isReceived) {
            receiveNowButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
            getFruitLayout.setVisibility(View.GONE);
        } else {
            receiveNowButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            getFruitLayout.setVisibility(View.VISIBLE);
        }
        receiveNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FruitGetDialog.this.dismiss();
            }
        });

        // The fast-click guard drops repeated taps. A tap then posts FruitAddEvent with the fruit
        // id and true, reports the click event, and shows the reward ad only if loadRewardAd ran.
        getFruitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                EventBusHelper2.getInstance().post(new FruitAddEvent(fruitId, true));
                EventReporter.create().reportEvent(EventNames.fruitGuideFruitGetClick);
                if (rewardAd != null) {
                    rewardAd.showAd(getActivity());
                }
            }
        });

        expressContainer = rootView.findViewById(R.id.express_container);
        ViewGroup.LayoutParams layoutParams6 = expressContainer.getLayoutParams();
        // WRAP_CONTENT is a negative constant, so the width passed to loadFeedAd below is that
        // constant, not a pixel size.
        layoutParams6.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams6.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        expressContainer.setLayoutParams(layoutParams6);
        // The feed ad is rendered into expressContainer for the application's region code;
        // releaseAd destroys it through the same manager.
        FeedAdManager.getInstance().loadFeedAd(getActivity(), "fe_s", "YOUR_FEED_AD_CODE_ID", 1, 2, layoutParams6.width, expressContainer, "", BaseApplication.getInstance().getRegionCode());
    }

    /**
     * Uses the RewardAdSdk singleton; the listener's callbacks are empty, so loading and closing
     * cause no change in this dialog.
     */
    public final void loadRewardAd() {
        rewardAd = RewardAdSdk.getInstance();
        rewardAd.setListener(new RewardAdSdk.AdSdkListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {

            }
        });
        RewardAdSdk.getInstance().loadAd(getActivity(), "YOUR_REWARD_AD_CODE_ID", "if_s");
    }

    /**
     * Called up to three times during teardown; after the activity is detached it returns without
     * calling destroy.
     */
    public final void releaseAd() {
        if (getActivity() == null) {
            return;
        }
        FeedAdManager.getInstance().destroy();
    }

    public void setListener(FruitGetDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("from");
            fruitId = getArguments().getInt("fruitId");
            gotFruitTotal = getArguments().getInt("gettedFruitTotal");
            getArguments().getInt("rewardAdPlatfrom");
            isReceived = getArguments().getBoolean("isRecive");
            fruitUrl = getArguments().getString("fruitUrl");
            showContent = getArguments().getString("dialogShowContent");
            getArguments().getString("rewardCodeId");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window feature has to be requested before the content view is set, so it comes
        // first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        rootView = inflater.inflate(R.layout.dialog_fruit_get, container, false);
        initView();
        if (!isReceived) {
            loadRewardAd();//刚获得时申请广告数据
        }
        // Back presses and outside touches do not close this dialog; only the back or receive-now
        // buttons dismiss it.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        releaseAd();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        releaseAd();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Releases the feed ad before the base dismissal logic runs, while the activity is most
        // likely still attached.
        releaseAd();
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
