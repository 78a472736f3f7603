/*
 * Shows a full-screen reward dialog that cannot be cancelled and tells the user how many steps
 * were gained; in this code only the close icon dismisses it. newInstance stores codeId and the
 * step count in the arguments, and onCreate copies them into fields. setupViews, run from
 * onCreateView, shows the count and hides the marquee layout when codeId is null or empty.
 */
package com.garlalix.base.network.ad.dialog.marketdialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.base.R;
import com.garlalix.base.network.ad.dialog.BaseAdDialog;

import unnamed.ScreenUtils;

public class MarketDrinkWaterSignDialog extends BaseAdDialog {

    public View rootView;
    public RelativeLayout horseRaceLampLayout;
    public String codeId;
    public int steps;

    /**
     * The count is stored under the "getSteps" key that onCreate reads back into steps, so the two
     * keys must stay identical.
     */
    public static MarketDrinkWaterSignDialog newInstance(String codeId, int getSteps) {
        MarketDrinkWaterSignDialog dialog = new MarketDrinkWaterSignDialog();
        Bundle bundle = new Bundle();
        bundle.putString("codeId", codeId);
        bundle.putInt("getSteps", getSteps);
        dialog.setArguments(bundle);
        return dialog;
    }

    public final void setupViews() {
        TextView tvGetSteps = rootView.findViewById(R.id.tv_get_steps);
        // With steps at 120 the label reads "+120" followed by the unit character. Without
        // arguments steps is 0 and the label shows "+0".
        tvGetSteps.setText("+" + steps + "步");
        rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        horseRaceLampLayout = rootView.findViewById(R.id.horse_race_lamp_layout);
        FrameLayout flAdBg = rootView.findViewById(R.id.fl_ad_bg);
        float widthDp = ScreenUtils.getScreenWidthDp(getContext());
        // The screen width converted to pixels, less the qb_px_188 dimension. On a 1080px-wide
        // screen, with that dimension at 188px, the result is 892.
        int cpWidth = ScreenUtils.dp2px(getContext(),widthDp)-getResources().getDimensionPixelSize(R.dimen.qb_px_188);
        ScreenUtils.px2dp(getContext(),cpWidth);

        // TextUtils.isEmpty treats null like an empty string, so a missing codeId also hides the
        // layout.
        if (TextUtils.isEmpty(codeId)) {
            horseRaceLampLayout.setVisibility(View.GONE);
        }

    }





    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            codeId = getArguments().getString("codeId");
            steps = getArguments().getInt("getSteps");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        //去除背景边距图层
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        //MATCH_PARENT:充满父容器
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(layoutParams);

        rootView = inflater.inflate(R.layout.dialog_market_drinkwater_sign, container, false);
        setupViews();
        // Back presses and outside taps do nothing, which leaves the close icon as the way out.
        setCancelable(false);
        // 点击窗口外部不使其消失
        getDialog().setCanceledOnTouchOutside(false);
        return rootView;
    }


}
