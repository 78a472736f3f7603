/*
 * Wraps an integer open_id given at construction plus a signature that stays null until setSign
 * runs.
 */
package com.garlalix.base.network.report.bean;

import java.io.Serializable;

public class GetUserIdRequest implements Serializable {
    private int open_id ;
    private String sign;   //签名

    /**
     * The only constructor takes open_id, so callers must supply it explicitly.
     */
    public GetUserIdRequest(int open_id) {
        this.open_id = open_id;
    }

    public int getOpen_id() {
        return open_id;
    }

    public String getSign() {
        return sign;
    }

    public void setOpen_id(int open_id) {
        this.open_id = open_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
