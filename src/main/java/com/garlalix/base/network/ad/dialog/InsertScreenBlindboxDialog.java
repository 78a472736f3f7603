/*
 * Shows a full-screen blind-box dialog with a close button and a go-on button. Go-on calls the
 * BlindboxListener's onConfirm and then dismisses the dialog. The dialog takes no arguments, and
 * the listener has no setter, so callers assign the public listener field before the user can tap.
 */
package com.garlalix.base.network.ad.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.base.R;

/**
 * 插屏-盲盒弹窗
 */
public class InsertScreenBlindboxDialog extends BaseAdDialog {
    public View rootView;
    public Button closeButton;
    public Button goonButton;
    public BlindboxListener listener;

    public interface BlindboxListener {
        void onConfirm();
    }

    /**
     * Runs from onCreateView right after inflation, so rootView is never null here.
     */
    public final void initView() {
        goonButton = rootView.findViewById(R.id.btn_goon_right_now);
        closeButton = rootView.findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InsertScreenBlindboxDialog.this.dismiss();
            }
        });
        goonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed; the dialog still dismisses.
                if(listener!=null){
                    listener.onConfirm();
                }
                InsertScreenBlindboxDialog.this.dismiss();
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        rootView = inflater.inflate(R.layout.dialog_insert_screen_blindbox, container, false);
        initView();
        // Touching outside the dialog also dismisses it.
        getDialog().setCanceledOnTouchOutside(true);
        return rootView;
    }
}
