/*
 * A full-screen dialog that shows the coins just gained, the coin balance and the cash still
 * needed, over a gold-card background with a spinning light. onCreate reads these values from the
 * fragment arguments, and onCreateView sets up a transparent match-parent window and calls
 * initViews, which sizes the card, starts the rotation, loads a GIF and fills in the texts. The
 * button closes the dialog and reports a click, and both onDetach and onDestroy cancel the
 * animation.
 */
package com.garlalix.base.network.ad.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.base.R;

import unnamed.AdStats;
import unnamed.AnimatorFactory;
import unnamed.AnimatorStopListener;
import unnamed.ClickReporter;
import unnamed.ImageLoader;
import unnamed.MathUtils;
import unnamed.ScreenUtils;
import unnamed.TrackingEvent;

public class RedBagOpenDialog extends BaseAdDialog {
    public View rootView;

    public ImageView lightBg;

    public RelativeLayout container;

    public AnimatorFactory animator;

    public TextView getGoldText;
    public TextView totalGoldText;
    public TextView cashText;

    public Button keepMakingButton;

    /**
     * These come from arguments under the keys needCash, totalGoldCoins and getGoldCoins; a
     * missing key leaves 0 or 0.0.
     */
    public double needCash;
    public int totalGoldCoins;
    public int getGoldCoins;

    public int positionType;

    public ImageView lalalaImage;

    public final void initViews(){
        lightBg = rootView.findViewById(R.id.iv_light_bg);
        lalalaImage = rootView.findViewById(R.id.iv_lalala);

        FrameLayout bannerContainer = rootView.findViewById(R.id.bannerContainer);
        ImageLoader.loadGif(getActivity(),R.drawable.lalala,lalalaImage);

        container = rootView.findViewById(R.id.rl_red_bag_open_bg);

        // The height keeps a 514:765 ratio using integer arithmetic, so it truncates. For example,
        // a width of 600 px gives 600*765/514 = 892.
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        int width = getResources().getDimensionPixelSize(R.dimen.qb_px_514);
        int height = width * 765 / 514;

        layoutParams.width = width;
        layoutParams.height = height;
        container.setLayoutParams(layoutParams);

        ScreenUtils.px2dp(getContext(), ScreenUtils.getScreenWidth(getContext()));
        // Turns the light background a full circle every 3000 ms at constant speed and repeats
        // with no end until cancelled.
        animator = AnimatorFactory.animate(lightBg)
                .rotation(0,360)
                .interpolator(new LinearInterpolator())
                .repeatCount(-1)
                .onStop(new AnimatorStopListener() {
                    @Override
                    public void onStop() {

                    }
                })
                .duration(3000)
                .start();

        getGoldText = rootView.findViewById(R.id.tv_get_gold_coins_layout);
        totalGoldText = rootView.findViewById(R.id.tv_total_gold_coins_layout);
        cashText = rootView.findViewById(R.id.tv_get_cash_need_cash);

        // The bracketed amount is coins/1000*0.1, rounded to two places. For example, 1200 coins
        // gives 1.2, then 0.12.
        double balance = MathUtils.divide(getGoldCoins, 1000.0);
        getGoldText.setText("+"+getGoldCoins+"现金币("+ MathUtils.round(MathUtils.multiply(balance, 0.1), 2) +"元)");
        totalGoldText.setText("现金币余额："+totalGoldCoins);
        // needCash is concatenated as a double, so a whole value such as 5 is displayed as 5.0.
        cashText.setText("再赚"+needCash+"元可提现");

        keepMakingButton = rootView.findViewById(R.id.btn_keep_make_money);

        keepMakingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog first, then reports the click event.
                dismiss();
                ClickReporter.reportClick(TrackingEvent.KEEP_MAKING_MONEY);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The same cancel also runs in onDestroy; clearing the field makes whichever runs second
        // skip it.
        if (animator != null){
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AdStats.track(positionType);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // No factory is shown for this class, so a caller must put these keys in the arguments
        // before the dialog is shown, or the texts display zeros.
        if (arguments != null) {
            positionType = arguments.getInt("positionType");
            getGoldCoins = arguments.getInt("getGoldCoins");
            totalGoldCoins = arguments.getInt("totalGoldCoins");
            needCash = arguments.getDouble("needCash");
            arguments.getString("rewardVideoCodeId");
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

        rootView = inflater.inflate(R.layout.dialog_red_bag_open,container,false);
        initViews();

        return rootView;
    }
}
