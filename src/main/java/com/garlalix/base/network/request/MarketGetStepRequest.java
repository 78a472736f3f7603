/*
 * Carries a getStepTotal count plus a timestamp set at construction and a signature; all fields
 * are public.
 */
package com.garlalix.base.network.request;

import java.io.Serializable;

public class MarketGetStepRequest implements Serializable {

    /**
     * Because the field name begins with "get", its accessors become getGetStepTotal and
     * setGetStepTotal.
     */
    public int getStepTotal;
    public String timestamp;
    public String sign;

    public MarketGetStepRequest() {
        timestamp = System.currentTimeMillis() / 1000 + "";
    }

    public int getGetStepTotal() {
        return getStepTotal;
    }

    public String getSign() {
        return sign;
    }

    public void setGetStepTotal(int getStepTotal) {
        this.getStepTotal = getStepTotal;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
