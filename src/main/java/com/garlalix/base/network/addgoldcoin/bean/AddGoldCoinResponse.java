/*
 * Response type that adds one data object, holding cash, a gold-coin count and a user gold value,
 * to the statusCode and errMsg it inherits.
 */
package com.garlalix.base.network.addgoldcoin.bean;

import com.garlalix.base.network.bean.ResponseBaseBean;

public class AddGoldCoinResponse extends ResponseBaseBean {

  private DataEntity data;

  /**
   * Non-static inner class, so each DataEntity belongs to an enclosing AddGoldCoinResponse; data
   * stays null until setData is called.
   */
  public class DataEntity {
    private double cash;
    private int goldCoins;
    private int userGetGold;

    public double getCash() {
      return cash;
    }

    public int getGoldCoins() {
      return goldCoins;
    }

    public int getUserGetGold() {
      return userGetGold;
    }

    public void setCash(double cash) {
      this.cash = cash;
    }

    public void setGoldCoins(int goldCoins) {
      this.goldCoins = goldCoins;
    }

    public void setUserGetGold(int userGetGold) {
      this.userGetGold = userGetGold;
    }
  }

  public DataEntity getData() {
    return data;
  }

  public void setData(DataEntity data) {
    this.data = data;
  }
}
