/*
 * Full-screen dialog fragment that cannot be cancelled by the user; it shows a title and a step
 * cost, and its one button posts JumpFragmentEvent(1) on the event bus and then dismisses the
 * dialog. newInstance stores title, needSteps and codeId as arguments, and onCreate copies them
 * into fields. onCreateView sizes the window, inflates the layout and calls initViews to fill it,
 * so initViews needs rootView set and the fields loaded. release is called from onDismiss,
 * onDetach and onDestroy.
 */
package com.garlalix.base.network.ad.dialog.marketdialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.base.R;
import com.garlalix.base.eventbus.JumpFragmentEvent;
import com.garlalix.base.network.ad.dialog.BaseAdDialog;

import unnamed.EventBusHelper2;
import unnamed.ScreenUtils;

public class MarketTreasureStepNotEnoughDialog extends BaseAdDialog {
    /**
     * initViews hides this row when codeId is null or empty.
     */
    public RelativeLayout horseRaceLampLayout;
    public String title;
    public int needSteps;
    public View rootView;
    public String codeId;

    /**
     * The argument keys must match the ones onCreate reads, or the fields come back as null or 0.
     */
    public static MarketTreasureStepNotEnoughDialog newInstance(String title, int needSteps, String codeId) {
        MarketTreasureStepNotEnoughDialog fragment = new MarketTreasureStepNotEnoughDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("needSteps", needSteps);
        args.putString("codeId", codeId);
        fragment.setArguments(args);
        return fragment;
    }

    public final void initViews() {
        TextView tvTitle = rootView.findViewById(R.id.tv_treasure_title);
        TextView tvNeedSteps = rootView.findViewById(R.id.tv_need_steps);
        Button btnLook = rootView.findViewById(R.id.btn_go_walk);

        // 设置标题和所需步数
        tvTitle.setText(title);
        // Shows the cost with a minus sign and 步, e.g. needSteps 120 gives "-120步".
        tvNeedSteps.setText("-" + needSteps + "步");

        // 设置按钮点击事件
        btnLook.setOnClickListener(v -> {
            // The event is posted first and then the dialog closes itself, so unlike the other
            // step dialog this one needs no listener from the host.
            EventBusHelper2.getInstance().post(new JumpFragmentEvent(1));
            MarketTreasureStepNotEnoughDialog.this.dismiss();
        });
        horseRaceLampLayout = rootView.findViewById(R.id.horse_race_lamp_layout);
        FrameLayout flAdBg = rootView.findViewById(R.id.fl_ad_bg);
        // getResources and getContext need an attached fragment; initViews runs from onCreateView,
        // where it is attached.
        int dpHeight = getResources().getDimensionPixelSize(R.dimen.qb_px_526);
        ScreenUtils.adjustTopOffset(getContext(), dpHeight);

        // Both null and "" count as empty here, so a missing codeId argument hides the row.
        if (TextUtils.isEmpty(codeId)) {
            horseRaceLampLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the fragment is not built by newInstance, title and codeId
        // stay null and needSteps stays 0.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            needSteps = getArguments().getInt("needSteps");
            codeId = getArguments().getString("codeId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The feature request has to come before any content is set on the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // The transparent background, zero padding and MATCH_PARENT size remove the default dialog
        // frame so the layout covers the screen.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        // attachToRoot is false so the view is returned unattached for the fragment to place.
        rootView = inflater.inflate(R.layout.dialog_market_treasure_step_not_enough, container, false);
        initViews();
        // Back presses and outside taps cannot close it, so the user leaves through the button,
        // which dismisses the dialog.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        release();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        release();
        super.onDismiss(dialog);
    }

    public final void release() {
    }
}
