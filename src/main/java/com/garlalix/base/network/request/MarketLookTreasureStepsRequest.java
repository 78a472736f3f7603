/*
 * Carries a needStep count, a timestamp stamped at construction and a signature that stays null
 * until setSign runs.
 */
package com.garlalix.base.network.request;

import java.io.Serializable;

public class MarketLookTreasureStepsRequest implements Serializable {


    /**
     * Left unset, this is 0; nothing here checks that it is positive.
     */
    public int  needStep;
    public String timestamp;
    public String sign;

    public MarketLookTreasureStepsRequest() {
        timestamp = System.currentTimeMillis() / 1000 + "";
    }

    public int getNeedStep() {
        return needStep;
    }

    public String getSign() {
        return sign;
    }

    public void setNeedStep(int needStep) {
        this.needStep = needStep;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
