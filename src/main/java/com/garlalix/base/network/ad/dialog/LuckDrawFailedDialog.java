/*
 * Shows a full-screen, non-cancelable dialog after a failed lucky draw. It scales several views
 * from a 578-unit reference width, places a feed ad in a container and preloads a reward ad.
 * onCreateView sets up the window, inflates the layout and calls initViews, then loads one of two
 * reward ad objects chosen by BaseApplication.useRewardAd. The again button later shows whichever
 * object that same flag selects. Closing or verifying the reward ad dismisses the dialog, and
 * dismiss, destroy and detach each release the shared feed ad manager.
 */
package com.garlalix.base.network.ad.dialog;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.base.BaseApplication;
import com.garlalix.base.R;

import unnamed.FeedAdManager;
import unnamed.LogUtils;
import unnamed.RewardAd;
import unnamed.RewardAdCallback;
import unnamed.RewardAdUtils;
import unnamed.ScreenUtils;

public class LuckDrawFailedDialog extends BaseAdDialog {

    public View rootView;
    public TextView titleText;
    public Button backButton;
    public Button againButton;
    public FrameLayout expressContainer;
    public ScrollView scrollLayout;
    public RelativeLayout redBagLayout;
    public ImageView rightLinkImage;
    public ImageView leftLinkImage;

    /**
     * Set by loadRewardAd only when BaseApplication.useRewardAd is false; the again button reads
     * it only in that case, and while it is null a tap does nothing.
     */
    public RewardAdUtils rewardAd;
    /**
     * Set by loadOcAd only when BaseApplication.useRewardAd is true; the again button reads it
     * only in that case, and while it is null a tap does nothing.
     */
    public RewardAd ocRewardAd;


    public LuckDrawFailedDialog() {
    }

    /**
     * Stores the values in the argument Bundle under the keys from, rewardCodeId and bannerCodeId
     * so they survive fragment recreation.
     */
    public static LuckDrawFailedDialog newInstance(int from, String rewardCodeId, String bannerCodeId) {
        LuckDrawFailedDialog frag = new LuckDrawFailedDialog();
        Bundle args = new Bundle();
        args.putInt("from", from);
        args.putString("rewardCodeId", rewardCodeId);
        args.putString("bannerCodeId", bannerCodeId);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("from");
            getArguments().getString("rewardCodeId");
            getArguments().getString("bannerCodeId");
        }
    }

    /**
     * Needs rootView to be inflated already, so onCreateView calls it right after inflation. Sizes
     * come from dialogWidthPx, which is the screen width minus the pixel size of qb_px_142.
     */
    public final void initViews() {
        titleText = rootView.findViewById(R.id.tv_get_luck_draw);
        scrollLayout = rootView.findViewById(R.id.sv_ad_layout);
        leftLinkImage = rootView.findViewById(R.id.iv_lianjie_left);
        rightLinkImage = rootView.findViewById(R.id.iv_lianjie_right);

        backButton = rootView.findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        againButton = rootView.findViewById(R.id.btn_get_agine);
        getDialog().getWindow().getDecorView().getWidth();
        float density = ScreenUtils.getDensity(getContext());
        final int screenWidth = ScreenUtils.getScreenWidth(getContext(), density);
        Resources resources = getResources();
        int padding = resources.getDimensionPixelSize(R.dimen.qb_px_142);
        int dialogWidthPx = screenWidth - padding;

        // 各尺寸按 578 的基准宽度等比缩放
        int lianjieStep = (int) (dialogWidthPx * 70 / 578f);
        LogUtils.debug("luckfaileddialog", "screenWidth=" + screenWidth + " lianjieStep:" + lianjieStep);

        // With dialogWidthPx 1000, lianjieStep is (int)(70000 / 578f) = 121, so the left link
        // image sits 121 px from the left edge.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) leftLinkImage.getLayoutParams();
        layoutParams1.leftMargin = lianjieStep;
        leftLinkImage.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) rightLinkImage.getLayoutParams();
        // Mirrors the left image from the right side, also subtracting qb_px_26; with width 1000
        // and step 121 the margin is 879 minus that dimension.
        layoutParams2.leftMargin = dialogWidthPx - resources.getDimensionPixelSize(R.dimen.qb_px_26) - lianjieStep;
        rightLinkImage.setLayoutParams(layoutParams2);


        LogUtils.debug("luckfaileddialog", "dialogWidthPx=" + dialogWidthPx);
        redBagLayout = rootView.findViewById(R.id.ll_red_bag);
        ViewGroup.LayoutParams params = redBagLayout.getLayoutParams();
        params.width = dialogWidthPx;
        // Keeps the 578:416 ratio, so width 1000 gives (int)719.7 = 719. The int product is formed
        // before the float division, so truncation happens only at the cast.
        params.height = (int) (dialogWidthPx * 416 / 578f);
        redBagLayout.setLayoutParams(params);

        ViewGroup.LayoutParams params1 = scrollLayout.getLayoutParams();
        params1.width = dialogWidthPx;
        scrollLayout.setLayoutParams(params1);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        // Places the title 117/578 of the width down; width 1000 gives (int)202.4 = 202.
        layoutParams.topMargin = (int) (dialogWidthPx * 117 / 578f);
        titleText.setLayoutParams(layoutParams);

        againButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the same flag as onCreateView so the tap shows the object that was
                // actually loaded.
                if (BaseApplication.useRewardAd) {
                    if (ocRewardAd != null) {
                        ocRewardAd.show(getActivity());
                    }
                } else {
                    if (rewardAd != null) {
                        rewardAd.showRewardAd();
                    }
                }
            }
        });

        expressContainer = rootView.findViewById(R.id.express_container);
        ViewGroup.LayoutParams params2 = expressContainer.getLayoutParams();
        params2.width = dialogWidthPx;
        expressContainer.setLayoutParams(params2);

        // Converts the pixel width with px2dp before passing it to the feed ad load, matching
        // expressContainer, which was just given the same width.
        int pixels = ScreenUtils.px2dp(getContext(), dialogWidthPx);
        FeedAdManager.getInstance().loadFeedAd(getActivity(), "fe_ld", "102062137", 1, 2, pixels, expressContainer, "", BaseApplication.getInstance().getRegionCode());
    }

    /**
     * Takes the RewardAdUtils singleton and replaces its callback before loading. The new callback
     * dismisses on close and on reward verification, whatever isVerify holds.
     */
    public final void loadRewardAd() {
        rewardAd = RewardAdUtils.getInstance();
        rewardAd.setCallback(new RewardAdCallback() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClose() {
                dismiss();
            }

            @Override
            public void onRewardVerify(boolean isVerify, String msg) {
                dismiss();
            }

            @Override
            public void onAdShow() {

            }
        });
        rewardAd.loadRewardAd(getActivity(), "102062157", "bl_jl", 0, false, "", BaseApplication.getInstance().getRegionCode());
    }

    /**
     * Follows the same flow as loadRewardAd, but on the RewardAd singleton and with the adKey
     * passed in.
     */
    public final void loadOcAd(String adKey) {
        ocRewardAd = RewardAd.getInstance();
        ocRewardAd.setCallback(new RewardAdCallback() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClose() {
                dismiss();
            }

            @Override
            public void onRewardVerify(boolean isVerify, String msg) {
                dismiss();
            }

            @Override
            public void onAdShow() {

            }
        });
        ocRewardAd.load(getActivity(), adKey, "qt_jl", false, "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before the dialog gets its content, so it comes first. The
        // transparent background and zero decor padding let the match-parent window fill the
        // screen.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        rootView = inflater.inflate(R.layout.dialog_luck_draw_failed, container, false);
        initViews();
        if (BaseApplication.useRewardAd) {
            loadOcAd("102062157");
        } else {
            loadRewardAd();
        }

        // With both settings off, back presses and outside taps do not close the dialog; only the
        // back button and the ad callbacks call dismiss.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // releaseAds is also called from onDismiss and onDestroy, so FeedAdManager.destroy may run
        // more than once for one dialog.
        releaseAds();
    }

    @Override
    public void onDestroy() {
        releaseAds();
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        releaseAds();
        super.onDismiss(dialog);
    }


    /**
     * Acts through the FeedAdManager singleton and only while getActivity is non-null.
     */
    public final void releaseAds() {
        if (getActivity() != null) {
            //释放信息流广告素材
            FeedAdManager.getInstance().destroy();
        }
    }

}
