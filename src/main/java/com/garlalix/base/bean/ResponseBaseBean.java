/*
 * Serializable holder with a public nullable Integer status code and an error message.
 */
package com.garlalix.base.bean;

import java.io.Serializable;

public class ResponseBaseBean implements Serializable {

    public Integer statusCode;
    public String errMsg;   //错误信息
}
