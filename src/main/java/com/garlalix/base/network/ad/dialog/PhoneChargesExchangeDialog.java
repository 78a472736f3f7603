/*
 * Asks for a phone number to exchange gold coins for phone credit and passes a number that passes
 * validation to a PhoneSubmitListener. onCreate reads the coin total from the arguments, and
 * onCreateView sets up a transparent full-window dialog and wires the input in initViews. onStart
 * then turns outside-touch and back-key cancelling on, and destroying the fragment reports a
 * tracking click.
 */
package com.garlalix.base.network.ad.dialog;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.base.R;

import unnamed.ClickReporter;
import unnamed.MathUtils;
import unnamed.PhoneUtils;
import unnamed.ToastUtil;
import unnamed.TrackingEvent;

/**
 * @Description 话费兑换提示
 */
public class PhoneChargesExchangeDialog extends BaseAdDialog {

    public View rootView;
    public EditText phoneEditText;

    public int totalGoldCoins;// 用户拥有的金币数量
    /**
     * Gets a number only after it passes both checks in the exchange click handler; while null, a
     * valid number is dropped.
     */
    public PhoneSubmitListener listener;

    public interface PhoneSubmitListener {
        void onPhoneSubmit(String phone);
    }

    public void setPhoneRequestListener(PhoneSubmitListener phoneRequestListener) {
        this.listener = phoneRequestListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments totalGoldCoins stays 0.
        if (getArguments() != null) {
            getArguments().getInt("positionType");
            totalGoldCoins = getArguments().getInt("totalGoldCoins");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No title, a transparent background and a MATCH_PARENT window leave all visible drawing
        // to the inflated layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        rootView = inflater.inflate(R.layout.dialog_phone_charges_exchange, container, false);
        initViews();
        // Blocks outside-touch cancelling while the view is being built; onStart later switches it
        // back on.
        getDialog().setCanceledOnTouchOutside(false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreateView, so it replaces the false set there: once the dialog is shown,
        // an outside touch or the back key closes it.
        getDialog().setCanceledOnTouchOutside(true);
        setCancelable(true);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void initViews() {
        phoneEditText = rootView.findViewById(R.id.et_phone);
        SpannableString spannableString = new SpannableString("请输入手机号码");
        // The hint is sized to qb_px_20 in pixels because the span's dip flag is false,
        // independent of the field's own text size.
        spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.qb_px_20), false), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        phoneEditText.setHint(new SpannableString(spannableString));
        // Whole thousands of coins, truncated: 2500 coins gives 2.
        int rewards = (int) MathUtils.divide(totalGoldCoins, 1000.0);
        MathUtils.multiply(rewards, 0.1);
        int remainder = totalGoldCoins % 1000;
        rootView.findViewById(R.id.btn_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumberStr = phoneEditText.getText().toString();
                // Empty input and numbers rejected by PhoneUtils.isMobileNumber get separate
                // toasts; this handler never dismisses the dialog itself, even after a successful
                // submit.
                if (TextUtils.isEmpty(phoneNumberStr)) {
                    ToastUtil.show("请输入手机号");
                } else if (!PhoneUtils.isMobileNumber(phoneNumberStr)) {
                    ToastUtil.show("请输入正确的手机号");
                } else {
                    if (listener != null) {
                        listener.onPhoneSubmit(phoneNumberStr);
                    }
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reported on every destroy of the fragment, not only when the user closes the dialog by
        // hand.
        ClickReporter.reportClick(TrackingEvent.exchangeDialogClose);
    }

}
