package com.garlalix.base.network.ad.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.base.BaseApplication;
import com.garlalix.base.R;

import unnamed.FeedAdManager;
import unnamed.RewardAdSdk;

/**
 * The fruit drawn was a bad one: the user may watch a video to switch it for a fresh draw, or
 * leave. The sibling of FruitGetDialog for alertDialog 2.
 */
public class FruitBadDialog extends BaseAdDialog {

    public View rootView;
    public String fruitUrl;
    public String rewardCodeId;
    public String bannerCodeId;

    /**
     * All five values go into the arguments so that a recreated dialog keeps them.
     */
    public static FruitBadDialog newInstance(int from, String fruitUrl, int rewardAdPlatform, String rewardCodeId, String bannerCodeId) {
        FruitBadDialog dialog = new FruitBadDialog();
        Bundle args = new Bundle();
        args.putInt("from", from);
        args.putString("fruitUrl", fruitUrl);
        args.putInt("rewardAdPlatform", rewardAdPlatform);
        args.putString("rewardCodeId", rewardCodeId);
        args.putString("bannerCodeId", bannerCodeId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, which happens when the dialog is not made by newInstance, the three
        // fields stay null.
        if (args != null) {
            fruitUrl = args.getString("fruitUrl");
            rewardCodeId = args.getString("rewardCodeId");
            bannerCodeId = args.getString("bannerCodeId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // Zero padding and match-parent size let the layout fill the screen edge to edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        rootView = inflater.inflate(R.layout.dialog_fruit_bad, container, false);
        // Back does nothing. Only the two buttons or the video's close or failure end the dialog.
        setCancelable(false);

        final RewardAdSdk rewardAd = RewardAdSdk.getInstance();
        // Whether the video is closed or fails, this dialog closes; allowing state loss lets that
        // happen even after the activity has saved its state.
        rewardAd.setListener(new RewardAdSdk.AdSdkListener() {
            @Override
            public void onAdClosed() {
                dismissAllowingStateLoss();
            }

            @Override
            public void onAdFailed() {
                dismissAllowingStateLoss();
            }
        });
        // The video starts loading as soon as the dialog is created, before any tap.
        rewardAd.loadAd(getActivity(), rewardCodeId, "if_s");
        // Switching plays the video; leaving just closes.
        rootView.findViewById(R.id.btn_switch_fruit).setOnClickListener(v -> rewardAd.showAd(getActivity()));
        // Leaving closes the dialog without any video.
        rootView.findViewById(R.id.btn_back).setOnClickListener(v -> dismiss());

        FrameLayout expressContainer = rootView.findViewById(R.id.express_container);
        // The feed ad fills express_container, using the banner code id and the application's
        // region code.
        FeedAdManager.getInstance().loadFeedAd(getActivity(), "fe_s", bannerCodeId, 1, 2,
                ViewGroup.LayoutParams.WRAP_CONTENT, expressContainer, "", BaseApplication.getInstance().getRegionCode());
        return rootView;
    }
}
