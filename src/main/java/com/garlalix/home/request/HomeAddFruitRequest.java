/*
 * Serializable holder for a fruit id, a sign string and a timestamp.
 */
package com.garlalix.home.request;

import java.io.Serializable;

public class HomeAddFruitRequest implements Serializable {
    public int fruitId;
    public String sign;
    /**
     * Whole seconds since the epoch as a decimal string, fixed when the object is built. For
     * example, 12345678 ms gives "12345". setTimestamp can replace it.
     */
    public String timestamp = (System.currentTimeMillis() / 1000) + "";

    public int getFruitId() {
        return fruitId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setFruitId(int fruitId) {
        this.fruitId = fruitId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }


}
