/*
 * Carries an ecpm string given at construction, a timestamp stamped at the same moment and a
 * signature added later through setSign.
 */
package com.garlalix.base.network.request;

import java.io.Serializable;

public class RandRedbagRewardRequest implements Serializable {

    public String timestamp;
    public String sign;
    public String ecpm;

    public RandRedbagRewardRequest(String ecpm) {
        timestamp = System.currentTimeMillis() / 1000 + "";
        // ecpm is stored as passed, including null, and is kept as text, not parsed.
        this.ecpm = ecpm;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getSign() {
        return sign;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
