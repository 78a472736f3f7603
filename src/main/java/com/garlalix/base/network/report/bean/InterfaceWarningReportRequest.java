/*
 * Describes an interface failure as a type ID, an HTTP status code and an error message, all given
 * to the constructor, plus a signature added later through setSign.
 */
package com.garlalix.base.network.report.bean;

import java.io.Serializable;

public class InterfaceWarningReportRequest implements Serializable {
    private int type_id;
    private int http_code;
    private String http_error_msg;
    private String sign;   //签名

    /**
     * Values are stored exactly as passed: the message may be null and the code is not
     * range-checked, so 0 or -1, for example, go through unchanged.
     */
    public InterfaceWarningReportRequest(int type_id, int http_code, String http_error_msg) {
        this.type_id = type_id;
        this.http_code = http_code;
        this.http_error_msg = http_error_msg;
    }

    public int getHttp_code() {
        return http_code;
    }

    public String getHttp_error_msg() {
        return http_error_msg;
    }

    public String getSign() {
        return sign;
    }

    public int getType_id() {
        return type_id;
    }

    public void setHttp_code(int http_code) {
        this.http_code = http_code;
    }

    public void setHttp_error_msg(String http_error_msg) {
        this.http_error_msg = http_error_msg;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }
}
