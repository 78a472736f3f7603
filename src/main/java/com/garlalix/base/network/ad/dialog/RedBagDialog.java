/*
 * A full-screen red-bag dialog that sizes its card to the screen, pulses the open label and starts
 * loading a rewarded video in the RewardAdSdk singleton. The video is then shown once, either when
 * the user taps anywhere on the root view or when a 1.5-second delayed task fires. The volatile
 * opened flag is the one guard shared by both paths. newInstance packs the arguments that onCreate
 * unpacks, and onDestroy removes the pending task and stops the animation.
 */
package com.garlalix.base.network.ad.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.base.BaseApplication;
import com.garlalix.base.R;

import unnamed.AdStats;
import unnamed.AnimatorFactory;
import unnamed.AnimatorStopListener;
import unnamed.ClickReporter;
import unnamed.RewardAd;
import unnamed.RewardAdSdk;
import unnamed.RewardAdUtils;
import unnamed.ScreenUtils;
import unnamed.TrackingEvent;

public class RedBagDialog extends BaseAdDialog {
    public View rootView;
    public int positionType;
    public RewardAdUtils callback;

    public int from;

    public OpenListener listener;

    public AnimatorFactory animator;

    public RewardAd adManager;

    /**
     * Set by the first of the tap or the delayed task; once true, neither path calls showAd again
     * while this instance lives.
     */
    public volatile boolean opened;

    public final Handler openHandler = new Handler();
    /** The reward video's code id from newInstance. */
    public String adCodeId;

    /**
     * Callers are expected to build the dialog here so that onCreate finds the keys positionType,
     * from and rewardVideoCodeId in its arguments.
     */
    public static RedBagDialog newInstance(int positionType, int from,
                                           int getGoldCoins, String adCodeId){
        RedBagDialog fragment = new RedBagDialog();
        Bundle args = new Bundle();
        args.putInt("positionType",positionType);
        args.putInt("from",from);
        args.putInt("getGoldCoins",getGoldCoins);
        args.putString("rewardVideoCodeId",adCodeId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs from onCreateView after inflation; it depends on the layout's card being a LinearLayout
     * child whose open label has LinearLayout parameters.
     */
    public final void initViews(){
        LinearLayout content = rootView.findViewById(R.id.ll_red_bag_layout);
        TextView openTextView = rootView.findViewById(R.id.tv_red_bag_open);

        ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
        // The card is the screen width minus a fixed margin, and its height keeps a 590:759 ratio.
        // For example, a width of 950 gives (int)(950/590*759) = 1222, and the label's bottom
        // margin becomes (int)(1222*92/759) = 148.
        int width = ScreenUtils.getScreenWidth(getContext());
        width -= getResources().getDimensionPixelSize(R.dimen.qb_px_130);
        int height = (int)(width/590f*759);
        layoutParams.width = width;
        layoutParams.height = height;
        content.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams containerLayoutParams = (LinearLayout.LayoutParams) openTextView.getLayoutParams();
        int btnBottomMargin = (int)(height*92/759f);
        containerLayoutParams.bottomMargin = btnBottomMargin;
        openTextView.setLayoutParams(containerLayoutParams);

        // The label scales between 0.6 and 1 over a 3000 ms cycle and repeats with no end until
        // onDestroy cancels it.
        animator = AnimatorFactory.animate(openTextView).scale(0.6f,1f,0.6f,1f,0.6f,1f,0.6f,1f,0.6f,1f,0.6f)
                .repeatCount(-1)
                .onStop(new AnimatorStopListener() {
                    @Override
                    public void onStop() {

                    }
                })
                .duration(3000)
                .start();

        // Opens the red bag automatically after a short delay, unless onDestroy removed it first
        openHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!opened){
                    opened = true;
                    // The video loaded by loadAd; once opened, a later tap does nothing.
                    RewardAdSdk.getInstance().showAd(getActivity());
                }
            }
        },1500);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!opened) {
                    opened = true;
                    RewardAdSdk.getInstance().showAd(getActivity());
                    // The value 4 of from picks one click event, and every other value reports the
                    // other event.
                    if (from == 4)
                        ClickReporter.reportClick(TrackingEvent.RED_BAG_CLICK);
                    else
                        ClickReporter.reportClick(TrackingEvent.RED_BAG_CLICK_OTHER);
                }
            }
        });

    }

    /**
     * Starts the load on the shared SDK with the code id from the arguments, then replaces the SDK
     * listener with one whose callbacks do nothing, so a load failure is not surfaced by this
     * dialog.
     */
    public final void loadAd(){
        RewardAdSdk.getInstance().loadAd(
                getActivity(), adCodeId, "if_t");

        RewardAdSdk.getInstance().setListener(new RewardAdSdk.AdSdkListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback on this handler, so the delayed auto-open
        // cannot call showAd after the dialog is destroyed.
        openHandler.removeCallbacksAndMessages(null);
        if (animator != null)
            animator.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        // positionType comes from the arguments and stays 0 if the dialog has none.
        AdStats.track(positionType);
    }

    public void setListener(OpenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // Without arguments, the fields keep their defaults: 0 for the ints and null for adCodeId,
        // which loadAd then passes to the SDK.
        if (arguments != null) {
            positionType = arguments.getInt("positionType");
            from = arguments.getInt("from");
            arguments.getInt("getGoldCoins");
            adCodeId = arguments.getString("rewardVideoCodeId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams windowParams = window.getAttributes();

        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);

        rootView = inflater.inflate(R.layout.dialog_red_bag,container,false);
        // initViews posts the auto-open 1500 ms ahead, and loadAd starts the load immediately
        // after it, so showAd may run before the load has finished.
        initViews();
        loadAd();

        return rootView;
    }

    public interface OpenListener{


    }
}
