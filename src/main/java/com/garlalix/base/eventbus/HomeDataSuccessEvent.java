/*
 * Serializable event that pairs an int gold coin count with a floatRedBagJumpUrl string. Both are
 * set in the constructor and each has a getter and setter. Nothing here checks the URL, so it may
 * be null or empty.
 */
package com.garlalix.base.eventbus;

import java.io.Serializable;

public class HomeDataSuccessEvent implements Serializable {
    private int goldCoins;
    private String floatRedBagJumpUrl;

    public HomeDataSuccessEvent(int goldCoins, String floatRedBagJumpUrl) {
        this.goldCoins = goldCoins;
        this.floatRedBagJumpUrl = floatRedBagJumpUrl;
    }

    public String getFloatRedBagJumpUrl() {
        return floatRedBagJumpUrl;
    }

    public int getGoldCoins() {
        return goldCoins;
    }

    public void setFloatRedBagJumpUrl(String floatRedBagJumpUrl) {
        this.floatRedBagJumpUrl = floatRedBagJumpUrl;
    }

    public void setGoldCoins(int goldCoins) {
        this.goldCoins = goldCoins;
    }
}
