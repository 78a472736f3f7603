/*
 * Shows a sign-in dialog with a normal option, a high option, a close button and a feed ad, and
 * reports the choice to a SignListener. getInstance hands out one shared instance. onCreateView
 * sizes the window to its content, starts an interstitial load, inflates the layout and calls
 * setupViews, which wires the buttons and loads the feed ad into a container scaled to the screen
 * width. A runnable posted in onResume and removed in onPause picks the high option after 10
 * seconds, and onDismiss and onDestroy both tear down the feed ad.
 */
package com.garlalix.base.network.ad.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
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

import com.garlalix.base.BaseApplication;
import com.garlalix.base.R;

import unnamed.AdStats;
import unnamed.EventNames;
import unnamed.EventReporter;
import unnamed.FeedAdManager;
import unnamed.InterstitialAdManager;
import unnamed.ScreenUtils;
import unnamed.TrackingEvent;

public class SignDialog extends BaseAdDialog {
    public View rootView;
    public TextView normalSignButton;
    public TextView highSignButton;
    public ImageView closeButton;
    public FrameLayout expressContainer;
    public boolean normalSigned;
    public SignListener listener;

    /**
     * Once set, getInstance returns this same object, so listener and normalSigned carry over
     * between showings.
     */
    public static SignDialog instance;

    public static SignDialog getInstance() {
        if (instance == null) {
            instance = new SignDialog();
        }
        return instance;
    }

    public final void setupViews() {
        // Close dismisses first, then reports onSignDismissed(false).
        closeButton = rootView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.create().reportEvent(EventNames.dialogSignClose);
                dismiss();
                if (listener != null) {
                    listener.onSignDismissed(false);
                }
            }
        });
        highSignButton = rootView.findViewById(R.id.tv_high_sign);
        // High sign tells the listener before dismissing, the reverse of the close order.
        highSignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.create().reportEvent(EventNames.dialogSignOk);
                EventReporter.create().reportEvent(EventNames.homefragmentSigndialogClick);
                if (listener != null) {
                    listener.onHighSign();
                }
                dismiss();
            }
        });
        normalSignButton = rootView.findViewById(R.id.tv_normal_sign);
        // Normal sign records normalSigned, then reports onSignDismissed(true) before dismissing.
        normalSignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalSigned = true;
                EventReporter.create().reportEvent(EventNames.dialogNormalsignOk);
                if (listener != null) {
                    listener.onSignDismissed(true);
                }
                dismiss();
            }
        });
        expressContainer = rootView.findViewById(R.id.express_container);
        // 广告容器宽度取屏幕宽度，高度按 592:537 比例
        float screenWidthDp = ScreenUtils.getScreenWidthDp(getActivity());
        ViewGroup.LayoutParams layoutParams = expressContainer.getLayoutParams();

        // The screen width in dp is turned back into pixels, so width is the full screen width in
        // pixels.
        int width = ScreenUtils.dp2px(getActivity(),
                screenWidthDp);
        layoutParams.width = width;
        // Integer division rounds down, e.g. 1080 px gives 1080 * 537 / 592 = 979.
        layoutParams.height = width * 537 / 592;
        expressContainer.setLayoutParams(layoutParams);
        // The feed ad goes into expressContainer at the computed pixel width; the fixed IDs and
        // the region code are passed straight through.
        FeedAdManager.getInstance().loadFeedAd(
                getActivity(),
                "fe_g1",
                "102062137",
                1, 2, layoutParams.width, expressContainer, "", BaseApplication.getInstance().getRegionCode());
    }

    public interface SignListener {
        void onSignDismissed(boolean requestSuccess);

        void onHighSign();
    }

    public void setListener(SignListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Has to be requested before the content is set, which DialogFragment does after this
        // method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // WRAP_CONTENT sizes the dialog to its layout rather than to the screen.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        // The interstitial load starts on every view creation, before the layout is inflated.
        InterstitialAdManager.getInstance().load(getActivity(), "102061773", "if_g");

        rootView = inflater.inflate(R.layout.dialog_sign, container, false);
        setupViews();
        // A page-view event fires each time the view is created.
        EventReporter.create().reportEvent(EventNames.homefragmentSigndialogPv);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The feed ad is destroyed only while attached to an activity; since onDismiss does the
        // same, one showing can call destroy twice.
        if (getActivity() != null) {
            FeedAdManager.getInstance().destroy();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() != null) {
            FeedAdManager.getInstance().destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each visible stretch of 10 seconds ends in the high sign, just as a high-sign tap would.
        autoHandler.removeCallbacks(autoHighSign);
        // Removing first keeps at most one post pending, even if onResume runs again before
        // onPause.
        autoHandler.postDelayed(autoHighSign, 10_000);
    }

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the dialog.
     */
    public final Handler autoHandler = new Handler();
    /**
     * Unlike the high-sign button, this dismisses before telling the listener, and it reports an
     * autoclick event instead of the tap events.
     */
    public final Runnable autoHighSign = () -> {
        dismiss();
        if (listener != null) {
            listener.onHighSign();
        }
        EventReporter.create().reportEvent(EventNames.homefragmentSigndialogAutoclick);
    };

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here means paused time does not count, and the next onResume starts a fresh
        // 10 seconds.
        autoHandler.removeCallbacks(autoHighSign);
    }

    @Override
    public void onStart() {
        // onStart runs each time the dialog is started again, so both show events can fire more
        // than once per instance.
        super.onStart();
        AdStats.track(TrackingEvent.signDialogShow);
        EventReporter.create().reportEvent(EventNames.dialogSignShow);
    }

}
