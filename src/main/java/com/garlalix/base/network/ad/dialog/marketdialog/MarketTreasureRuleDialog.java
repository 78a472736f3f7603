/*
 * Shows a full-screen rule dialog that takes no arguments and cannot be cancelled. Its only
 * control is a close icon that dismisses it. onCreateView configures the window, inflates the
 * layout and wires that icon through setupViews, and release is called from onDestroy, onDetach
 * and onDismiss.
 */
package com.garlalix.base.network.ad.dialog.marketdialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.base.R;
import com.garlalix.base.network.ad.dialog.BaseAdDialog;

public class MarketTreasureRuleDialog extends BaseAdDialog {

    public View rootView;


    public static MarketTreasureRuleDialog newInstance() {
        return new MarketTreasureRuleDialog();
    }

    /**
     * Needs rootView, so it can only work after onCreateView has inflated the layout.
     */
    public final void setupViews() {
        rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

        rootView = inflater.inflate(R.layout.dialog_market_treasure_rule, container, false);
        setupViews();
        // Back presses and outside taps do nothing, which leaves the close icon as the way out.
        setCancelable(false);
        // 点击窗口外部不使其消失
        getDialog().setCanceledOnTouchOutside(false);
        return rootView;
    }



    @Override
    public void onDestroy() {
        // release can run several times for one dialog, so any code added to it must tolerate
        // repeated calls.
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
        // release is called before super.onDismiss, so it runs while the dismissal is still being
        // handled.
        release();

        super.onDismiss(dialog);
    }

    public final void release() {
    }


}
