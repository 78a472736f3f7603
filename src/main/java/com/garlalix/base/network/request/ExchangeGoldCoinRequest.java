/*
 * Describes one gold-coin exchange: coins spent, cash amount and coins left, with a timestamp set
 * at construction and a signature set later.
 */
package com.garlalix.base.network.request;

import java.io.Serializable;

public class ExchangeGoldCoinRequest implements Serializable {

    /**
     * The class checks no relation between goldCoins, cash and leftGoldCoin; each is stored as
     * set, and any left unset stays 0.
     */
    private int goldCoins;
    private double cash;
    private int leftGoldCoin;
    public String timestamp;
    public String sign;

    public ExchangeGoldCoinRequest() {
        timestamp = System.currentTimeMillis() / 1000 + "";
    }

    public double getCash() {
        return cash;
    }

    public int getGoldCoins() {
        return goldCoins;
    }

    public int getLeftGoldCoin() {
        return leftGoldCoin;
    }

    public String getSign() {
        return sign;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public void setGoldCoins(int goldCoins) {
        this.goldCoins = goldCoins;
    }

    public void setLeftGoldCoin(int leftGoldCoin) {
        this.leftGoldCoin = leftGoldCoin;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
