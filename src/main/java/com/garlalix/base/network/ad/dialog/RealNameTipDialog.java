/*
 * A full-screen tip dialog that only forwards its button tap to a ClickListener the caller
 * registers. onCreateView sets up a transparent match-parent window, inflates the layout, wires
 * the button through setupViews and makes the dialog cancelable by back press or by touching
 * outside; onStart repeats the cancel settings after the dialog starts.
 */
package com.garlalix.base.network.ad.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.base.R;

import unnamed.ScreenUtils;

/**
 *          真实姓名提示对话框
 *
 */

public class RealNameTipDialog extends BaseAdDialog {
    /**
     * Full-screen tip dialog. Its single button forwards to ClickListener.onClick and does not
     * close the dialog itself.
     */
    public View rootView;

    public ClickListener listener;

    /**
     * Must run after rootView is inflated. The listener is read at tap time, so setListener may be
     * called before or after the view is created, and a null listener makes the tap do nothing.
     */
    public final void setupViews(){
        rootView.findViewById(R.id.btn_input_real_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClick();
            }
        });

        ScreenUtils.px2dp(getContext(), ScreenUtils.getScreenWidth(getContext()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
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

        rootView = inflater.inflate(R.layout.dialog_realname_tip,container,false);
        setupViews();
        // The dialog is cancelable here, and onStart applies the same settings again once the
        // fragment has started.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        getDialog().setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public interface ClickListener{
        void onClick();
    }
}
