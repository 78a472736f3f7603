/*
 * Shows a red-packet dialog that cannot be cancelled by the user, in one of three layouts chosen
 * by the "type" argument. Each variant requests a reward ad through its own loader, starts a
 * looping scale animation on its button, and reports a claim to the OnRewardListener with key 1, 2
 * or 3. The claim comes from a tap or, if no tap came first, from a timer after 5 seconds. The
 * shared claimed flag lets only the first of these two paths act. Callers build it with
 * newInstance and call setListener before the claim can fire; onCreate then reads type and
 * onCreateView builds the matching variant.
 */
package com.garlalix.base.network.ad.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.base.R;

import unnamed.AnimatorFactory;
import unnamed.AnimatorStopListener;
import unnamed.AdStats;
import unnamed.CacheRewardVideoUtils;
import unnamed.EventNames;
import unnamed.EventReporter;
import unnamed.RewardVideoManager;
import unnamed.RewardVideoUtils;
import unnamed.RotateAnimator;
import unnamed.TrackingEvent;

public class NewUserRedPkgDialog extends BaseAdDialog {
    public View contentView;
    public TextView button1;
    public int type;
    public TextView button2;
    public TextView button3;
    /**
     * Set to true before the listener is called, so whichever of the tap or the timer runs second
     * finds it true and does nothing.
     */
    public volatile boolean claimed;
    /**
     * If this is still null when the claim happens, claimed is set anyway, so the reward is never
     * delivered for this dialog.
     */
    public OnRewardListener listener;
    /**
     * Holds the animation started by whichever setupButton ran, so onDestroy can cancel the loop.
     */
    public AnimatorFactory rewardAnimation;

    public interface OnRewardListener {
        /**
         * The key equals the dialog type whose button was set up: 1, 2 or 3.
         */
        void onRewardClaimed(int key);
    }

    /**
     * The values go into the fragment arguments rather than fields, so onCreate can read type back
     * even when the fragment is recreated. A type other than 1, 2 or 3 leaves contentView null, so
     * onCreateView returns no view.
     */
    public static NewUserRedPkgDialog newInstance(double rmb, int type) {
        NewUserRedPkgDialog CoinsBoxDialog = new NewUserRedPkgDialog();
        Bundle args = new Bundle();
        args.putDouble("rmb", rmb);
        args.putInt("type", type);
        CoinsBoxDialog.setArguments(args);
        return CoinsBoxDialog;
    }

    /**
     * Needs contentView already inflated from the type 1 layout, which must contain getred_btn1;
     * only onCreateView calls it, after inflating.
     */
    public final void setupButton1() {
        button1 = (TextView) contentView.findViewById(R.id.getred_btn1);
        RotateAnimator animation = AnimatorFactory.animate(button1);
        animation.scale(0.6f, 1.0f,
                0.6f, 1.0f,
                0.6f, 1.0f,
                0.6f, 1.0f
                , 0.6f, 1.0f, 0.6f);
        // A repeat count of -1 makes the pulse loop until onDestroy cancels it.
        animation.repeatCount(-1);
        animation.onStop(new AnimatorStopListener() {
            @Override
            public void onStop() {

            }
        });
        rewardAnimation = animation.start();
        // Claims the reward automatically if the button was not tapped within five seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!claimed) {
                    claimed = true;
                    if (listener != null) {
                        listener.onRewardClaimed(1);
                        EventReporter.create().reportEvent(EventNames.homefragmentRedbagAutoclick);
                    }
                }
            }
        }, 5000L);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the timer path, a tap reports dialog88redpkgOk even when no listener is
                // set.
                if (!claimed) {
                    claimed = true;
                    EventReporter.create().reportEvent(EventNames.dialog88redpkgOk);
                    if (listener != null) {
                        listener.onRewardClaimed(1);
                        EventReporter.create().reportEvent(EventNames.homefragmentRedbagClick);
                    }
                }
            }
        });
    }

    /**
     * Same flow as setupButton1 for the type 2 layout, reporting key 2.
     */
    public final void setupButton2() {
        button2 = (TextView) contentView.findViewById(R.id.getred_btn2);
        RotateAnimator animation = AnimatorFactory.animate(button2);
        animation.scale(0.6f, 1.0f,
                0.6f, 1.0f,
                0.6f, 1.0f,
                0.6f, 1.0f
                , 0.6f, 1.0f, 0.6f);
        animation.repeatCount(-1);
        animation.onStop(new AnimatorStopListener() {
            @Override
            public void onStop() {

            }
        });
        rewardAnimation = animation.start();
        // The Handler is bound to the looper of the calling thread, here the UI thread from
        // onCreateView, so this runnable and the click handler never run at once and the
        // check-then-set on claimed cannot interleave.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!claimed) {
                    claimed = true;
                    if (listener != null) {
                        listener.onRewardClaimed(2);
                        EventReporter.create().reportEvent(EventNames.homefragmentRedbagAutoclick);
                    }
                }
            }
        }, 5000L);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!claimed) {
                    claimed = true;
                    EventReporter.create().reportEvent(EventNames.dialog88redpkgOk);
                    if (listener != null) {
                        listener.onRewardClaimed(2);
                        EventReporter.create().reportEvent(EventNames.homefragmentRedbagClick);
                    }
                }
            }
        });
    }

    /**
     * Same flow as setupButton1 for the type 3 layout, reporting key 3.
     */
    public final void setupButton3() {
        button3 = (TextView) contentView.findViewById(R.id.getred_btn3);
        RotateAnimator animation = AnimatorFactory.animate(button3);
        animation.scale(0.6f, 1.0f,
                0.6f, 1.0f,
                0.6f, 1.0f,
                0.6f, 1.0f
                , 0.6f, 1.0f, 0.6f);
        animation.repeatCount(-1);
        animation.onStop(new AnimatorStopListener() {
            @Override
            public void onStop() {

            }
        });
        rewardAnimation = animation.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!claimed) {
                    claimed = true;
                    if (listener != null) {
                        listener.onRewardClaimed(3);
                        EventReporter.create().reportEvent(EventNames.homefragmentRedbagAutoclick);
                    }
                }
            }
        }, 5000L);
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!claimed) {
                    claimed = true;
                    EventReporter.create().reportEvent(EventNames.dialog88redpkgOk);
                    if (listener != null) {
                        listener.onRewardClaimed(3);
                        EventReporter.create().reportEvent(EventNames.homefragmentRedbagClick);
                    }
                }
            }
        });
    }

    /**
     * Must be called before a tap or the 5-second timer, otherwise the claim is used up without a
     * callback.
     */
    public void setListener(OnRewardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null only when the dialog was built without newInstance; type then stays 0
        // and no layout is inflated.
        if (getArguments() != null) {
            getArguments().getDouble("rmb");
            type = getArguments().getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog content is set, which is why it
        // happens here before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        // WRAP_CONTENT sizes the window to the inflated layout instead of the default dialog
        // width.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Each branch uses a different ad loader. Types 2 and 3 set the retry count (1 and 2)
        // before calling requestAd, so the count applies to that request.
        if (type == 1) {
            contentView = inflater.inflate(R.layout.dialog_newuser_redpkg1, container, false);
            RewardVideoManager.getInstance().requestRewardAd(getActivity(), "YOUR_REWARD_AD_SLOT_ID", "if_h1");
            setupButton1();
        } else if (type == 2) {
            contentView = inflater.inflate(R.layout.dialog_newuser_redpkg2, container, false);
            CacheRewardVideoUtils.getInstance().setRetryCount(1);
            CacheRewardVideoUtils.getInstance().requestAd(getActivity(), "YOUR_REWARD_AD_SLOT_ID", "if_h2");
            setupButton2();
        } else if (type == 3) {
            RewardVideoUtils.getInstance().setRetryCount(2);
            contentView = inflater.inflate(R.layout.dialog_newuser_redpkg3, container, false);
            RewardVideoUtils.getInstance().requestAd(getActivity(), "YOUR_TEMPLATE_AD_SLOT_ID", "if_h3");
            setupButton3();
        }
        // Back key and outside touches are both disabled, and no method of this class calls
        // dismiss.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers types outside 1 to 3, where no animation was started, and repeated
        // destroy calls after the field is cleared.
        if (rewardAnimation != null) {
            rewardAnimation.cancel();
            rewardAnimation = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a dialog that returns to the started state reports the show
        // events again.
        AdStats.track(TrackingEvent.newUserDialogShow);
        EventReporter.create().reportEvent(EventNames.dialog88redpkgShow);
    }
}
