/*
 * Serializable holder of the fields for a gold-coin request: a sign, a timestamp in seconds taken
 * when the object is built, a type, a coin amount, several integer ids and a codeId. Each field
 * has a plain getter and setter, none of which checks its value.
 */
package com.garlalix.base.network.addgoldcoin.bean;

import java.io.Serializable;

public class AddGoldCoinRequest implements Serializable {
  /**
   * Public and also exposed through accessors; it stays null until setSign is called.
   */
  public String sign;
  /**
   * Computed once per instance as milliseconds divided by 1000, then turned into a string, e.g.
   * 1700000000123 ms gives "1700000000". A reused instance keeps this value unless setTimestamp
   * replaces it.
   */
  public String timestamp = System.currentTimeMillis() / 1000 + "";

  private String type;
  private int getGoldCoins;

  private int boxId;
  private int bubbleId;
  private String codeId;
  /**
   * Capitalised field; getRuleId and setRuleId still read and write it.
   */
  private int RuleId;
  private int rotterId;
  private int adPlatform;

  public int getAdPlatform() {
    return adPlatform;
  }

  public int getBoxId() {
    return boxId;
  }

  public int getBubbleId() {
    return bubbleId;
  }

  public String getCodeId() {
    return codeId;
  }

  public int getGetGoldCoins() {
    return getGoldCoins;
  }

  public int getRotterId() {
    return rotterId;
  }

  public int getRuleId() {
    return RuleId;
  }

  public String getSign() {
    return sign;
  }

  public String getTimestamp() {
    return timestamp;
  }
  public String getType() {
    return type;
  }

  public void setAdPlatform(int adPlatform) {
    this.adPlatform = adPlatform;
  }

  public void setBoxId(int boxId) {
    this.boxId = boxId;
  }

  public void setBubbleId(int bubbleId) {
    this.bubbleId = bubbleId;
  }

  public void setCodeId(String codeId) {
    this.codeId = codeId;
  }

  public void setGetGoldCoins(int getCoins) {
    getGoldCoins = getCoins;
  }

  public void setRotterId(int rotterId) {
    this.rotterId = rotterId;
  }

  public void setRuleId(int ruleId) {
    RuleId = ruleId;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }

  public void setTimestamp(String timestamp) {
    this.timestamp = timestamp;
  }

  public void setType(String type) {
    this.type = type;
  }
}
