package com.garlalix.stepnumber.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlalix.base.BaseActivity;
import com.garlalix.base.TextPageActivity;
import com.garlalix.base.bean.UpdateGoldCoinAcount;
import com.garlalix.base.network.addgoldcoin.bean.AddGoldCoinResponse;
import com.garlalix.base.network.request.WXExchangeRequest;
import com.garlalix.stepnumber.R;

import unnamed.AndroidSchedulers;
import unnamed.ApiClient;
import unnamed.Disposable;
import unnamed.EventBusHelper2;
import unnamed.IoScheduler;
import unnamed.ResponseObserver;
import unnamed.SeedUtils;
import unnamed.ToastUtil;
import unnamed.WxLoginHelper;

/**
 * Cash-out to WeChat: asks the real name, signs in with WeChat when no openid is known yet, and
 * sends the cash-out; a done cash-out posts the new balance as an UpdateGoldCoinAcount.
 * Extras: "amountId" (1 to 3 for the small tiers), "cash", "watchAdTimes", "open_id".
 */
public class BindWXActivity extends BaseActivity {

    private int amountId;
    private double cash;
    private int watchAdTimes;
    private String openId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wx);
        TextPageActivity.setupTitle(this, R.string.bind_wx_title, R.drawable.user_agreement_bg);
        // A missing extra gives 0, or null for open_id. A null open_id makes submit sign in with
        // WeChat first.
        amountId = getIntent().getIntExtra("amountId", 0);
        cash = getIntent().getDoubleExtra("cash", 0);
        watchAdTimes = getIntent().getIntExtra("watchAdTimes", 0);
        openId = getIntent().getStringExtra("open_id");
        ((TextView) findViewById(R.id.tv_bind_amount)).setText(getString(R.string.bind_wx_amount, String.valueOf(cash)));
        findViewById(R.id.btn_bind_wx).setOnClickListener(v -> submit());
    }

    private void submit() {
        final String realName = ((EditText) findViewById(R.id.et_real_name)).getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.show(getString(R.string.bind_wx_name_missing));
            return;
        }
        if (TextUtils.isEmpty(openId)) {
            WxLoginHelper.login(this, (openid, accessToken) -> {
                // Also kept in SeedUtils, so a second submit on this screen skips the sign-in.
                openId = openid;
                SeedUtils.openId = openid;
                exchange(realName);
            });
        } else {
            exchange(realName);
        }
    }

    private void exchange(String realName) {
        WXExchangeRequest request = new WXExchangeRequest();
        // The cast drops the fraction: a cash of 1.9 is sent as 1, and 0.3 as 0.
        request.setAmount((int) cash);
        request.setAmountId(amountId);
        request.setReal_name(realName);
        request.setOpenid(openId);
        request.setWatchAdTimes(watchAdTimes);
        ApiClient.getInstance().wxExchange(request)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<AddGoldCoinResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AddGoldCoinResponse response) {
                        // Success needs a statusCode of exactly 0 and non-null data. A null
                        // statusCode counts as failure.
                        if (response == null || !Integer.valueOf(0).equals(response.statusCode) || response.getData() == null) {
                            // Shows the server's errMsg when there is one, else the generic
                            // failure text.
                            ToastUtil.show(response != null && !TextUtils.isEmpty(response.errMsg)
                                    ? response.errMsg : getString(R.string.bind_wx_failed));
                            return;
                        }
                        AddGoldCoinResponse.DataEntity data = response.getData();
                        // Listeners receive the tier id and the new gold and cash balances from
                        // the server.
                        EventBusHelper2.getInstance().post(new UpdateGoldCoinAcount(amountId, data.getGoldCoins(), data.getCash()));
                        ToastUtil.show(getString(R.string.bind_wx_success));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The screen stays open after an error, so the user can submit again.
                        ToastUtil.show(getString(R.string.bind_wx_failed));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
