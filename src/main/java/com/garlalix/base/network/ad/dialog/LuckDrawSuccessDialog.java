/*
 * Shows a full-screen dialog after a winning lucky draw, with the prize amount in its title and
 * views sized from a 578-unit reference width as in the failed dialog. onCreate reads the amount
 * from the arguments. onCreateView sets up the window, inflates the layout and calls initViews,
 * and onStart then makes the dialog cancelable. The cash button shows a fixed toast. The express
 * container is sized but this class loads nothing into it, while dismiss, destroy and detach each
 * call releaseAds on the shared feed ad manager.
 */
package com.garlalix.base.network.ad.dialog;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.base.R;

import unnamed.FeedAdManager;
import unnamed.LogUtils;
import unnamed.ScreenUtils;
import unnamed.ToastUtil;

public class LuckDrawSuccessDialog extends BaseAdDialog {

    public View rootView;
    public TextView titleText;
    public Button getCashButton;
    public FrameLayout expressContainer;
    public ScrollView scrollLayout;
    public ImageView rightLinkImage;
    public ImageView leftLinkImage;
    public RelativeLayout redBagLayout;

    /**
     * Read from the getcash argument in onCreate; stays 0.0 when no arguments are set.
     */
    public double cashAmount;

    public LuckDrawSuccessDialog() {
    }

    /**
     * getCash is stored under the key getcash, which onCreate reads back into cashAmount.
     */
    public static LuckDrawSuccessDialog newInstance(int from, double getCash, String bannerCodeId) {
        LuckDrawSuccessDialog frag = new LuckDrawSuccessDialog();
        Bundle args = new Bundle();
        args.putInt("from", from);
        args.putDouble("getcash", getCash);
        args.putString("bannerCodeId", bannerCodeId);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("from");
            cashAmount = getArguments().getDouble("getcash");
            getArguments().getString("bannerCodeId");
        }
    }

    /**
     * Relies on onCreate having set cashAmount. The title uses Java's double-to-string conversion,
     * so 5 shows as 5.0 and 0.1 as 0.1.
     */
    public final void initViews() {
        titleText = rootView.findViewById(R.id.tv_get_luck_draw);
        titleText.setText("奖品：" + cashAmount + "元红包");
        scrollLayout = rootView.findViewById(R.id.sv_ad_layout);
        leftLinkImage = rootView.findViewById(R.id.iv_lianjie_left);
        rightLinkImage = rootView.findViewById(R.id.iv_lianjie_right);

        getCashButton = rootView.findViewById(R.id.btn_get_cash);
        getDialog().getWindow().getDecorView().getWidth();
        float density = ScreenUtils.getDensity(getContext());
        final int screenWidth = ScreenUtils.getScreenWidth(getContext(), density);

        Resources resources = getResources();
        int padding = resources.getDimensionPixelSize(R.dimen.qb_px_142);
        int dialogWidthPx = screenWidth - padding;

        // 各尺寸按 578 的基准宽度等比缩放
        int lianjieStep = (int) (dialogWidthPx * 70 / 578f);
        LogUtils.debug("luckfaileddialog", "screenWidth=" + screenWidth + " lianjieStep:" + lianjieStep);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) leftLinkImage.getLayoutParams();
        layoutParams1.leftMargin = lianjieStep;
        leftLinkImage.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) rightLinkImage.getLayoutParams();
        // With dialogWidthPx 1000 the step is 121, and this margin is 879 minus the qb_px_26 pixel
        // size.
        layoutParams2.leftMargin = dialogWidthPx - resources.getDimensionPixelSize(R.dimen.qb_px_26) - lianjieStep;
        rightLinkImage.setLayoutParams(layoutParams2);


        redBagLayout = rootView.findViewById(R.id.ll_red_bag);
        ViewGroup.LayoutParams params = redBagLayout.getLayoutParams();
        params.width = dialogWidthPx;
        // Keeps a 578:416 ratio; width 1000 gives a height of 719.
        params.height = (int) (dialogWidthPx * 416 / 578f);
        redBagLayout.setLayoutParams(params);

        ViewGroup.LayoutParams params1 = scrollLayout.getLayoutParams();
        params1.width = dialogWidthPx;
        scrollLayout.setLayoutParams(params1);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        // Uses 130 here where the failed dialog uses 117; width 1000 gives (int)224.9 = 224.
        layoutParams.topMargin = (int) (dialogWidthPx * 130 / 578f);
        titleText.setLayoutParams(layoutParams);

        getCashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap only shows this fixed text; it neither reads cashAmount nor dismisses
                // the dialog.
                ToastUtil.show("Failed to withdraw in system:今日提现次数过多，请明日再试");
            }
        });

        expressContainer = rootView.findViewById(R.id.express_container);
        ViewGroup.LayoutParams params2 = expressContainer.getLayoutParams();
        // Matches the container to the scaled dialog width used by the other views.
        params2.width = dialogWidthPx;
        expressContainer.setLayoutParams(params2);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();

        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        rootView = inflater.inflate(R.layout.dialog_luck_draw_success, container, false);
        initViews();

        // These settings last only until onStart, which runs after onCreateView and turns both
        // back on.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // From here on a back press or an outside tap closes the dialog.
        getDialog().setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        releaseAds();
    }

    @Override
    public void onDestroy() {
        releaseAds();
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // releaseAds also runs from onDestroy and onDetach, so the feed ad manager may be
        // destroyed several times for one dialog.
        releaseAds();
        super.onDismiss(dialog);
    }


    /**
     * Acts through the FeedAdManager singleton and only while getActivity is non-null.
     */
    public final void releaseAds() {
        if (getActivity() != null) {
            //释放信息流广告素材
            FeedAdManager.getInstance().destroy();
        }
    }
}
