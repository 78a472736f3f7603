/*
 * Serializable pair made of a pop_ws string and an outer_ad integer, with plain accessors and a
 * toString for debug output.
 */
package com.garlalix.base.network.bean;

import java.io.Serializable;

public class AdBaseBean implements Serializable {
  private String pop_ws;
  private int outer_ad;

  public int getOuter_ad() {
    return outer_ad;
  }

  public String getPop_ws() {
    return pop_ws;
  }

  public void setOuter_ad(int outer_ad) {
    this.outer_ad = outer_ad;
  }

  public void setPop_ws(String pop_ws) {
    this.pop_ws = pop_ws;
  }

  @Override
  public String toString() {
    return "AdBaseBean{" +
            "pop_ws=" + pop_ws +
            ", outer_ad='" + outer_ad +
            '}';
  }
}
