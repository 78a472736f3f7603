/*
 * Shows a full-screen turn-table dialog whose background and buttons are sized in proportion to
 * the screen width. Close dismisses the dialog. Go-on calls the TurnTableListener's onConfirm and
 * then dismisses it. initView runs inside onCreateView after inflation and sets both the sizes and
 * the click handlers. Callers assign the public listener field directly.
 */
package com.garlalix.base.network.ad.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.base.R;

import unnamed.ScreenUtils;

/**
 * 插屏-转盘弹窗
 */
public class InsertScreenTurnTableDialog extends BaseAdDialog {
    public View rootView;
    public LinearLayout backgroundLayout;
    public Button goonButton;
    public Button closeButton;
    public TurnTableListener listener;

    public interface TurnTableListener {
        void onConfirm();
    }

    public final void initView() {
        backgroundLayout = rootView.findViewById(R.id.ll_bg_layout);
        goonButton = rootView.findViewById(R.id.btn_goon_right_now);
        closeButton = rootView.findViewById(R.id.btn_close);

        // The width in pixels is converted to dp before scaling, and each size below is computed
        // from that dp value.
        float screenWidthPx = ScreenUtils.getScreenWidth(getContext());
        int screenWidthDp = ScreenUtils.px2dp(getContext(), screenWidthPx);
        ViewGroup.LayoutParams blackgroundLayoutParams = backgroundLayout.getLayoutParams();
        blackgroundLayoutParams.width = screenWidthDp;
        // sizes below are scaled from a layout designed 720 units wide
        float scale = screenWidthDp / 720f;
        // For a 360 dp screen, scale is 0.5, so the background is 360 wide and 755 * 0.5 = 377.5
        // truncates to 377 high.
        blackgroundLayoutParams.height = (int) (scale * 755f);
        backgroundLayout.setLayoutParams(blackgroundLayoutParams);

        // The cast needs the go-on button's parent to be a LinearLayout; on a 360 dp screen the
        // button becomes 119 by 34 with a bottom margin of 29.
        LinearLayout.LayoutParams goonButtonParams = (LinearLayout.LayoutParams)goonButton.getLayoutParams();
        goonButtonParams.width = (int) (scale * 238f);
        goonButtonParams.height = (int) (scale * 69f);
        goonButtonParams.bottomMargin = (int) (scale * 59f);
        goonButton.setLayoutParams(goonButtonParams);

        ViewGroup.LayoutParams closeButtonParams = closeButton.getLayoutParams();
        // Square close button: 79 * 0.5 = 39.5, which truncates to 39 on a 360 dp screen.
        closeButtonParams.height = (int) (scale * 79f);
        closeButtonParams.width = (int) (scale * 79f);
        closeButton.setLayoutParams(closeButtonParams);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InsertScreenTurnTableDialog.this.dismiss();
            }
        });
        goonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed; the dialog is dismissed either way.
                if (listener != null) {
                    listener.onConfirm();
                }
                InsertScreenTurnTableDialog.this.dismiss();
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
        rootView = inflater.inflate(R.layout.dialog_insert_screen_turn_table, container, false);
        initView();
        // Touching outside also dismisses the dialog without calling onConfirm.
        getDialog().setCanceledOnTouchOutside(true);
        return rootView;
    }
}
