/*
 * Shows a lighter full-screen coin popup. It announces the coins just gained and the running total
 * with a cash hint, plays the same coin animation and loads a feed ad, but holds no reward ad and
 * no result listener. onCreate reads the arguments written by newInstance, and onCreateView makes
 * the window full-screen and non-cancelable before calling setupViews, which sizes every part from
 * the screen width minus 60 dp. Both the close and get-more buttons simply dismiss. releaseAds
 * destroys the feed ad from the teardown callbacks, and onStart records a stat for positionType.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.garlalix.base.BaseApplication;
import com.garlalix.base.R;
import com.garlalix.base.utils.SpanUtils;

import unnamed.AdStats;
import unnamed.FeedAdManager;
import unnamed.LogUtils;
import unnamed.MathUtils;
import unnamed.ScreenUtils;

/**
 * Non-cancelable variant with a single kind of exit: every button dismisses, and no ad callback
 * decides when it closes.
 */
public class MakeMoreMoneyDialogStyle1 extends BaseAdDialog {

    public int positionType;


    /**
     * Takes no cash amount or reward code; the keys must match the ones read in onCreate.
     */
    public static MakeMoreMoneyDialogStyle1 newInstance(int from, int positionType, int getGoldCoins, int totalGoldCoins,  String bannerCodeId) {
        MakeMoreMoneyDialogStyle1 dialog = new MakeMoreMoneyDialogStyle1();
        Bundle bundle = new Bundle();
        bundle.putInt("from",from);
        bundle.putInt("positionType",positionType);
        bundle.putInt("getGoldCoins",getGoldCoins);
        bundle.putInt("totalGoldCoins",totalGoldCoins);
        bundle.putString("bannerCodeId",bannerCodeId);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Same restart sequence as in MakeMoreMoneyDialog: stop and clear, set the image folder before
     * the composition, then play. It needs coinAnimView from setupViews.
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

    public View rootView;
    public RelativeLayout redBagLayout;
    public int from;
    public int getGoldCoins;
    public int totalGoldCoins;

    public TextView coinsText;

    public Button getMoreButton;
    public ImageView closeView;
    public LottieAnimationView coinAnimView;

    public FrameLayout expressContainer;

    /**
     * Separate line holding the coin total and cash hint, so coinsText here carries only the
     * gained amount.
     */
    public TextView totalText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            from = getArguments().getInt("from");
            positionType = getArguments().getInt("positionType");
            getGoldCoins = getArguments().getInt("getGoldCoins");
            totalGoldCoins = getArguments().getInt("totalGoldCoins");
            getArguments().getString("bannerCodeId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // No-title must be requested before the content view exists. Together with the transparent
        // background, zero padding and MATCH_PARENT size below, it lets the layout fill the
        // screen.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();

        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attrs.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attrs);
        rootView = inflater.inflate(R.layout.dialog_make_more_money_style1, container, false);
        setupViews();

        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        return rootView;
    }

    public final void setupViews() {
        coinsText = rootView.findViewById(R.id.tv_get_gold_coins);
        totalText = rootView.findViewById(R.id.tv_total_gold_coins);
        coinAnimView = rootView.findViewById(R.id.lottieAnimationView);

        startCoinAnimation();

        int width = getDialog().getWindow().getDecorView().getWidth();
        // The packet is 60 dp narrower than the screen, so a 360 dp screen gives 300 dp.
        float widthDp = ScreenUtils.getScreenWidthDp(getContext()) - 60.0F;
        float heightDp = (float) (widthDp * 0.78);

        redBagLayout = rootView.findViewById(R.id.ll_red_bag);

        ViewGroup.LayoutParams layoutParams = redBagLayout.getLayoutParams();
        layoutParams.width = ScreenUtils.dp2px(getContext(), widthDp);
        // Height keeps a 512:483 ratio in integer math: if dp2px gives 900 px, 900*483/512 = 849
        // px.
        layoutParams.height = ScreenUtils.dp2px(getContext(),
                widthDp) * 483 / 512;
        redBagLayout.setLayoutParams(layoutParams);

        closeView = rootView.findViewById(R.id.iv_close);
        closeView.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) closeView.getLayoutParams();
        // Close offset of 188 on the 483-high artwork: 849*188/483 = 330 px.
        params.topMargin = ScreenUtils.dp2px(getContext(),
                widthDp) * 483 / 512
                * 188 / 483;
        closeView.setLayoutParams(params);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MakeMoreMoneyDialogStyle1.this.dismiss();
            }
        });

        params = (RelativeLayout.LayoutParams) coinsText.getLayoutParams();
        // Gained-coins text sits at 240 of 483: 849*240/483 = 421 px.
        params.topMargin = ScreenUtils.dp2px(getContext(),
                widthDp) * 483 / 512
                * 240 / 483;
        coinsText.setLayoutParams(params);

        SpanUtils spanUtils = new SpanUtils();

        // The gained coins print with a plus sign in a larger size than the unit that follows;
        // zero still shows as +0.
        spanUtils.append("+" +
                (getGoldCoins));
        spanUtils.setFontSize(getResources()
                .getDimensionPixelSize(R.dimen.qb_px_58), false);

        spanUtils.append(" 现金币");
        spanUtils.setFontSize(getResources()
                .getDimensionPixelSize(R.dimen.qb_px_36), false);

        SpannableStringBuilder spanned = spanUtils.create();
        coinsText.setText(spanned);

        params = (RelativeLayout.LayoutParams) totalText.getLayoutParams();
        // The total line sits at 310 of 483: 849*310/483 = 544 px.
        params.topMargin = ScreenUtils.dp2px(getContext(),
                widthDp) * 483 / 512
                * 310 / 483;
        totalText.setLayoutParams(params);

        // Same cash hint as the other dialog: 12345 coins give 12.345, then 1.2345 before rounding
        // to two places.
        double rmbTotal = MathUtils.divide(totalGoldCoins, 1000.0);
        totalText.setText("我的现金币：" + totalGoldCoins + "≈" + MathUtils.round(MathUtils.multiply(rmbTotal, 0.1), 2) + "元");

        getMoreButton = rootView.findViewById(R.id.btn_get_more);
        // No ad is shown here; get-more ends the dialog just as close does.
        getMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MakeMoreMoneyDialogStyle1.this.dismiss();
            }
        });

        expressContainer = rootView.findViewById(R.id.express_container);
        // Only the width is overridden, so the container keeps the height set by its layout.
        layoutParams = expressContainer.getLayoutParams();
        layoutParams.width = ScreenUtils.dp2px(getContext(),
                widthDp);
        expressContainer.setLayoutParams(layoutParams);
        LogUtils.debug("00yyyc", "widht:" + width + " widthDp=" + widthDp + " heightDp = " + heightDp);

        // Source 1 uses its own placement tag; all other sources share one, and the remaining
        // arguments match.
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
     * Reached from onDismiss, onDetach and onDestroy, so the destroy call can repeat; it runs only
     * while an activity is attached.
     */
    public final void releaseAds() {
        if(getActivity() != null) {
            FeedAdManager.getInstance().destroy();
        }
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
        // Counts each start for positionType; unlike MakeMoreMoneyDialog, no show event is
        // reported.
        super.onStart();
        AdStats.track(positionType);
    }
}
