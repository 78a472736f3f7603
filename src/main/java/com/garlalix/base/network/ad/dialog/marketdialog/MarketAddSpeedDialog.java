/*
 * Shows a full-screen dialog that cannot be cancelled and announces a bonus of speedBuff, with
 * wording chosen by type, a close icon and a confirm button. newInstance packs type, speedBuff and
 * bannerCodeId into the fragment arguments, and onCreate copies them into fields. onCreateView
 * then configures the window, inflates the layout and calls setupViews, which reads those fields,
 * so the arguments must be set before the fragment is created. Confirming is handed to the
 * ConfirmListener given through setListener, and in this code only the close icon dismisses the
 * dialog. release is called from onDestroy, onDetach and onDismiss.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.base.R;
import com.garlalix.base.network.ad.dialog.BaseAdDialog;
import com.garlalix.base.utils.SpanUtils;

import unnamed.LogUtils;
import unnamed.ScreenUtils;

public class MarketAddSpeedDialog extends BaseAdDialog {

    public View rootView;
    public ConfirmListener listener;

    /**
     * Comes from the "type" argument. A value of 1 selects the speed wording, and any other value,
     * including the 0 left when no arguments exist, selects the multiplier wording.
     */
    public int type;
    public int speedBuff;
    public String bannerCodeId;

    /**
     * The bundle keys here must match the ones onCreate reads back. A null bannerCodeId is stored
     * as null.
     */
    public static MarketAddSpeedDialog newInstance(int type, int speedBuff, String bannerCodeId) {
        MarketAddSpeedDialog dialog = new MarketAddSpeedDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("speedBuff", speedBuff);
        bundle.putString("bannerCodeId", bannerCodeId);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Runs from onCreateView after rootView is inflated, so every findViewById here searches the
     * dialog layout.
     */
    public final void setupViews() {
        // This runs from onCreateView, when the decor view may not have been laid out yet, so this
        // width can read 0.
        int windowWidth = getDialog().getWindow().getDecorView().getWidth();
        float heightDp;
        // The screen width in dp less 60, with heightDp at 0.78 of it. On a 360dp screen that
        // gives 300 and 234, and both are reported in the debug log below.
        float widthDp = ScreenUtils.getScreenWidthDp(getContext()) - 60.0F;
        heightDp = (float) (widthDp * 0.78);

        TextView tvSpeedBuff = rootView.findViewById(R.id.tv_speedbuff);
        SpanUtils spanUtils = new SpanUtils();
        // The number and the suffix are appended as separate pieces so each gets its own font
        // size: qb_px_65 for the number and qb_px_43 for the suffix. With speedBuff 5 the number
        // reads "+5".
        spanUtils.append("+" + speedBuff);
        spanUtils.setFontSize(getResources().getDimensionPixelSize(R.dimen.qb_px_65), false);
        spanUtils.append(type == 1 ? "速" : "倍");
        spanUtils.setFontSize(getResources().getDimensionPixelSize(R.dimen.qb_px_43), false);
        tvSpeedBuff.setText(spanUtils.create());

        TextView tvContent = rootView.findViewById(R.id.tv_content);
        if (type == 1) {
            tvContent.setText("是否加速");
        } else {
            tvContent.setText("是否加倍");
        }

        rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Confirm does not dismiss the dialog; the listener decides what follows. With no listener
        // set, the tap does nothing.
        rootView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        ImageView ivClose = rootView.findViewById(R.id.iv_close);
        FrameLayout expressContainer = rootView.findViewById(R.id.express_container);

        LogUtils.debug("00yyyc","widht:"+windowWidth + " widthDp="+widthDp +" heightDp = "+heightDp);
        ScreenUtils.px2dp(getActivity(), getResources().getDimensionPixelSize(R.dimen.qb_px_572));
        TextUtils.isEmpty(bannerCodeId);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: type 0, speedBuff 0 and a null
        // bannerCodeId.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            speedBuff = getArguments().getInt("speedBuff");
            bannerCodeId = getArguments().getString("bannerCodeId");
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

        rootView = inflater.inflate(R.layout.dialog_market_add_speed, container, false);
        setupViews();
        // Together with setCanceledOnTouchOutside(false), this makes back presses and outside taps
        // do nothing. The close icon and the listener's own handling remain the only ways out.
        setCancelable(false);
        // 点击窗口外部不使其消失
        getDialog().setCanceledOnTouchOutside(false);
        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // release runs from three callbacks and can run more than once for one dialog, so anything
        // added to it must tolerate repeated calls.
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
        // release runs before super.onDismiss passes the dismissal on.
        release();

        super.onDismiss(dialog);
    }

    public final void release() {
    }

    public interface ConfirmListener {
        void onConfirm();
    }



}
