/*
 * Holds a construction timestamp and a signature, both public fields; sign is null until it is
 * assigned.
 */
package com.garlalix.base.network.request;

import java.io.Serializable;

public class MarketHomeRequest implements Serializable {

    public String timestamp;
    public String sign;

    public MarketHomeRequest() {
        timestamp = System.currentTimeMillis() / 1000 + "";
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
