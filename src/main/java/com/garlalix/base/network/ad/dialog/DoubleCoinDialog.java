package com.garlalix.base.network.ad.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.base.R;

/**
 * The new user's last reward: double coins for a video, or the single coins. The choice goes to
 * the listener and closes the dialog.
 */
public class DoubleCoinDialog extends BaseAdDialog {

    public interface CoinChoiceListener {
        void onDoubleCoin();

        void onOneCoin();
    }

    /**
     * Held only in a field, not in the arguments, so a dialog recreated by the system comes back
     * without it.
     */
    public CoinChoiceListener listener;

    public static DoubleCoinDialog getInstance() {
        // A new dialog on every call.
        return new DoubleCoinDialog();
    }

    public void setListener(CoinChoiceListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View rootView = inflater.inflate(R.layout.dialog_double_coin, container, false);
        // Not cancelable, so the two buttons are the only way out.
        setCancelable(false);
        rootView.findViewById(R.id.btn_double_coin).setOnClickListener(v -> {
            // The dialog closes before the listener runs. With no listener, a tap only closes it.
            dismiss();
            if (listener != null) {
                listener.onDoubleCoin();
            }
        });
        rootView.findViewById(R.id.btn_one_coin).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onOneCoin();
            }
        });
        return rootView;
    }
}
