package com.garlalix.base.network.bean;

import java.io.Serializable;

/**
 * Serializable base for response types, with a nullable Integer statusCode and an errMsg string.
 */
public class ResponseBaseBean implements Serializable {
  public Integer statusCode;
  public String errMsg;
}
