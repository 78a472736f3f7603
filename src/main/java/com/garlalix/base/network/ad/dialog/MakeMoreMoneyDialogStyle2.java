/*
 * Builds a full-screen dialog that cannot be cancelled, and fromType chooses its content: 7 shows
 * a random red bag with a withdrawal progress bar, 10 shows task steps with a guide overlay, 11
 * shows a cash amount and 12 shows a coin amount. newInstance stores the arguments and onCreate
 * reads them back. onCreateView inflates the layout, calls setupViews to size and fill it, and
 * then at once requests a rewarded ad from the shared RewardAd instance. The close and main
 * buttons branch on the same fromType values to report clicks and call the DialogListener.
 * cancelAd destroys the feed ad loaded into the express container, and onDismiss, onDetach and
 * onDestroy each call it.
 */
package com.garlalix.base.network.ad.dialog;

import android.content.DialogInterface;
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

import com.airbnb.lottie.LottieAnimationView;
import com.garlalix.base.BaseApplication;
import com.garlalix.base.R;
import com.garlalix.base.view.MyPercentProgress;

import unnamed.ClickReporter;
import unnamed.ClickUtils;
import unnamed.EventReporter;
import unnamed.AdStats;
import unnamed.RewardAd;
import unnamed.RewardAdCallback;
import unnamed.ScreenUtils;
import unnamed.SpUtils;
import unnamed.FeedAdManager;
import unnamed.TrackingEvent;
import unnamed.ToastUtil;

public class MakeMoreMoneyDialogStyle2 extends BaseAdDialog {
    // 弹窗来源，决定显示哪一种内容
    public int fromType;
    /**
     * Inflated root of the layout; setupViews finds every child view through it, so it must be set
     * before that call.
     */
    public View dialogView;
    public ImageView closeImage;
    public Button getMoreButton;
    /**
     * Ad statistics slot passed to AdStats.track in onStart; 0, which onCreate also reads when the
     * key is absent, skips tracking.
     */
    public int positionType;
    /**
     * Coin amount, shown as "+N" for type 7 and as a bare number for type 12.
     */
    public int getGoldCoins;
    /**
     * Used only by type 11 and built by string concatenation, so 3 displays as ¥3.0元; it is set
     * through setCashAmount, not read from arguments.
     */
    public double cashAmount;

    public TextView titleText;
    public TextView bottomTipsText;
    public RelativeLayout randomRedBagLayout;
    public RelativeLayout taskRewardLayout;// 做任务领红包
    public RelativeLayout cashSuccessLayout;// 提现成功
    public RelativeLayout niuYearLayout;


    public TextView progressTimeText;

    public MyPercentProgress progressBar;
    public Button randomRedBagButton; //随机红包领取奖励按钮
    public TextView randomRedBagCoinsText;
    public TextView getGoldCoinsText;
    public TextView cashText;
    /**
     * Shared RewardAd instance; onCreateView installs this dialog's callback on it before showing
     * the ad.
     */
    public RewardAd adLoader;
    public FrameLayout expressContainer;
    public RelativeLayout contentLayout;
    public RelativeLayout redBagLayout;
    public ScrollView adScrollView;
    /**
     * Receiver for button and ad-close events; it may be null, and each call site checks for that.
     */
    public DialogListener listener;

    /**
     * Read against a progress max of 10000, so it is on a 0–10000 scale rather than 0–100.
     */
    public int progressPercent = 0;
    /**
     * Printed as a double after "提现进度+", so 1.5 shows as 1.5% and 2 shows as 2.0%.
     */
    public double addedProgressNum = 0;

    /**
     * Stores each parameter in the arguments Bundle under the keys onCreate reads, so the values
     * survive the fragment being recreated.
     */
    public static MakeMoreMoneyDialogStyle2 newInstance(
            int fromType, int positionType, int getGoldCoins, int totalGoldCoins, String bannerCodeId, boolean isCashOut, int progressPercent, double addedProgressNum) {
        MakeMoreMoneyDialogStyle2 dialog = new MakeMoreMoneyDialogStyle2();
        Bundle args = new Bundle();
        args.putInt("from", fromType);
        args.putInt("positionType", positionType);
        args.putInt("getGoldCoins", getGoldCoins);
        args.putInt("totalGoldCoins", totalGoldCoins);
        args.putString("bannerCodeId", bannerCodeId);
        args.putBoolean("isCashOut", isCashOut);
        args.putInt("progressPercent", progressPercent);
        args.putDouble("addedProgressNum", addedProgressNum);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Needs dialogView inflated and the dialog window present, so onCreateView calls it. It sizes
     * the ad scroll area, the red bag and the content panel from the screen width, wires the close
     * and main buttons, shows one content block per fromType and starts loading a feed ad.
     */
    public final void setupViews() {
        FrameLayout bannerContainer = dialogView.findViewById(R.id.bannerContainer);
        LottieAnimationView lottieView = dialogView.findViewById(R.id.lottieAnimationView);
        getDialog().getWindow().getDecorView().getWidth();
        float dp = ScreenUtils.getDensity(getContext());
        //宽
        int screenWidth = ScreenUtils.getScreenWidth(getContext(), dp) - getResources().getDimensionPixelSize(R.dimen.qb_px_32);
        this.adScrollView = dialogView.findViewById(R.id.sv_ad_layout);
        ViewGroup.LayoutParams scrollLayoutParams = adScrollView.getLayoutParams();
        scrollLayoutParams.width = screenWidth;
        adScrollView.setLayoutParams(scrollLayoutParams);

        this.redBagLayout = dialogView.findViewById(R.id.ll_red_bag);
        ViewGroup.LayoutParams params = redBagLayout.getLayoutParams();
        params.width = screenWidth;
        // Keeps the red bag at a 586:554 width-to-height ratio; multiplying before dividing keeps
        // integer precision, so a width of 1000 gives 554000 / 586 = 945.
        params.height = screenWidth * 554 / 586;
        redBagLayout.setLayoutParams(params);

        this.contentLayout = dialogView.findViewById(R.id.rl_content);
        ViewGroup.LayoutParams contentParams = contentLayout.getLayoutParams();
        contentParams.width = screenWidth - getResources().getDimensionPixelSize(R.dimen.qb_px_54);
        // The content panel is narrower by qb_px_54 and keeps a 516:375 ratio; a reduced width of
        // 900 gives 337500 / 516 = 654.
        contentParams.height = ((screenWidth - getResources().getDimensionPixelSize(R.dimen.qb_px_54)) * 375) / 516;
        contentLayout.setLayoutParams(contentParams);

        closeImage = dialogView.findViewById(R.id.iv_close);
        closeImage.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Type 12 only reports a tracking click, while types 7, 10 and 11 notify the
                // listener; the dialog is dismissed afterwards whatever the type, including types
                // not listed here.
                if (fromType == 12) {
                    ClickReporter.reportClick(TrackingEvent.getMoreCloseClick);
                } else if (fromType == 7) {
                    if (listener != null) {
                        listener.onAction();
                    }
                } else if (fromType == 10) {
                    if (listener != null) {
                        listener.onAction();
                    }
                } else if (fromType == 11) {
                    if (listener != null) {
                        listener.onAction();
                    }
                }
                dismiss();
            }
        });

        titleText = dialogView.findViewById(R.id.tv_title); //标题文本框
        bottomTipsText = dialogView.findViewById(R.id.tv_bottom_tips); //底部提示文本框
        randomRedBagLayout = dialogView.findViewById(R.id.rl_get_goin_randomredbag);//随机红包获得成功框
        taskRewardLayout = dialogView.findViewById(R.id.rl_task_reward);//任务奖励框
        cashSuccessLayout = dialogView.findViewById(R.id.rl_get_cash_success); //现金红包获得成功
        niuYearLayout = dialogView.findViewById(R.id.rl_niu_year_get_coin); //牛年领取虚拟货币

        progressTimeText = dialogView.findViewById(R.id.tv_progress_single_time);//进度时间文本框
        progressBar = dialogView.findViewById(R.id.progress_bar);//进度条
        randomRedBagButton = dialogView.findViewById(R.id.btn_random_redbag_get_reward);//随机红包领取奖励按钮
        randomRedBagCoinsText = dialogView.findViewById(R.id.tv_random_redbag_coins); //随机红包金币文本
        getMoreButton = dialogView.findViewById(R.id.btn_get_more);
        getGoldCoinsText = dialogView.findViewById(R.id.tv_get_gold_coins); //获得金币数文本
        cashText = dialogView.findViewById(R.id.tv_cash); //提现金额文本

        // Each branch makes exactly one of the four content blocks visible and sets its title, tip
        // and button text; any other fromType leaves the layout's default visibility and texts.
        if (fromType == 7) {
            titleText.setText("恭喜获得");
            randomRedBagLayout.setVisibility(View.VISIBLE);
            taskRewardLayout.setVisibility(View.GONE);
            cashSuccessLayout.setVisibility(View.GONE);
            niuYearLayout.setVisibility(View.GONE);
            bottomTipsText.setTextColor(getResources().getColor(R.color.font_color_9B9B9C));
            bottomTipsText.setText("看广告可加速进度");
            getMoreButton.setText("确定");
            progressTimeText.setText("提现进度+" + addedProgressNum + "%");
            // progressPercent is applied as both the real and the displayed progress on this
            // 0–10000 scale, so 2550 is 25.5% of the max.
            progressBar.setMax(10000);
            progressBar.setRealProgress(progressPercent);
            progressBar.setProgress(progressPercent);


            randomRedBagButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores a tap that ClickUtils counts as coming too fast after the previous
                    // one, so a double tap does not notify the listener twice.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    if (listener != null) {
                        listener.onAction();
                    }
                }
            });
            randomRedBagCoinsText.setText("+" + getGoldCoins);
        } else if (fromType == 10) {
            titleText.setText("提现步骤");
            // Clears the guide-shown flag before it is read further down in this branch.
            SpUtils.putBoolean("randRedbagmkmoreGuideShow", false);

            randomRedBagLayout.setVisibility(View.GONE);
            taskRewardLayout.setVisibility(View.VISIBLE);
            cashSuccessLayout.setVisibility(View.GONE);
            niuYearLayout.setVisibility(View.GONE);
            bottomTipsText.setTextColor(getResources().getColor(R.color.font_color_FC5D6E));
            bottomTipsText.setText("完成后有30%几率提现5倍金额");
            getMoreButton.setText("去领取");


            int screenHeight = ScreenUtils.getScreenHeight(getContext());

            View guideLayout = dialogView.findViewById(R.id.rl_guide);
            View guideButton = dialogView.findViewById(R.id.iv_guide_btn);

            RelativeLayout.LayoutParams guideButtonParams = (RelativeLayout.LayoutParams) guideButton.getLayoutParams();
            // Places the guide button at 306/1280 of the screen height; a 1920-pixel screen gives
            // 587520 / 1280 = 459.
            int top = screenHeight * 306 / 1280;
            guideButtonParams.topMargin = top;

            guideButton.setLayoutParams(guideButtonParams);

            guideButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the guide tap to the random red-bag button, then hides the overlay
                    // and stores the flag as shown.
                    randomRedBagButton.performClick();
                    guideLayout.setVisibility(View.GONE);
                    SpUtils.putBoolean("randRedbagmkmoreGuideShow", true);
                }
            });

            // The guide overlay shows while the stored flag is false and stays hidden once it is
            // true.
            if (!SpUtils.getBoolean("randRedbagmkmoreGuideShow")) {
                guideLayout.setVisibility(View.VISIBLE);
            } else {
                guideLayout.setVisibility(View.GONE);
            }

        } else if (fromType == 11) {
            titleText.setText("提现成功");
            randomRedBagLayout.setVisibility(View.GONE);
            taskRewardLayout.setVisibility(View.GONE);
            cashSuccessLayout.setVisibility(View.VISIBLE);
            niuYearLayout.setVisibility(View.GONE);
            bottomTipsText.setTextColor(getResources().getColor(R.color.font_color_FC5D6E));
            bottomTipsText.setText("超过5元提现需要审核");
            getMoreButton.setText("确定");
            cashText.setText("¥" + cashAmount + "元");
        } else if (fromType == 12) {

            titleText.setText("恭喜获得");
            getGoldCoinsText.setText(getGoldCoins + "");
            randomRedBagLayout.setVisibility(View.GONE);
            taskRewardLayout.setVisibility(View.GONE);
            cashSuccessLayout.setVisibility(View.GONE);
            niuYearLayout.setVisibility(View.VISIBLE);
            bottomTipsText.setTextColor(getResources().getColor(R.color.font_color_FC5D6E));
            bottomTipsText.setText("超过5元提现需要审核");
            getMoreButton.setText("确定");


        }
        getMoreButton = dialogView.findViewById(R.id.btn_get_more);

        getMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 7 dismisses before notifying, and type 10 notifies between two tracking
                // reports and dismisses last. Type 11 reports and notifies only when a listener is
                // set and keeps the dialog open. Type 12 asks the listener to dismiss before it
                // reports and closes itself.
                if (fromType == 7) {

                    dismiss();
                    if (listener != null) {
                        listener.onAction();
                    }
                } else if (fromType == 10) {
                    ClickReporter.reportClick(TrackingEvent.cashRedBagResultClick);
                    if (listener != null) {
                        listener.onAction();
                    }
                    ClickReporter.reportClick(TrackingEvent.getMoreButtonClick);

                    EventReporter.create().reportEvent("cash_redbag_result_ok");
                    dismiss();
                } else if (fromType == 11) {
                    if (listener != null) {
                        EventReporter.create().reportEvent("cashout_redbag_success");

                        listener.onAction();
                    }
                } else if (fromType == 12) {

                    if (listener != null) {
                        listener.dismiss();
                    }
                    ClickReporter.reportClick(TrackingEvent.getMoreButtonClick);
                    dismiss();
                }
            }
        });



        // The feed ad slot tag depends on fromType: 1 and 10 have their own tags, and every other
        // type, 7, 11 and 12 included, uses the shared one. The ad width matches the width
        // computed above.
        expressContainer = dialogView.findViewById(R.id.express_container);
        if (fromType == 1) {
            FeedAdManager.getInstance().loadFeedAd(getActivity(), "fe_h2", "YOUR_FEED_AD_CODE_ID", 1, 2, screenWidth, expressContainer, "", BaseApplication.getInstance().getRegionCode());

        } else if (fromType == 10) {
            FeedAdManager.getInstance().loadFeedAd(getActivity(), "fe_t", "YOUR_FEED_AD_CODE_ID", 1, 2, screenWidth, expressContainer, "", BaseApplication.getInstance().getRegionCode());

        } else {
            FeedAdManager.getInstance().loadFeedAd(getActivity(), "fe_o_h2", "YOUR_FEED_AD_CODE_ID", 1, 2, screenWidth, expressContainer, "", BaseApplication.getInstance().getRegionCode());

        }


    }

    /**
     * Destroys the shared feed ad only while the dialog is attached to an activity; it is called
     * from onDismiss, onDetach and onDestroy, so it can run more than once per dialog.
     */
    public final void cancelAd() {
        if (getActivity() != null) {
            FeedAdManager.getInstance().destroy();
        }
    }

    /**
     * For type 11 this must be called before onCreateView builds the view; otherwise 0.0 is
     * displayed.
     */
    public void setCashAmount(double cashAmount) {
        this.cashAmount = cashAmount;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys read back as 0, which matches none of the content branches and leaves
            // positionType untracked.
            fromType = getArguments().getInt("from");
            positionType = getArguments().getInt("positionType");
            getGoldCoins = getArguments().getInt("getGoldCoins");
            getArguments().getInt("totalGoldCoins");
            getArguments().getString("bannerCodeId");
            getArguments().getBoolean("isCashOut");
            progressPercent = getArguments().getInt("progressPercent");
            addedProgressNum = getArguments().getDouble("addedProgressNum");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title bar, default padding and background, then stretches the window to full
        // screen so the layout's transparent areas cover the screen.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        dialogView = inflater.inflate(R.layout.dialog_make_more_money_style2, container, false);
        // setupViews runs after inflation because it finds every child view through dialogView.
        setupViews();
        // Back presses and outside taps cannot close the dialog, so it closes through the close
        // image, the main button or the ad close callback.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        adLoader = RewardAd.getInstance();
        // Closing the reward ad, rewarded or not, first asks the listener to dismiss and then
        // dismisses this dialog.
        adLoader.setCallback(new RewardAdCallback() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onRewarded() {
            }

            @Override
            public void onRewardClosed(boolean rewarded, String rewardType) {
                if (listener != null) {

                    listener.dismiss();
                }
                dismiss();
            }

            @Override
            public void onLoadFailed() {
                // A failed load only shows a toast and leaves the dialog open.
                ToastUtil.show("加载失败,请稍后再试!");
            }
        });
        // The rewarded ad is requested as soon as the view is created, before the user taps
        // anything.
        adLoader.show(getActivity(), "YOUR_REWARD_AD_CODE_ID", "qt_jl", true, "");
        return dialogView;
    }

    @Override
    public void onDestroy() {
        cancelAd();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        cancelAd();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        cancelAd();
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a dialog that stops and starts again is tracked again.
        if (positionType != 0) {
            AdStats.track(positionType);
        }
    }

    /**
     * onAction is the positive path from the buttons and the close image; dismiss is called by the
     * type 12 main button and after a reward ad closes.
     */
    public interface DialogListener {
        void onAction();

        void dismiss();
    }
}
