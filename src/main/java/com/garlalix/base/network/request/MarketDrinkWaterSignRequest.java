package com.garlalix.base.network.request;

import java.io.Serializable;

public class MarketDrinkWaterSignRequest implements Serializable {

    /** The id of the drink-water sign to collect. */
    public int id;
    /**
     * Epoch seconds as a string, fixed when the request is created; for example, 12345678 ms gives
     * "12345".
     */
    public String timestamp = (System.currentTimeMillis() / 1000) + "";
    public String sign;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
