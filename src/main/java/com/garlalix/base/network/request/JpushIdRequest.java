/*
 * Carries the jpushId string with a timestamp taken at construction and a signature. jpushId and
 * sign are null until set, and all three fields are public.
 */
package com.garlalix.base.network.request;

import java.io.Serializable;

public class JpushIdRequest implements Serializable {

    public String jpushId;
    public String timestamp;
    public String sign;

    public JpushIdRequest() {
        timestamp = System.currentTimeMillis() / 1000 + "";
    }

    public String getJpushId() {
        return jpushId;
    }

    public String getSign() {
        return sign;
    }

    public void setJpushId(String jpushId) {
        this.jpushId = jpushId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
