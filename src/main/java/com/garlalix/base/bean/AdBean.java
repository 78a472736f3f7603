/*
 * Serializable, mutable holder for five ad-related values: an int platform, a code id, a user id,
 * an int gold coin amount and a price kept as a String. All five are set by the constructor and
 * each has a getter and a setter. toString prints them all for logging.
 */
package com.garlalix.base.bean;

import java.io.Serializable;

public class AdBean implements Serializable {
    private String codeId;
    private int adPlatform;
    private String userId;
    private int getGoldCoin;
    /**
     * The price is kept as text, so nothing here parses or checks it as a number.
     */
    private String ad_price;

    /**
     * Argument order differs from field order: platform first, then codeId, userId, coins and
     * price. The two adjacent String ids are easy to swap without a compile error.
     */
    public AdBean(int adPlatform, String codeId, String userId, int getGoldCoin, String ad_price) {
        this.adPlatform = adPlatform;
        this.codeId = codeId;
        this.userId = userId;
        this.getGoldCoin = getGoldCoin;
        this.ad_price = ad_price;
    }


    public int getAdPlatform() {
        return adPlatform;
    }

    public String getAd_price() {
        return ad_price;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getGetGoldCoin() {
        return getGoldCoin;
    }

    public String getUserId() {
        return userId;
    }

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

    public void setAd_price(String ad_price) {
        this.ad_price = ad_price;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }


    public void setGetGoldCoin(int getGoldCoin) {
        this.getGoldCoin = getGoldCoin;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    /**
     * String fields are printed in single quotes, and a null one prints as 'null', so an empty id
     * and a missing id can be told apart.
     */
    @Override
    public String toString() {
        return "AdBean{" +
                "adPlatform=" + adPlatform +
                ", codeId='" + codeId + '\'' +
                ", userId='" + userId + '\'' +
                ", getGoldCoin=" + getGoldCoin +
                ", ad_price='" + ad_price + '\'' +
                '}';
    }
}
