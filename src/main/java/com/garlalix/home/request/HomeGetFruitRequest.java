package com.garlalix.home.request;

import java.io.Serializable;

/**
 * An instance keeps its creation timestamp, so build a new one for each request.
 */
public class HomeGetFruitRequest implements Serializable {
    /**
     * Epoch seconds as a string, fixed when the request is created.
     */
    public String timestamp = (System.currentTimeMillis() / 1000) + "";
    public String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
