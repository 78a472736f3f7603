/*
 * Request body for one blind box, carrying the box id, a sign and a timestamp. The timestamp is
 * set at construction as whole seconds in text, so 1234567890123 ms becomes "1234567890".
 */
package com.garlalix.blindbox.request;

import java.io.Serializable;

public class BlindboxListItemRequest implements Serializable {

    // 签名
    public String sign;
    // 时间戳
    public String timestamp;

    private int boxId;

    public BlindboxListItemRequest() {
        this.timestamp = (System.currentTimeMillis() / 1000) + "";
    }

    public int getBoxId() {
        return boxId;
    }

    public String getSign() {
        return sign;
    }

    public void setBoxId(int boxId) {
        this.boxId = boxId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
