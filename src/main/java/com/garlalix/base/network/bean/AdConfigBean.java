package com.garlalix.base.network.bean;

import java.io.Serializable;

/**
 * Serializable set of five integer flags with plain getters and setters and a toString that prints
 * all five.
 */
public class AdConfigBean implements Serializable {
  /**
   * Each int flag reads as 0 until its setter is called.
   */
  private int is_audit;
  private int agreement_show;
  private int s1_show;
  private int recall;
  private int is_permissonshow;

  public int getAgreement_show() {
    return agreement_show;
  }

  public int getIs_audit() {
    return is_audit;
  }

  public int getIs_permissonshow() {
    return is_permissonshow;
  }

  public int getRecall() {
    return recall;
  }

  public int getS1_show() {
    return s1_show;
  }

  public void setAgreement_show(int agreement_show) {
    this.agreement_show = agreement_show;
  }

  public void setIs_audit(int is_audit) {
    this.is_audit = is_audit;
  }

  public void setIs_permissonshow(int is_permissonshow) {
    this.is_permissonshow = is_permissonshow;
  }

  public void setRecall(int recall) {
    this.recall = recall;
  }

  public void setS1_show(int s1_show) {
    this.s1_show = s1_show;
  }

  @Override
  public String toString() {
    return "AdConfigBean{" +
            "is_audit=" + is_audit +
            "agreement_show=" + agreement_show +
            "s1_show=" + s1_show +
            "recall=" + recall +
            "is_permissonshow=" + is_permissonshow +
            '}';
  }
}
