/*
 * Shows a full-screen dialog with the user's gold coin total and the cash amount it converts to.
 * Taps on the exchange button go to an ExchangeListener. The dialog does not dismiss itself on
 * exchange, so the caller decides when to close it. The coin total comes from the arguments in
 * onCreate and is read by initView during onCreateView. A close event is reported when the
 * fragment is destroyed.
 */
package com.garlalix.base.network.ad.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.base.R;

import unnamed.ClickReporter;
import unnamed.MathUtils;
import unnamed.TrackingEvent;

/**
 * 金币兑换弹窗
 */
public class GoldCoinExchangeDialog extends BaseAdDialog {
    public View rootView;
    public TextView exchangeText;
    public ExchangeListener listener;
    public int totalGoldCoins;

    public interface ExchangeListener {
        void onExchange();
    }

    /**
     * positionType is stored, but onCreate only reads it back and keeps nothing from it.
     */
    public static GoldCoinExchangeDialog newInstance(int positionType, int totalGoldCoins) {
        GoldCoinExchangeDialog fragment = new GoldCoinExchangeDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("positionType", positionType);
        bundle.putInt("totalGoldCoins", totalGoldCoins);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void initView() {
        exchangeText = rootView.findViewById(R.id.tv_exchange_text);
        double scope = 1000d;
        double seek = 0.1;
        // The int cast truncates, so only whole blocks of 1000 coins count toward cash, at 0.1
        // each.
        int multiple = (int) MathUtils.divide(totalGoldCoins, scope);
        double value = MathUtils.multiply(multiple, seek);
        // The remainder left after those whole blocks, e.g. 2350 coins leaves 350.
        int rest = totalGoldCoins % 1000;
        exchangeText.setText("当前" + totalGoldCoins + "金币可兑换现金" + value + "元剩余" + rest + "金币，是否兑换？");
        // Does nothing unless setExchangeListener was called before the tap.
        rootView.findViewById(R.id.btn_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onExchange();
                }
            }
        });
    }

    public void setExchangeListener(GoldCoinExchangeDialog.ExchangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("positionType");
            totalGoldCoins = getArguments().getInt("totalGoldCoins");
        }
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
        rootView = inflater.inflate(R.layout.dialog_gold_coin_exchange, container, false);
        initView();
        // Unlike the fruit dialog, touching outside closes this one.
        getDialog().setCanceledOnTouchOutside(true);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reported on every destroy, whether the dialog closed by outside touch, by dismiss or
        // after an exchange.
        ClickReporter.reportClick(TrackingEvent.exchangeDialogClose);
    }
}
