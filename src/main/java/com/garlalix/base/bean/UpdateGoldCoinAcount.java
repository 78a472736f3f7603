/*
 * Serializable, mutable holder for an int from, an int goldeCoins and a double cash amount. The
 * constructor sets all three and the setters can replace them later.
 */
package com.garlalix.base.bean;

import java.io.Serializable;

public class UpdateGoldCoinAcount implements Serializable {

    private int from;
    private int goldeCoins;
    /**
     * Held as a binary double, so an amount such as 0.1 is stored only approximately.
     */
    private double cash;

    public UpdateGoldCoinAcount(int from, int goldeCoins, double cash) {
        this.from = from;
        this.goldeCoins = goldeCoins;
        this.cash = cash;
    }

    public double getCash() {
        return cash;
    }

    public int getFrom() {
        return from;
    }

    public int getGoldeCoins() {
        return goldeCoins;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setGoldeCoins(int goldeCoins) {
        this.goldeCoins = goldeCoins;
    }
}
