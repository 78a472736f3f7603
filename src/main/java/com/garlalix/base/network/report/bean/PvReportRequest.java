/*
 * Carries a page-view ID given at construction and a signature that remains null until setSign is
 * called; the only constructor requires the ID.
 */
package com.garlalix.base.network.report.bean;

import java.io.Serializable;

public class PvReportRequest implements Serializable {
    private int pv_id;   //pv ID
    private String sign;   //签名

    public PvReportRequest(int pv_id) {
        this.pv_id = pv_id;
    }

    public int getPv_id() {
        return pv_id;
    }

    public String getSign() {
        return sign;
    }

    public void setPv_id(int pv_id) {
        this.pv_id = pv_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
