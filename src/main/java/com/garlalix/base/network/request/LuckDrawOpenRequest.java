/*
 * Carries a giftId, a timestamp stamped at construction and a signature; giftId stays 0 and sign
 * stays null until set.
 */
package com.garlalix.base.network.request;

import java.io.Serializable;

public class LuckDrawOpenRequest implements Serializable {

    private int giftId;
    public String timestamp;
    public String sign;

    public LuckDrawOpenRequest() {
        timestamp = System.currentTimeMillis() / 1000 + "";
    }

    public int getGiftId() {
        return giftId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Overwrites the construction-time value, so a caller can send a time other than the moment of
     * creation.
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
