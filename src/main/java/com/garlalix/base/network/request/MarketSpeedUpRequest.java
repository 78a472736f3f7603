/*
 * Carries a btnId with a construction-time timestamp and a signature; btnId is private and can be
 * reached only through its accessors.
 */
package com.garlalix.base.network.request;

import java.io.Serializable;

public class MarketSpeedUpRequest implements Serializable {

    /**
     * Stays 0 until setBtnId is called.
     */
    private int btnId ;
    public String timestamp;
    public String sign;

    public MarketSpeedUpRequest() {
        timestamp = System.currentTimeMillis() / 1000 + "";
    }

    public int getBtnId() {
        return btnId;
    }

    public String getSign() {
        return sign;
    }

    public void setBtnId(int btnId) {
        this.btnId = btnId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
