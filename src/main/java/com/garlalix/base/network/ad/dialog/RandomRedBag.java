/*
 * A singleton full-screen dialog that shows a styled message over a pulsing reward button and
 * plays a rewarded ad when the user taps the button or when a 3-second timer runs out.
 * onCreateView runs before onStart in the fragment lifecycle, so the views and the guard flag are
 * ready before onStart starts loading the ad through RewardAdManager. The clicked flag is shared
 * by the tap handler and the timer, so at most one of them triggers the ad each time the dialog is
 * shown. The ad callback passes the outcome to ResultListener and dismisses the dialog, and
 * onDestroy stops the animation and the timer.
 */
package com.garlalix.base.network.ad.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garlalix.base.R;
import com.garlalix.base.utils.SpanUtils;

import unnamed.AdStats;
import unnamed.AnimatorFactory;
import unnamed.AnimatorStopListener;
import unnamed.EventReporter;
import unnamed.RewardAdManager;
import unnamed.RewardAdCallback;
import unnamed.ToastUtil;
import unnamed.TrackingEvent;

public class RandomRedBag extends BaseAdDialog {
    public View contentView;
    public boolean adFailed;
    public ResultListener resultCallback;
    public TextView contentText;
    public Button rewardButton;
    /**
     * Set by whichever of the tap or the auto timer comes first, so the ad is shown at most once
     * per show; onCreateView sets it back to false.
     */
    public boolean clicked;
    public RewardAdManager adManager;
    public AnimatorFactory animator;
    public CountDownTimer autoClickTimer;

    /**
     * Created lazily by getInstance, and nothing shown clears it, so every show reuses one object;
     * that is why onCreateView resets clicked instead of relying on a fresh instance.
     */
    public static RandomRedBag instance;


    @NonNull
    public static RandomRedBag getInstance() {
        if(instance==null)
            instance = new RandomRedBag();

        return instance;
    }

    /**
     * Requires contentView to be inflated and the fragment attached, because it reads resources
     * and the context; it is called only from onCreateView.
     */
    public final void setupViews(){
        contentText = contentView.findViewById(R.id.tv_content);
        SpanUtils builder = new SpanUtils();
        // All four text segments use the same size dimension, and only the second uses the
        // highlight colour; the appended newline splits the message into two lines.
        builder.append("增加")
        .setFontSize(getResources().getDimensionPixelSize(R.dimen.qb_px_34),false)
        .setForegroundColor(ContextCompat.getColor(getContext(), R.color.white))
        .append("提现进度")
        .setFontSize(getResources().getDimensionPixelSize(R.dimen.qb_px_34),false)
        .setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_FFDA00))
        .append("哦")
        .setFontSize(getResources().getDimensionPixelSize(R.dimen.qb_px_34),false)
        .setForegroundColor(ContextCompat.getColor(getContext(), R.color.white))
        .append("\n")
        .append(" 祝您快速提现")
        .setFontSize(getResources().getDimensionPixelSize(R.dimen.qb_px_34),false)
        .setForegroundColor(ContextCompat.getColor(getContext(), R.color.white));
        SpannableStringBuilder content = builder.create();

        contentText.setText(content);

        rewardButton = contentView.findViewById(R.id.btn_get_reward);

         // The keyframes alternate between 0.6 and 1, so the button keeps shrinking and growing;
         // repeatCount -1 repeats with no end until onDestroy cancels it.
         animator = AnimatorFactory.animate(rewardButton).scale(0.6f,1f,0.6f,1f,0.6f,1f,0.6f,1f,0.6f,1f,0.6f)
                .repeatCount(-1)
                .onStop(new AnimatorStopListener() {
                    @Override
                    public void onStop() {

                    }
                })
                .start();

        rewardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check and the set both run on the main thread, so whichever of the tap or
                // the timer fires first blocks the other.
                if (!clicked) {
                    clicked = true;
                    if (adManager != null){
                        adManager.show(getActivity());
                    }
                    EventReporter.create().reportEvent("cash_redbag_click");
                }
            }
        });
    }

    /**
     * The callback is installed before load, so every event from this load reaches the handlers
     * below; these handlers also read adManager and resultCallback as they are when the event
     * fires.
     */
    public final void loadAd(String androidCodeId,String codeId){

        adManager = RewardAdManager.getInstance();
        adManager.setCallback(new RewardAdCallback() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFailed() {
                // Releases the manager before the dialog closes, then reports failure to the
                // listener with false and the placeholder transaction id "0".
                if (adManager != null)
                    adManager.release();
                dismiss();
                adFailed = true;
                if (resultCallback!=null)
                    resultCallback.onResult(false,"0");
                ToastUtil.show("广告加载失败，请稍后再试!");
            }

            @Override
            public void onRewardVerify(boolean isNeedReward, String transId) {
                // Forwards the SDK's reward flag and transaction id unchanged and then closes the
                // dialog, whether or not a reward is due.
                if (resultCallback!=null)
                    resultCallback.onResult(isNeedReward, transId);
                dismiss();
            }

            @Override
            public void onAdLoaded() {
                adFailed = false;
            }
        });

        adManager.load(getActivity(),androidCodeId, codeId,false,"");
    }

    @Override
    public void onStart() {
        super.onStart();
        AdStats.track(TrackingEvent.RANDOM_RED_BAG);
        // Runs on every onStart, so the dialog tracks and reloads again each time it comes back to
        // the foreground.
        loadAd("102062053","qt_jl");
    }

    public void setResultCallback(ResultListener resultCallback) {
        this.resultCallback = resultCallback;
    }

    public interface ResultListener{
        void onResult(boolean success,String transId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title and makes the window transparent, padding-free and match-parent, so
        // the inflated layout fills the whole screen.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);

        clicked = false;
        contentView = inflater.inflate(R.layout.dialog_random_redbag,container,false);
        setupViews();

        EventReporter.create().reportEvent("cash_redbag_dialog_show");

        // Shows the ad automatically if the user has not clicked within 3 seconds
        autoClickTimer = new CountDownTimer(3000,50) {
            @SuppressLint("StringFormatInvalid")
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @SuppressLint("StringFormatInvalid")
            @Override
            public void onFinish() {
                // Mirrors the tap handler. CountDownTimer calls onFinish on the thread that
                // created it, here the main thread, so the shared flag has no race with onClick.
                if (!clicked) {
                    clicked = true;
                    if (adManager != null)
                        adManager.show(getActivity());
                    EventReporter.create().reportEvent("cash_redbag_autoclick");
                }
            }
        }.start();

        return contentView;
    }

    @Override
    public void onDestroy() {
        // Cancels the endless animation and the pending timer so that neither runs against a
        // destroyed view; clearing them lets the next onCreateView start fresh ones.
        super.onDestroy();
        if (animator != null){
            animator.cancel();
            animator = null;
        }
        if (autoClickTimer != null){
            autoClickTimer.cancel();
            autoClickTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
