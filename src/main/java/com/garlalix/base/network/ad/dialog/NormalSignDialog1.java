/*
 * Shows a full-screen sign-in reward dialog. Arguments read in onCreate supply the consecutive-day
 * count, the days left and the coin amount, and onCreateView inflates the layout and then calls
 * initViews, which reads rootView and so must run after it is set. initViews starts a coin Lottie
 * animation and an endless rotation of the light background, builds two colored text lines, marks
 * seven day slots, sizes the slots and the doubling button from the screen width, and loads a feed
 * ad into adBgLayout. The doubling button shows an interstitial, reports the click, posts a
 * JumpFragmentEvent and dismisses; the give-up text only dismisses. Dismissal and destruction both
 * destroy the feed ad, and destruction also releases the rotation.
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
import com.garlalix.base.eventbus.JumpFragmentEvent;
import com.garlalix.base.utils.SpanUtils;

import unnamed.RotateAnimator;
import unnamed.AnimatorStopListener;
import unnamed.AnimatorFactory;
import unnamed.EventBusHelper2;
import unnamed.ClickReporter;
import unnamed.InterstitialAdManager2;
import unnamed.TrackingEvent;
import unnamed.ScreenUtils;
import unnamed.FeedAdManager;

/**
 * Fields are filled in two phases: the three counters in onCreate from the arguments, the views in
 * initViews once the layout is inflated.
 */
public class NormalSignDialog1 extends BaseAdDialog {

    /**
     * Number of slots drawn as signed; only 0 through 7 match a branch in initViews, and any other
     * value leaves every slot with the background its layout gives it.
     */
    public int keepSignDay;
    public int goldCoins;
    /**
     * Shown inside the first text line. If there are no arguments, it and the other two counters
     * stay 0, so the text shows 0 and all seven slots are drawn unsigned.
     */
    public int leftSignDay;

    public ImageView lightBg;
    /**
     * Handle returned by start() for the endless rotation; it stays null until initViews runs,
     * which is why onDestroy checks it before releasing.
     */
    public AnimatorFactory rotateAnimator;

    public TextView fewDaysRedbagText;

    public TextView doublingText;

    public TextView giveUpText;

    public RelativeLayout sign1Layout;

    public RelativeLayout sign2Layout;

    public RelativeLayout sign3Layout;

    public RelativeLayout sign4Layout;

    public RelativeLayout sign5Layout;

    public RelativeLayout sign6Layout;

    public RelativeLayout sign7Layout;

    public FrameLayout adBgLayout;

    public TextView getGoldCoinsText;

    public LottieAnimationView lottieView;

    public final void setupExtras() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before onCreateView, so the counters are set by the time initViews builds text and
        // slot backgrounds from them.
        if (getArguments() != null) {
            getArguments().getInt("positionType");
            this.keepSignDay = getArguments().getInt("keepSignDay");
            this.leftSignDay = getArguments().getInt("leftSignDay");
            getArguments().getString("rewardVideoCodeId");
            getArguments().getString("bannerCodeId");
            this.goldCoins = getArguments().getInt("getGoldCoins");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called here, before the dialog's content is attached, because a window feature must be
        // requested before content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // A transparent background, zero decor padding and MATCH_PARENT on both axes let the
        // inflated layout cover the whole screen with no frame around it.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);
        View rootView = inflater.inflate(R.layout.dialog_sign_normal_more, container, false);
        // Must be assigned before initViews, whose every findViewById call goes through this
        // field.
        this.rootView = rootView;
        initViews();
        setupExtras();
        return rootView;
    }

    public View rootView;

    /**
     * Steps depend on order: lottieView must be found before playGoldCoinsAnimation, and the slot
     * layouts before their backgrounds and sizes are set.
     */
    public final void initViews() {

        this.lightBg = rootView.findViewById(R.id.iv_light_bg);
        this.lottieView = rootView.findViewById(R.id.lottieAnimationView);
        playGoldCoinsAnimation();

        // Endless rotation of the light background
        RotateAnimator animator = AnimatorFactory.animate(lightBg);
        animator.rotation(0, 360);
        // A linear interpolator keeps the 0 to 360 turn at constant speed, so each repeat joins
        // the last with no slowdown at the seam.
        animator.interpolator(new LinearInterpolator());
        animator.repeatCount(-1);
        animator.onStop(new AnimatorStopListener() {
            @Override
            public void onStop() {

            }
        });

        rotateAnimator = animator.start();

        fewDaysRedbagText = rootView.findViewById(R.id.tv_few_days_get_redbag);

        // Builds the line from five appended segments, each followed by its own color call, so the
        // leftSignDay number can carry a different color from the text before and after it.
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("再签到");
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_2F2F2F));
        spanUtils.append(String.valueOf(leftSignDay));
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_35039D));
        spanUtils.append("天");
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_2F2F2F));
        spanUtils.append("即可获得");
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_35039D));
        spanUtils.append("红包现金奖励");
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_35039D));
        SpannableStringBuilder spannableStringBuilder = spanUtils.create();
        fewDaysRedbagText.setText(spannableStringBuilder);

        this.doublingText = rootView.findViewById(R.id.tv_doubling);

        this.giveUpText = rootView.findViewById(R.id.tv_give_up_reward);
        giveUpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.getGoldCoinsText = rootView.findViewById(R.id.tv_normal_sign_get_gold_coins);
        // Same pattern as above: a fixed prefix in one color, then the goldCoins amount with its
        // suffix in a second color.
        SpanUtils spanUtils2 = new SpanUtils();
        spanUtils2.append("恭喜获得");
        spanUtils2.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_4A4A4A));
        spanUtils2.append(goldCoins + "现金币");
        spanUtils2.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_F89623));
        SpannableStringBuilder spannableStringBuilder2 = spanUtils2.create();
        getGoldCoinsText.setText(spannableStringBuilder2);

        TextView timesText = rootView.findViewById(R.id.tv_times);

        sign1Layout = rootView.findViewById(R.id.rl_sign_1);
        sign2Layout = rootView.findViewById(R.id.rl_sign_2);
        sign3Layout = rootView.findViewById(R.id.rl_sign_3);
        sign4Layout = rootView.findViewById(R.id.rl_sign_4);
        sign5Layout = rootView.findViewById(R.id.rl_sign_5);
        sign6Layout = rootView.findViewById(R.id.rl_sign_6);
        sign7Layout = rootView.findViewById(R.id.rl_sign_7);

        // Mark the days already signed in; days 3 and 7 carry a red bag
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

        this.adBgLayout = rootView.findViewById(R.id.fl_ad_bg);
        adBgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        getDialog().getWindow().getDecorView().getWidth();

        // Converts the screen width to dp and back to pixels, then derives every size from that
        // pixel width minus fixed dimension resources.
        float screenWidth = ScreenUtils.getScreenWidthDp(getContext());
        int pixelScreenWidth = ScreenUtils.dp2px(getContext(), screenWidth);
        int reallyWidth = pixelScreenWidth - getResources().getDimensionPixelSize(R.dimen.qb_px_32);
        // Width left after the qb_px_132 margin, split into four slots, with height kept at a
        // 108:74 ratio. Example: 1080 px screen and a 132 px margin give (1080 - 132) / 4 = 237
        // wide and 237 * 74 / 108 = 162 high after integer division.
        int itemWidth = (pixelScreenWidth - getResources().getDimensionPixelSize(R.dimen.qb_px_132)) / 4;
        int itemHeight = itemWidth * 74 / 108;

        setViewSize(sign1Layout, itemWidth, itemHeight);
        setViewSize(sign2Layout, itemWidth, itemHeight);
        setViewSize(sign3Layout, itemWidth, itemHeight);
        setViewSize(sign4Layout, itemWidth, itemHeight);
        setViewSize(sign5Layout, itemWidth, itemHeight);
        setViewSize(sign6Layout, itemWidth, itemHeight);
        setViewSize(sign7Layout, itemWidth, itemHeight);

        // The button takes 403/514 of reallyWidth and a 403:58 aspect. Example: reallyWidth 1048
        // gives 1048 * 403 / 514 = 821 wide and 821 * 58 / 403 = 118 high, both truncated.
        int doublingW = reallyWidth * 403 / 514;
        int doublingH = doublingW * 58 / 403;
        setViewSize(doublingText, doublingW, doublingH);

        doublingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial is requested and the click reported before jumpAndDismiss, so
                // both happen while the dialog is still attached.
                InterstitialAdManager2.getInstance().showAd(false);
                ClickReporter.reportClick(TrackingEvent.SIGN_DOUBLING_CLICK);
                jumpAndDismiss();
            }
        });

        // The feed ad gets the same reallyWidth as the content column, converted back to dp, and
        // renders inside adBgLayout.
        int adWidth = ScreenUtils.px2dp(getContext(), reallyWidth);
        FeedAdManager.getInstance().loadFeedAd(getActivity(), "fe_g1", "YOUR_AD_CODE_ID", 1, 2, adWidth, adBgLayout, "", BaseApplication.getInstance().getRegionCode());
    }

    /**
     * Cancels and clears any running animation first so a repeat call restarts from the beginning;
     * the null check skips everything if the layout has no Lottie view.
     */
    public final void playGoldCoinsAnimation() {
        if (lottieView != null) {
            lottieView.cancelAnimation();
            lottieView.clearAnimation();
            lottieView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                }
            });

            // Points the view at the asset folder for the animation's images before loading the
            // JSON that refers to them.
            lottieView.setImageAssetsFolder("goldcoinsfullanim/");
            lottieView.setAnimation("goldcoinsfullanim.json");
            lottieView.playAnimation();
        }
    }

    /**
     * Overwrites width and height on the view's existing layout params and reapplies them so the
     * parent lays it out at the new size.
     */
    public final void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /**
     * Posts the event before dismissing, so the jump request goes out even though the dialog is
     * gone right after.
     */
    public final void jumpAndDismiss() {
        EventBusHelper2.getInstance().post(new JumpFragmentEvent(2));
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The endless rotation is stopped with the dialog.
        if (rotateAnimator != null) {
            rotateAnimator.release();
        }
        // Tears down the feed ad only while an activity is attached, matching the getActivity()
        // call used when it was loaded.
        if (getActivity() != null) {
            FeedAdManager.getInstance().destroy();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Destroys the feed ad as soon as the dialog is dismissed; onDestroy repeats the same
        // guarded call later.
        if (getActivity() != null) {
            FeedAdManager.getInstance().destroy();
        }
    }
}
