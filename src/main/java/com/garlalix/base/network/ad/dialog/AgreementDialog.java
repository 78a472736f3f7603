/*
 * Shows a full-screen, non-cancelable reward dialog that displays an amount from the "rmb"
 * argument and loads a feed ad inside it. onCreate reads the arguments. onCreateView sizes the
 * window and calls initViews, which wires the close and reward buttons, starts a 5-second
 * auto-reward timer and scales the inner layouts from a 552 by 772 design size. The timer and the
 * button share the rewardClaimed flag, so the caller's RewardListener fires at most once per
 * instance. onStart reports a show event and onDestroy clears the timer.
 */
package com.garlalix.base.network.ad.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.garlalix.base.BaseApplication;
import com.garlalix.base.R;
import com.garlalix.base.utils.SpanUtils;

import unnamed.AdLoader;
import unnamed.AdStats;
import unnamed.EventNames;
import unnamed.EventReporter;
import unnamed.FeedAdManager;
import unnamed.ScreenUtils;
import unnamed.SeedUtils;
import unnamed.TrackingEvent;
import unnamed.LogUtils;

public class AgreementDialog extends BaseAdDialog {

    private View rootView;

    private RelativeLayout agreementLayout;
    private RelativeLayout newUserRewardLayout;
    private ImageView closeView;
    private TextView rewardText,cashText;
    private FrameLayout adFrame;
    private Button getRewardButton;
    private RelativeLayout horseRaceLampLayout;
    private double rmb;
    private GMNativeAd nativeAd;
    private AdLoader adLoader;

    /**
     * Whichever of the timer or the reward button runs first sets this flag. The other path then
     * finds it true and does nothing.
     */
    private volatile boolean rewardClaimed = false;

    public interface RewardListener {
        void onRewardAvailable();
    }

    /**
     * The caller assigns this directly before showing the dialog. If it is left null, both reward
     * paths still set rewardClaimed but notify no one.
     */
    public RewardListener listener;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the dialog, and
     * the auto-reward runnable runs there.
     */
    public final Handler autoRewardHandler = new Handler();

    /**
     * Every lookup goes through rootView, so this runs only after onCreateView has inflated it.
     */
    private void initViews() {
        closeView = rootView.findViewById(R.id.iv_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close is reported before dismiss, which is the only dismiss call in this
                // class.
                EventReporter.create().reportEvent(EventNames.dialogAgreementClose);
                dismiss();
            }
        });

        agreementLayout = rootView.findViewById(R.id.rl_agreement_dialog_layout);
        newUserRewardLayout = rootView.findViewById(R.id.rl_new_user_reward_layout);
        rewardText = rootView.findViewById(R.id.tv_get_new_user_reward);
        cashText = rootView.findViewById(R.id.tv_could_get_cash);
        TextView userAgreement = rootView.findViewById(R.id.tv_user_agreement);
        TextView privacyPolicy = rootView.findViewById(R.id.tv_privacy_policy);

        horseRaceLampLayout = rootView.findViewById(R.id.horse_race_lamp_layout);
        getRewardButton = rootView.findViewById(R.id.btn_get_reward);
        CheckBox checkBox = rootView.findViewById(R.id.cb_checkbox);

        // After 5000 ms the reward is granted without a tap, and from then on the button does
        // nothing. onDestroy removes the runnable if the dialog closes first.
        autoRewardHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!rewardClaimed) {
                    rewardClaimed = true;
                    if (listener != null) {
                        listener.onRewardAvailable();
                    }
                }
            }
        }, 5000);

        getRewardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!rewardClaimed) {
                    rewardClaimed = true;
                    // Only a tap reports dialogAgreementOk. The timer path grants the reward
                    // without this event.
                    EventReporter.create().reportEvent(EventNames.dialogAgreementOk);
                    if (listener != null) {
                        listener.onRewardAvailable();
                    }
                }
            }
        });

        SpanUtils spanUtils = new SpanUtils();
        // Builds "¥<rmb>元" in two font sizes. String.valueOf prints a double with at least one
        // decimal, so rmb 5 shows as "¥5.0元", and a missing argument leaves rmb at 0.0.
        spanUtils.append("¥" + String.valueOf(rmb))
                .setFontSize(getResources().getDimensionPixelSize(R.dimen.qb_px_72), false)
                .resetStyle()
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_981114))
                .append("元")
                .setFontSize(getResources().getDimensionPixelSize(R.dimen.qb_px_58), false)
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_981114));
        SpannableStringBuilder spannableString = spanUtils.create();

        // When seedType is 2, the amount is replaced by a fixed reminder text and cashText is
        // hidden. Any other value shows the amount and cashText.
        if(SeedUtils.seedType == 2){
            rewardText.setText("明天记得来签到哦！！！");
            cashText.setVisibility(View.GONE);
        }else {
            rewardText.setText(spannableString);
            cashText.setVisibility(View.VISIBLE);
        }

        ScrollView mScrollView = rootView.findViewById(R.id.sv_ad_layout);

        //信息流布局
        adFrame = rootView.findViewById(R.id.fl_ad_bg);

        //动态布局适配
        float density = ScreenUtils.getDensity(getContext());
        int screenWidth = ScreenUtils.getScreenWidth(getContext(), density);   //屏幕宽度
        int marginSizePx = getResources().getDimensionPixelSize(R.dimen.qb_px_64);
        // The dialog width is the screen width minus the qb_px_64 margin, and every scaled size
        // below derives from it.
        int dialogWidthPx = screenWidth - marginSizePx;
        int dialogWidth = ScreenUtils.dp2px(getContext(),dialogWidthPx);
        float minWidthPx = 552f;
        float minHeightPx = 772f;
        // ratio maps the 552-unit design width to the real width. For example, dialogWidthPx 1104
        // gives ratio 2.0 and dialogHeightPx (int)(2.0 * 772) = 1544.
        float ratio = dialogWidthPx / minWidthPx;
        int dialogHeightPx  = (int) (ratio * minHeightPx);
        LogUtils.debug("yyLo", "screenWidth=" + screenWidth + " dialogWidthpx = " + dialogWidthPx);
        LogUtils.debug("yyLo", " dialogHeightpx = " + dialogHeightPx);

        //设置弹窗尺寸
        ViewGroup.LayoutParams aLayoutParams = agreementLayout.getLayoutParams();
        // Only the width is fixed; the height wraps its content, so dialogHeightPx feeds the
        // margins below rather than the layout height.
        aLayoutParams.width = dialogWidthPx;
        aLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        agreementLayout.setLayoutParams(aLayoutParams);

        //设置中间布局尺寸
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) newUserRewardLayout.getLayoutParams();
        float minMarginTopPx = 240f;
        // dialogHeightPx / 772 equals ratio up to the int truncation of dialogHeightPx. With 1544
        // this gives 2.0 * 240 = 480.
        params.topMargin = (int) (dialogHeightPx / minHeightPx * minMarginTopPx);

        float minMarginLeftPx = 46f;
        // Side margins scale by ratio and are truncated by the cast. Ratio 2.0 gives 92 and 66,
        // and ratio 1.5 gives 69 and 49 (49.5 truncated).
        params.leftMargin = (int) (ratio * minMarginLeftPx);

        float minMarginRightPx = 33f;
        params.rightMargin = (int) (ratio * minMarginRightPx);
        newUserRewardLayout.setLayoutParams(params);

        horseRaceLampLayout.setVisibility(View.VISIBLE);

        // The width sent to the feed loader, in dp as the loader takes it, is the dialog width
        // minus 72 design units scaled by ratio, for example 1104 - 144 = 960 px before pxToDp.
        int adWidth = ScreenUtils.px2dp(getContext(), (int) (dialogWidthPx - ratio * 72f));
        int adHeight = (int) (adWidth * 0.78);
        // The feed ad request that follows renders into adFrame at width adWidth and passes the
        // application's region code.
        LogUtils.debug("yyLo",dialogWidth + " == adWidth = " + adWidth + " adHeight = " + adHeight);
        // 加载信息流
        FeedAdManager.getInstance().loadFeedAd(
                getActivity(),
                "fe_h1",
                "YOUR_AD_UNIT_ID",
                1,
                2,
                adWidth,
                adFrame,
                "",
                BaseApplication.getInstance().getRegionCode());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("getGoldCoins");
            // Read here, before onCreateView, so rmb is set when initViews formats it.
            // Bundle.getDouble returns 0.0 when the key is absent.
            rmb = getArguments().getDouble("rmb");

        }
    }

    /**
     * The window is set up before inflation because requestWindowFeature only works before content
     * is added. The transparent background, zero decor padding and MATCH_PARENT size make the
     * inner layout sized in initViews the visible dialog.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 设置对话框的标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置窗口样式为全屏
        Window window = getDialog().getWindow();
        // 设置背景为透明
        window.setBackgroundDrawableResource(R.color.transparent);
        // 去除父布局的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置窗口大小
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // rootView must exist before initViews, which finds every view through it.
        rootView = inflater.inflate(R.layout.dialog_newuser_redpkg, container, false);

        initViews();
        initAd();

        // Back presses and outside taps cannot close the dialog, so the close view is the only way
        // out.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        return rootView;
    }

    /**
     * Drops the pending auto reward, cancels any pending ad load and drops the native ad
     * reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every callback and message on this handler, including the
        // auto-reward runnable, so the listener cannot fire after destroy.
        autoRewardHandler.removeCallbacksAndMessages(null);
        if (adLoader != null) {
            adLoader.cancel();
        }
        nativeAd = null;
    }

    private void initAd() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume is forwarded only while a native ad reference is held; onDestroy sets it to null.
        if (nativeAd!=null) {
            nativeAd.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on every start, so returning to the dialog from the background reports the
        // show again.
        AdStats.track(TrackingEvent.newUserDialogShow);
        EventReporter.create().reportEvent(EventNames.dialogAgreementShow);
    }
}
