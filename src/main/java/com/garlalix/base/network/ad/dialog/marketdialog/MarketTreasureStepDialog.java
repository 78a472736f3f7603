/*
 * Full-screen dialog fragment that cannot be cancelled by the user; it shows a title and a step
 * cost, and its one button hands control back to the host through a listener. newInstance packs
 * title, needSteps and codeId into the fragment arguments, and onCreate copies them back into
 * fields. onCreateView then sizes the window, inflates the layout and calls initViews, which reads
 * those fields and rootView, so initViews only works after onCreate has run and the layout is
 * inflated. release is called from onDismiss, onDetach and onDestroy.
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
import com.garlalix.base.network.ad.dialog.BaseAdDialog;

import unnamed.ScreenUtils;

public class MarketTreasureStepDialog extends BaseAdDialog {
    /**
     * initViews hides this row when codeId is null or empty.
     */
    public RelativeLayout horseRaceLampLayout;

    public String title;
    public int needSteps;
    public String codeId;

    public View rootView;

    /**
     * The values travel as arguments instead of through a constructor, so the framework can
     * recreate the fragment with the same values. The keys here must match the ones read in
     * onCreate.
     */
    public static MarketTreasureStepDialog newInstance(String title, int needSteps, String codeId) {
        MarketTreasureStepDialog fragment = new MarketTreasureStepDialog();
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
        Button btnLook = rootView.findViewById(R.id.btn_look_treasure);

        // 设置标题和所需步数
        tvTitle.setText(title);
        // A minus sign goes before the number and 步 after it, e.g. needSteps 30 shows "-30步".
        tvNeedSteps.setText("-" + needSteps + "步");

        // 设置按钮点击事件
        btnLook.setOnClickListener(v -> {
            // The click does not call dismiss here, so with no listener set a tap has no effect;
            // closing is left to the host's onDismiss.
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });

        horseRaceLampLayout = rootView.findViewById(R.id.horse_race_lamp_layout);
        FrameLayout flAdBg = rootView.findViewById(R.id.fl_ad_bg);
        // getResources and getContext need an attached fragment; initViews is reached from
        // onCreateView, where it is attached.
        int dpHeight = getResources().getDimensionPixelSize(R.dimen.qb_px_526);
        ScreenUtils.adjustTopOffset(getContext(), dpHeight);
        // TextUtils.isEmpty treats null and "" alike, so a missing codeId argument also hides the
        // row.
        if (TextUtils.isEmpty(codeId)) {
            horseRaceLampLayout.setVisibility(View.GONE);
        }
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Null until setDismissListener is called; the button handler checks for null before using it.
     */
    public DismissListener dismissListener;

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without newInstance; the fields then keep
        // their defaults of null and 0.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            needSteps = getArguments().getInt("needSteps");
            codeId = getArguments().getString("codeId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before content is set, which is why this call comes
        // first in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // A transparent background, zero decor padding and MATCH_PARENT in both directions let the
        // layout fill the screen without the default dialog frame.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // With attachToRoot false the inflated view itself is returned, and the fragment attaches
        // it.
        rootView = inflater.inflate(R.layout.dialog_market_treasure_step, container, false);
        initViews();
        // The back key and outside taps are both blocked, so the dialog closes through the button
        // path or through the host.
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
