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
 * Shown while a reward video is not ready yet; only its caller closes it.
 */
public class AdLoadingDialog extends BaseAdDialog {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This works here because the dialog's content is set only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Back and outside taps do nothing; only the caller closes it.
        setCancelable(false);
        return inflater.inflate(R.layout.dialog_ad_loading, container, false);
    }

    /**
     * Callers also dismiss dialogs they never showed, so only a shown dialog is dismissed.
     */
    @Override
    public void dismiss() {
        if (isAdded()) {
            // Allowing state loss lets it close even after the activity has saved its state.
            dismissAllowingStateLoss();
        }
    }
}
