/*
 * Shows a full-screen box that opens only after the user taps its button five times in quick
 * succession. The click handler counts a tap only when ClickUtils.isFastClick() is true, and moves
 * the progress bar for some counts. A 300 ms handler timer resets the count and the bar once the
 * taps stop. On the fifth counted tap the DismissListener is told and the dialog dismisses itself.
 * A touch listener shrinks the button while it is pressed, and a hand hint is shown once per the
 * SeedUtils flags.
 */
package com.garlalix.base.network.ad.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.base.R;

import unnamed.AdStats;
import unnamed.ClickUtils;
import unnamed.ScreenUtils;
import unnamed.SeedUtils;

public class NiuYearBoxDialog extends BaseAdDialog {
    public View rootView;
    public TextView openButton;
    public DismissListener listener;
    /**
     * Counted fast taps since the last reset; only the values 1, 2, 4 and 5 change the bar, so a
     * third tap leaves it at 40.
     */
    public int clickCount;
    public ProgressBar progressBar;
    /**
     * Shared by every tap; each fast tap clears its pending reset before posting a new one.
     */
    public Handler handler = new Handler();
    public ImageView handImage;

    public interface DismissListener {
        void dismiss();
    }

    /**
     * On API 11 and above the view is scaled directly. Below that, the tag keyed Integer.MIN_VALUE
     * stores the last scale, so sizes are rescaled from it: a width of 200 at scale 1 becomes 160
     * at 0.8, then 160 / 0.8 * 1 = 200 again on release.
     */
    @SuppressLint("NewApi")
    public static void setViewScale(View view, float scale) {
        if (Build.VERSION.SDK_INT >= 11) {
            view.setScaleX(scale);
            view.setScaleY(scale);
        } else {
            // Without view scaling, resize the layout params relative to the last applied scale
            float currentScale = 1;
            if (view.getTag(Integer.MIN_VALUE) != null) {
                currentScale = (float) view.getTag(Integer.MIN_VALUE);
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = (int) (1f * lp.width / currentScale * scale);
            lp.height = (int) (1f * lp.height / currentScale * scale);
            view.setTag(Integer.MIN_VALUE, scale);
        }
    }

    /**
     * The listener returns false, so the view's own click handling still receives every event.
     */
    public static void applyPressEffect(View view) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            // Filled from the drawing rect on the first move, then reused for later gestures on
            // the same view.
            private final Rect bounds = new Rect();
            private boolean pressed;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        setViewScale(v, 0.8f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // If a move already restored the scale after leaving the bounds, the
                        // release only clears the flag for the next gesture.
                        if (!pressed) {
                            setViewScale(v, 1f);
                        } else {
                            pressed = false;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (bounds.isEmpty()) {
                            v.getDrawingRect(bounds);
                        }
                        if (!bounds.contains((int) event.getX(), (int) event.getY())) {
                            setViewScale(v, 1f);
                            pressed = true;
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Expects rootView inflated from dialog_niu_year_box; the hand hint shows only while
     * guideEnabled is true and handGuideShown is false, then sets handGuideShown so the hint does
     * not appear again.
     */
    public final void initViews() {
        Context context = getContext();
        int screenWidth = ScreenUtils.getScreenWidth(context);
        ScreenUtils.px2dp(context, screenWidth);
        openButton = (TextView) rootView.findViewById(R.id.tv_open_box);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_open);
        handImage = (ImageView) rootView.findViewById(R.id.iv_hand);
        if (SeedUtils.guideEnabled && !SeedUtils.handGuideShown) {
            handImage.setVisibility(View.VISIBLE);
            SeedUtils.handGuideShown = true;
        }else {
            handImage.setVisibility(View.GONE);
        }


        applyPressEffect(openButton);

        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
                // Tracing five fast taps, each within 300 ms of the last: the bar goes 20, 40, 40,
                // 80, 95, and the fifth tap notifies the listener and dismisses.
                if (ClickUtils.isFastClick()) {
                    if (clickCount == 1) {
                        progressBar.setProgress(20);
                    } else if (clickCount == 2) {
                        progressBar.setProgress(40);
                    } else if (clickCount == 4) {
                        progressBar.setProgress(80);
                    } else if (clickCount == 5) {
                        progressBar.setProgress(95);
                        if (listener != null) {
                            listener.dismiss();
                        }
                        dismiss();
                    }
                    // Progress falls back to zero once the taps stop
                    if (handler == null) {
                        handler = new Handler();
                    } else {
                        handler.removeCallbacksAndMessages(null);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickCount = 0;
                            if (progressBar != null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    progressBar.setProgress(0, true);
                                } else {
                                    progressBar.setProgress(0);
                                }
                            }
                        }
                    }, 300L);
                } else {
                    // A tap that is not fast drops all progress: the count returns to 0 and the
                    // bar is set to 20 and then straight back to 0.
                    clickCount = 0;
                    progressBar.setProgress(20);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        progressBar.setProgress(0, true);
                    } else {
                        progressBar.setProgress(0);
                    }
                }
            }
        });

        FrameLayout bannerView = (FrameLayout) rootView.findViewById(R.id.bannerContainer);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        // MATCH_PARENT in both directions makes the transparent window cover the whole screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        rootView = inflater.inflate(R.layout.dialog_niu_year_box, container, false);
        initViews();
        // Unlike the red-packet dialog, a touch outside the content cancels this one without
        // notifying the listener.
        getDialog().setCanceledOnTouchOutside(true);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reported on every start of the dialog, including a return to the started state.
        AdStats.track(236);
    }
}
