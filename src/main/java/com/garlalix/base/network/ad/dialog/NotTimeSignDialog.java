/*
 * Shows a sign-in dialog telling the user how many more days of signing earn a cash red packet,
 * with a seven-day strip, a countdown, a spinning light background, a feed ad and a reward ad.
 * newInstance packs the day counts and countdown into arguments, and onCreate copies them into
 * fields. onCreateView sizes the window, inflates the layout, then runs initViews and loadRewardAd
 * in that order. initViews starts the rotation and the TimerManager countdown and keeps both
 * handles in fields, so onDestroy can stop them; the feed ad is destroyed on dismiss and again on
 * destroy. A completed reward video is passed out through AdCompleteListener, and tapping the
 * doubling view posts a JumpFragmentEvent and closes the dialog.
 */
package com.garlalix.base.network.ad.dialog;

import android.animation.ObjectAnimator;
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

import com.garlalix.base.BaseApplication;
import com.garlalix.base.R;
import com.garlalix.base.eventbus.JumpFragmentEvent;
import com.garlalix.base.utils.SpanUtils;

import unnamed.AnimatorFactory;
import unnamed.AnimatorStopListener;
import unnamed.Disposable;
import unnamed.EventBusHelper2;
import unnamed.FeedAdManager;
import unnamed.RewardAdCallback;
import unnamed.RewardAdUtils;
import unnamed.RotateAnimator;
import unnamed.ScreenUtils;
import unnamed.TimerManager;

/**
 * @Description 签到 - 再签到几天领红包
 */
public class NotTimeSignDialog extends BaseAdDialog {

    /**
     * Inflated in onCreateView; every view lookup in initViews goes through it, so it must be set
     * before initViews runs.
     */
    public View rootView;
    public ImageView lightBgView;
    /**
     * Handle returned when the rotation starts; kept so onDestroy can release the endlessly
     * repeating animation.
     */
    public AnimatorFactory lightBgAnimator;
    public TextView signTipText;
    public TextView doublingView;
    public TextView countDownText;
    public TextView normalGoldCoinsText;
    public FrameLayout adContainer;
    public RelativeLayout sign1Layout;
    public RelativeLayout sign2Layout;
    public RelativeLayout sign3Layout;
    public RelativeLayout sign4Layout;
    public RelativeLayout sign5Layout;
    public RelativeLayout sign6Layout;
    public RelativeLayout sign7Layout;

    public int keepSignDay;// 已经签到的天数
    /**
     * Shown in the tip text as the number of days still to sign.
     */
    public int leftSignDay;
    public int leftSignTime;
    public int countDowns;// 倒计时秒数

    /**
     * Countdown handle from TimerManager; cancelled before a new countdown replaces it and again
     * in onDestroy.
     */
    public Disposable countDownTask;
    public RewardAdUtils rewardAd;

    /**
     * Public field the caller assigns; while it is null, a completed reward video has no effect
     * here.
     */
    public AdCompleteListener adCompleteListener;

    public interface AdCompleteListener {
        void onAdComplete();
    }

    /**
     * Packs the values into the fragment arguments; onCreate reads them back by the same string
     * keys, so renaming a key on one side only makes getInt return 0 on the other.
     */
    public static NotTimeSignDialog newInstance(int positionType, int keepSignDay, int leftSignDay, int leftSignTime, int countDowns, String bannerCodeId) {
        NotTimeSignDialog dialog = new NotTimeSignDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("positionType", positionType);
        bundle.putInt("keepSignDay", keepSignDay);
        bundle.putInt("leftSignDay", leftSignDay);
        bundle.putInt("leftSignTime", leftSignTime);
        bundle.putInt("countDowns", countDowns);
        bundle.putString("bannerCodeId", bannerCodeId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every counter stays 0, which shows all seven days unsigned and asks
        // TimerManager for a zero-length countdown.
        if (getArguments() != null) {
            getArguments().getInt("positionType");
            keepSignDay = getArguments().getInt("keepSignDay");
            leftSignDay = getArguments().getInt("leftSignDay");
            leftSignTime = getArguments().getInt("leftSignTime");
            countDowns = getArguments().getInt("countDowns");
            getArguments().getString("bannerCodeId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Title removal has to be requested before the dialog gets its content, which happens only
        // after this method returns the view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // A transparent background, no decor padding and MATCH_PARENT in both directions let the
        // inflated layout cover the whole window and draw its own panel.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        rootView = inflater.inflate(R.layout.dialog_sign_not_time, container, false);
        // initViews reads rootView and the fields filled in onCreate, so it has to come after the
        // inflate.
        initViews();
        loadRewardAd();
        return rootView;
    }

    public final void initViews() {
        lightBgView = rootView.findViewById(R.id.iv_light_bg);
        // A 0 to 360 degree turn with a linear interpolator and infinite repeats spins the light
        // at a constant speed, with no visible jump at the end of each lap.
        RotateAnimator rotateAnimator = AnimatorFactory.animate(lightBgView);
        rotateAnimator.rotation(0f, 360f);
        rotateAnimator.interpolator(new LinearInterpolator());
        rotateAnimator.repeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.onStop(new AnimatorStopListener() {
            @Override
            public void onStop() {
            }
        });
        lightBgAnimator = rotateAnimator.start();

        signTipText = rootView.findViewById(R.id.tv_few_days_get_redbag);
        SpanUtils signTipSpan = new SpanUtils();
        // The day count and the last two pieces are paired with font_color_35039D, the other two
        // with font_color_2F2F2F; leftSignDay is the only part that changes.
        signTipSpan.append("再签到").setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_2F2F2F))
                .append(String.valueOf(leftSignDay)).setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_35039D))
                .append("天").setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_2F2F2F))
                .append("即可获得").setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_35039D))
                .append("红包现金奖励").setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_35039D));
        SpannableStringBuilder signTip = signTipSpan.create();
        signTipText.setText(signTip);

        doublingView = rootView.findViewById(R.id.tv_doubling);
        countDownText = rootView.findViewById(R.id.tv_count_down);
        int countDownS = countDowns;
        // Cancels the task from any earlier run before the field is overwritten; once replaced,
        // that older task could no longer be reached from onDestroy.
        TimerManager.getInstance().cancel(countDownTask);
        // The countdown length is countDowns seconds given in milliseconds, so 60 becomes 60000.
        countDownTask = TimerManager.getInstance().startCountdown(countDowns * 1000L, new TimerManager.TimerCallback() {
            @Override
            public void onTick(long secondsUntilFinished) {
                // With countDowns at 60 and 45 seconds reported, this is 60000 - 45000 = 15000 ms,
                // which formatTime turns into the text shown on each tick.
                long currentTime = countDowns * 1000 - (secondsUntilFinished * 1000);
                String leftTime = TimerManager.formatTime(currentTime);
                countDownText.setText(leftTime);
            }

            @Override
            public void onFinish() {
            }

        });

        normalGoldCoinsText = rootView.findViewById(R.id.tv_normal_sign_get_gold_coins);
        normalGoldCoinsText.setText("");

        sign1Layout = rootView.findViewById(R.id.rl_sign_1);
        sign2Layout = rootView.findViewById(R.id.rl_sign_2);
        sign3Layout = rootView.findViewById(R.id.rl_sign_3);
        sign4Layout = rootView.findViewById(R.id.rl_sign_4);
        sign5Layout = rootView.findViewById(R.id.rl_sign_5);
        sign6Layout = rootView.findViewById(R.id.rl_sign_6);
        sign7Layout = rootView.findViewById(R.id.rl_sign_7);
        // 按已签到天数切换每天的背景，第3天和第7天为红包
        if (keepSignDay == 0) {
            sign1Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            sign2Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            sign3Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_red_bag_bg);
            sign4Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            sign5Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            sign6Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            sign7Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_red_bag_bg);
        } else if (keepSignDay == 1) {
            sign1Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            sign2Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            sign3Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_red_bag_bg);
            sign4Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            sign5Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            sign6Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            sign7Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_red_bag_bg);
        } else if (keepSignDay == 2) {
            sign1Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            sign2Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            sign3Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_red_bag_bg);
            sign4Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            sign5Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            sign6Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            sign7Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_red_bag_bg);
        } else if (keepSignDay == 3) {
            sign1Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            sign2Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            sign3Layout.setBackgroundResource(R.drawable.dialog_sign_signed_red_bag_bg);
            sign4Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            sign5Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            sign6Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            sign7Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_red_bag_bg);
        } else if (keepSignDay == 4) {
            sign1Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            sign2Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            sign3Layout.setBackgroundResource(R.drawable.dialog_sign_signed_red_bag_bg);
            sign4Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            sign5Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            sign6Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            sign7Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_red_bag_bg);
        } else if (keepSignDay == 5) {
            sign1Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            sign2Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            sign3Layout.setBackgroundResource(R.drawable.dialog_sign_signed_red_bag_bg);
            sign4Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            sign5Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            sign6Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_bg);
            sign7Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_red_bag_bg);
        } else if (keepSignDay == 6) {
            sign1Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            sign2Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            sign3Layout.setBackgroundResource(R.drawable.dialog_sign_signed_red_bag_bg);
            sign4Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            sign5Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            sign6Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            sign7Layout.setBackgroundResource(R.drawable.dialog_sign_unsigned_red_bag_bg);
        } else if (keepSignDay == 7) {
            sign1Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            sign2Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            sign3Layout.setBackgroundResource(R.drawable.dialog_sign_signed_red_bag_bg);
            sign4Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            sign5Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            sign6Layout.setBackgroundResource(R.drawable.dialog_sign_signed_bg);
            sign7Layout.setBackgroundResource(R.drawable.dialog_sign_signed_red_bag_bg);
        }

        adContainer = rootView.findViewById(R.id.fl_ad_bg);
        adContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        getDialog().getWindow().getDecorView().getWidth();
        // Sizes come from the screen width reported by ScreenUtils and pixel dimensions: the
        // dialog is that width minus qb_px_32, and each day cell is a quarter of the width minus
        // qb_px_132.
        float density = ScreenUtils.getDensity(getContext());
        int realWidth = ScreenUtils.getScreenWidth(getContext(), density);
        int dialogWidth = realWidth - getResources().getDimensionPixelSize(R.dimen.qb_px_32);
        // For example, a 1080 px width with a 132 px inset gives (1080 - 132) / 4 = 237 px per
        // cell.
        int daySignWidth = (realWidth - getResources().getDimensionPixelSize(R.dimen.qb_px_132))/4;
        // Keeps a 108:74 cell ratio in integer maths, so 237 * 74 / 108 truncates to 162 px;
        // multiplying before dividing avoids truncating the width first.
        int daySignHeight = daySignWidth * 74 / 108;
        setViewSize(sign1Layout, daySignWidth, daySignHeight);
        setViewSize(sign2Layout, daySignWidth, daySignHeight);
        setViewSize(sign3Layout, daySignWidth, daySignHeight);
        setViewSize(sign4Layout, daySignWidth, daySignHeight);
        setViewSize(sign5Layout, daySignWidth, daySignHeight);
        setViewSize(sign6Layout, daySignWidth, daySignHeight);
        setViewSize(sign7Layout, daySignWidth, daySignHeight);
        // The doubling view takes 403/514 of the dialog width with a 403:58 aspect, so a 1048 px
        // dialog gives 821 by 118 px after truncation.
        int doublingViewWidth = dialogWidth * 403 / 514;
        int doublingViewHeight = doublingViewWidth * 58 / 403;
        setViewSize(doublingView, doublingViewWidth, doublingViewHeight);
        doublingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a JumpFragmentEvent carrying 2 to whatever listens on EventBusHelper2,
                // then closes the dialog.
                EventBusHelper2.getInstance().post(new JumpFragmentEvent(2));
                dismiss();
            }
        });

        // The feed ad is sized to the dialog width after ScreenUtils.px2dp conversion and is
        // loaded directly into adContainer.
        int adContainerHeight = getResources().getDimensionPixelSize(R.dimen.qb_px_206);
        int realAdContainerWidth = ScreenUtils.px2dp(getContext(), dialogWidth);
        FeedAdManager.getInstance().loadFeedAd(getActivity(), "fe_o_g1", "YOUR_FEED_AD_ID", 1, 2, realAdContainerWidth, adContainer, "", BaseApplication.getInstance().getRegionCode());

    }

    /**
     * Registers the callback before starting the load so this load's events reach it; only
     * onRewardVerify acts, and the other three callbacks are empty.
     */
    public final void loadRewardAd() {
        rewardAd = RewardAdUtils.getInstance();
        rewardAd.setCallback(new RewardAdCallback() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onRewardVerify(boolean complete, String rewardInfo) {
                // The listener is notified only when the video was watched to its reward.
                if (complete && adCompleteListener != null) {
                    adCompleteListener.onAdComplete();
                }
            }

        });
        rewardAd.loadRewardAd(getActivity(), "YOUR_REWARD_AD_ID", "qt_jl", 1, false, "", BaseApplication.getInstance().getRegionCode());
    }

    /**
     * Overwrites width and height on the view's existing LayoutParams and sets them again so the
     * new size is applied; this relies on the view already having LayoutParams, as views inflated
     * inside the layout do.
     */
    public final void setViewSize(View v, int w, int h) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        v.setLayoutParams(layoutParams);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // getActivity() is checked because the fragment may already be detached; onDestroy repeats
        // the same teardown, so the feed ad is destroyed on whichever path ends the dialog.
        if (getActivity() != null) {
            FeedAdManager.getInstance().destroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown and the endless rotation stop with the dialog.
        TimerManager.getInstance().cancel(countDownTask);
        // Still null if the fragment is destroyed before initViews has run.
        if (lightBgAnimator != null) {
            lightBgAnimator.release();
        }
        if (getActivity() != null) {
            FeedAdManager.getInstance().destroy();
        }
    }

}
