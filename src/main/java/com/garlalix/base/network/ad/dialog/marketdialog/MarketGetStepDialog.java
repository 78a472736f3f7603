/*
 * Shows a full-screen dialog that cannot be cancelled and announces gained steps, laid out by
 * scaling a background designed at 720 units wide. setupViews is called from onCreateView after
 * inflation. It measures the screen width in pixels, gives the top background and the scroll view
 * the same width, places the step label relative to the scaled background and fills the label with
 * a "+N" text in two sizes. onCreate must already have read the "getSteps" argument into steps,
 * and the OK button dismisses the dialog.
 */
package com.garlalix.base.network.ad.dialog.marketdialog;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garlalix.base.R;
import com.garlalix.base.network.ad.dialog.BaseAdDialog;
import com.garlalix.base.utils.SpanUtils;

import unnamed.LogUtils;
import unnamed.ScreenUtils;

public class MarketGetStepDialog extends BaseAdDialog {

    public View rootView;
    public TextView stepsText;
    public ScrollView adScrollView;
    public RelativeLayout topBgLayout;
    public Button okButton;
    /**
     * Filled from the "getSteps" argument in onCreate, and stays 0 if no arguments were passed.
     */
    public int steps;

    public static MarketGetStepDialog newInstance(String codeId, int getSteps) {
        MarketGetStepDialog dialog = new MarketGetStepDialog();
        Bundle bundle = new Bundle();
        bundle.putString("codeId", codeId);
        bundle.putInt("getSteps", getSteps);
        dialog.setArguments(bundle);
        return dialog;
    }

    public final void setupViews() {
        float widthDp = ScreenUtils.getScreenWidthDp(getContext());
        // The screen width in pixels, found by converting the dp width back. Every size below is
        // derived from it.
        int cpWidth = ScreenUtils.dp2px(getContext(),widthDp);
        int adContentWidth = cpWidth-getResources().getDimensionPixelSize(R.dimen.qb_px_188);
        // 背景按 720 宽的设计稿比例缩放
        topBgLayout = rootView.findViewById(R.id.rl_top_bg);
        ViewGroup.LayoutParams rlBgParams = topBgLayout.getLayoutParams();
        // Integer maths truncates the result: a 1080px screen gives 1080 * 532 / 720 = 798.
        int ss = cpWidth * 532 / 720;
        LogUtils.debug("kkaa","screenWidthP="+cpWidth+"ss="+ss);
        rlBgParams.width = ss;
        // The height scales with adContentWidth rather than with ss, so the 532:592 proportion
        // holds only when the two widths agree. If qb_px_188 resolves to 282px on a 1080px screen,
        // scale is 798 / 532 = 1.5 and the height becomes 888.
        float scale = adContentWidth / 532F;
        rlBgParams.height = (int)(592 * scale);
        topBgLayout.setLayoutParams(rlBgParams);

        stepsText = rootView.findViewById(R.id.tv_get_steps);
        RelativeLayout.LayoutParams t4LayoutParams = (RelativeLayout.LayoutParams)stepsText.getLayoutParams();
        // A margin in pixels. With scale at 1.5 the label sits 510px from the top, which keeps its
        // place on the scaled background.
        int stepsTopMarginDp = (int)(scale * 340);
        t4LayoutParams.topMargin = stepsTopMarginDp;
        stepsText.setLayoutParams(t4LayoutParams);


        SpanUtils spanUtils = new SpanUtils();
        // The count and the suffix get separate sizes and colours: qb_px_60 in font_color_DB1A70
        // for "+N", and qb_px_40 in black for the suffix.
        spanUtils.append("+"+steps);
        spanUtils.setFontSize(getResources().getDimensionPixelSize(R.dimen.qb_px_60),false);
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(),R.color.font_color_DB1A70));
        spanUtils.append("步");
        spanUtils.setFontSize(getResources().getDimensionPixelSize(R.dimen.qb_px_40),false);
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(),R.color.black));
        SpannableStringBuilder spannableString = spanUtils.create();
        stepsText.setText(spannableString);

        okButton = rootView.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adScrollView = rootView.findViewById(R.id.sv_ad_layout);
        ViewGroup.LayoutParams svLayoutParams = adScrollView.getLayoutParams();
        // Uses the background width ss, so the ad area has the same width as the background above
        // it.
        svLayoutParams.width = ss;
        adScrollView.setLayoutParams(svLayoutParams);

        RelativeLayout horseRaceLampLayout = rootView.findViewById(R.id.horse_race_lamp_layout);
        FrameLayout flAdBg = rootView.findViewById(R.id.fl_ad_bg);
        int contentWidth = adContentWidth-getResources().getDimensionPixelSize(R.dimen.qb_px_36);
        ScreenUtils.px2dp(getContext(),contentWidth);

    }





    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments steps keeps its default of 0, and the label then reads "+0".
        if (getArguments() != null) {
            getArguments().getString("codeId");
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

        rootView = inflater.inflate(R.layout.dialog_market_get_step, container, false);
        setupViews();
        // Back presses and outside taps do nothing, which leaves OK as the way out.
        setCancelable(false);
        // 点击窗口外部不使其消失
        getDialog().setCanceledOnTouchOutside(false);
        return rootView;
    }


}
