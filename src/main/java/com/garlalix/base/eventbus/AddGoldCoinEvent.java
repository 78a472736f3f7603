/*
 * Mutable, serializable payload that pairs an int gold coin count with a double cash amount. Both
 * values are set in the constructor and each can be replaced by its setter.
 */
package com.garlalix.base.eventbus;

import java.io.Serializable;

public class AddGoldCoinEvent implements Serializable {

    private int goldCoins;
    private double cash;

    public AddGoldCoinEvent(int goldCoins, double cash) {
        this.goldCoins = goldCoins;
        this.cash = cash;
    }

    public double getCash() {
        return cash;
    }

    public int getGoldCoins() {
        return goldCoins;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public void setGoldCoins(int goldCoins) {
        this.goldCoins = goldCoins;
    }


}
