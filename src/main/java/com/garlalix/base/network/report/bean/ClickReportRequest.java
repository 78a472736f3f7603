/*
 * Carries a click ID fixed at construction and a signature that stays null until setSign is
 * called.
 */
package com.garlalix.base.network.report.bean;

import java.io.Serializable;

public class ClickReportRequest implements Serializable {
    private int click_id;   //点击 ID
    private String sign;   //签名

    /**
     * There is no no-argument constructor, so every instance starts with a click ID the caller
     * supplies.
     */
    public ClickReportRequest(int click_id) {
        this.click_id = click_id;
    }

    public int getClick_id() {
        return click_id;
    }

    public String getSign() {
        return sign;
    }

    public void setClick_id(int click_id) {
        this.click_id = click_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
