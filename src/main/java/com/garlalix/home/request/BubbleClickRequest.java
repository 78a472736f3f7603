/*
 * Serializable holder for a bubble id and a sign string, with a timestamp in whole seconds taken
 * from the clock when the object is built.
 */
package com.garlalix.home.request;

import java.io.Serializable;

public class BubbleClickRequest implements Serializable {
    private int bubbleId;
    public String sign;
    public String timestamp = (System.currentTimeMillis() / 1000) + "";

    public int getBubbleId() {
        return bubbleId;
    }

    public String getSign() {
        return sign;
    }

    public void setBubbleId(int bubbleId) {
        this.bubbleId = bubbleId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
