/*
 * Describes one exchange: an amount and amountId, real_name and openid, and a watchAdTimes count,
 * plus a timestamp stamped at construction and a signature set later.
 */
package com.garlalix.base.network.request;

import java.io.Serializable;

public class WXExchangeRequest implements Serializable {

    private int amount;
    private int amountId;
    private String real_name;
    private String openid;
    /**
     * All int fields start at 0 and both strings at null until their setters run; the class
     * enforces no link between amount and amountId.
     */
    private int watchAdTimes;
    public String timestamp;
    public String sign;

    public WXExchangeRequest() {
        timestamp = System.currentTimeMillis() / 1000 + "";
    }

    public int getAmount() {
        return amount;
    }

    public int getAmountId() {
        return amountId;
    }

    public String getOpenid() {
        return openid;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getSign() {
        return sign;
    }

    public int getWatchAdTimes() {
        return watchAdTimes;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAmountId(int amountId) {
        this.amountId = amountId;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setWatchAdTimes(int watchAdTimes) {
        this.watchAdTimes = watchAdTimes;
    }
}
