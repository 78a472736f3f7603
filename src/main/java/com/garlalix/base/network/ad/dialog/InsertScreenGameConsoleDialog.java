/*
 * Shows a full-screen game-console dialog with a close image and a go-on text. Close dismisses the
 * dialog. Go-on only calls the GameConsoleListener's onConfirm and leaves the dialog open, so the
 * listener or caller must dismiss it. Callers assign the public listener field directly.
 */
package com.garlalix.base.network.ad.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.base.R;

/**
 * 插屏-游戏机弹窗
 */
public class InsertScreenGameConsoleDialog extends BaseAdDialog {
    public View rootView;
    public ImageView closeImage;
    public TextView goonText;
    public GameConsoleListener listener;

    public interface GameConsoleListener {
        void onConfirm();
    }

    public final void initView() {
        goonText = rootView.findViewById(R.id.tv_goon_right_now);
        closeImage = rootView.findViewById(R.id.iv_close);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InsertScreenGameConsoleDialog.this.dismiss();
            }
        });
        // Unlike the blind-box and turn-table dialogs, this handler does not dismiss; with no
        // listener set, the tap has no effect.
        goonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirm();
                }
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
        rootView = inflater.inflate(R.layout.dialog_insert_screen_game_console, container, false);
        initView();
        // Touching outside the dialog closes it, so onConfirm may never be called.
        getDialog().setCanceledOnTouchOutside(true);
        return rootView;
    }
}
