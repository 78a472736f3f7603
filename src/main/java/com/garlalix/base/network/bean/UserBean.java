package com.garlalix.base.network.bean;

import java.io.Serializable;

import unnamed.SpUtils;

/**
 * Serializable pair of user flags whose starting values are read from SpUtils each time an
 * instance is created.
 */
public class UserBean implements Serializable {
  /**
   * The default is 0 when SP_USER_REPORT was never stored; is_bsgs defaults to 1 when
   * SP_USER_SHIELD is absent.
   */
  private int is_attribution = SpUtils.getInt("SP_USER_REPORT", 0);
  private int is_bsgs = SpUtils.getInt("SP_USER_SHIELD", 1);

  public int getIs_attribution() {
    return is_attribution;
  }

  public int getIs_bsgs() {
    return is_bsgs;
  }

  public void setIs_attribution(int is_attribution) {
    this.is_attribution = is_attribution;
  }

  public void setIs_bsgs(int is_bsgs) {
    this.is_bsgs = is_bsgs;
  }

  @Override
  public String toString() {
    // Prints JSON-like text, e.g. {is_attribution:0,is_bsgs:1}.
    return "{" +
            "is_attribution:" + is_attribution +
            ",is_bsgs:" + is_bsgs +
            '}';
  }
}
