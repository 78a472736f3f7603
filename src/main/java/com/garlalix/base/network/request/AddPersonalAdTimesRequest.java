/*
 * Sends an amount_id together with a timestamp taken at construction and a signature. All three
 * fields are public, so they can be read or written directly as well as through the accessors.
 */
package com.garlalix.base.network.request;

import java.io.Serializable;

public class AddPersonalAdTimesRequest implements Serializable {

    public int amount_id;
    public String timestamp;
    public String sign;

    public AddPersonalAdTimesRequest() {
        timestamp = System.currentTimeMillis() / 1000 + "";
    }

    public int getAmount_id() {
        return amount_id;
    }

    public String getSign() {
        return sign;
    }

    public void setAmount_id(int amount_id) {
        this.amount_id = amount_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
