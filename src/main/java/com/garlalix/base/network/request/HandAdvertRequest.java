/*
 * Carries only a timestamp, stamped when the object is constructed, and a signature that stays
 * null until setSign is called.
 */
package com.garlalix.base.network.request;

import java.io.Serializable;

public class HandAdvertRequest implements Serializable {

    public String timestamp;
    public String sign;

    public HandAdvertRequest() {
        timestamp = System.currentTimeMillis() / 1000 + "";
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
