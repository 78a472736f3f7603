/*
 * Gathers an exchange amount, an id, real_name and openid, and device details (androidid, brand,
 * imei, model, pn), with a timestamp set at construction and a signature set later. Unlike the
 * attribution request, nothing is filled in automatically: every field except timestamp starts at
 * 0 or null until its setter runs.
 */
package com.garlalix.base.network.request;

import java.io.Serializable;

public class RandRedbagExchangeRequest implements Serializable {

    /**
     * amount and id are ints with no range check here, so a negative value passed by a caller is
     * sent unchanged.
     */
    private int amount;
    private String real_name;
    private String openid;
    private String androidid;
    private String brand;
    private String imei;
    private String model;
    private String pn;
    private int id;
    public String timestamp;
    public String sign;

    /**
     * The timestamp is whole seconds as a string: for instance, 98765432 ms divided by 1000 gives
     * "98765".
     */
    public RandRedbagExchangeRequest() {
        timestamp = System.currentTimeMillis() / 1000 + "";
    }

    public int getAmount() {
        return amount;
    }

    public String getAndroidid() {
        return androidid;
    }

    public String getBrand() {
        return brand;
    }

    public int getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getModel() {
        return model;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPn() {
        return pn;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getSign() {
        return sign;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
