package com.garlalix.base.network.ad.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.base.R;

import unnamed.ImageLoader;

/**
 * Plays the box-opening animation; when it has played (or on a tap) the dialog closes and tells
 * its listener, once.
 */
public class BlindBoxOpenGifDialog extends BaseAdDialog {

    /**
     * 1500 ms, so the animation plays for 1.5 seconds.
     */
    public static final long OPEN_MILLIS = 1500L;

    public interface DismissListener {
        void dismiss();
    }

    public DismissListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One runnable instance, so that removeCallbacks matches the one that was posted.
     */
    private final Runnable finish = this::finishOpening;
    /**
     * Both the tap and the timer lead to finishOpening; this flag makes the listener hear only the
     * first.
     */
    private boolean finished;

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        View rootView = inflater.inflate(R.layout.dialog_blindbox_open_gif, container, false);
        ImageView gifView = rootView.findViewById(R.id.iv_open_gif);
        ImageLoader.loadGif(getActivity(), R.drawable.aaaa, gifView);
        rootView.setOnClickListener(v -> finishOpening());
        // Posted again for each new view. Once finished is set, a later view's timer returns at
        // once.
        handler.postDelayed(finish, OPEN_MILLIS);
        return rootView;
    }

    private void finishOpening() {
        if (finished) {
            return;
        }
        finished = true;
        // The tap came first, so the pending timer is dropped.
        handler.removeCallbacks(finish);
        // The dialog is already closing by the time the listener runs.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // If the view goes before the animation ends, the listener is never told.
        handler.removeCallbacks(finish);
        super.onDestroyView();
    }
}
