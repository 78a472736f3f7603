/*
 * Collects a snapshot of device and app details once, in the constructor, and exposes them through
 * plain getters and setters. The identifiers imei1, oaid, android and mac are read live from
 * device helpers, unless the stored is_audit flag is on and the user has not both granted and
 * agreed; in that case they are copied from values saved in SpUtils. The other fields (user agent,
 * model, brand, OS release, screen size, channel value, qudao and network type) are filled the
 * same way in every case. The constructor never sets imei2, so it stays null unless setImei2 is
 * called.
 */
package com.garlalix.base.network.bean;

import android.os.Build;

import com.garlalix.base.BaseApplication;

import java.io.Serializable;

import unnamed.MacUtil;
import unnamed.NetworkChecker;
import unnamed.ScreenUtils;
import unnamed.SpUtils;
import unnamed.TimeUtil;

public class MetricsBean implements Serializable {
    private String ua;
    private String android;
    private String imei1;
    private String imei2;
    private String mac;
    private String oaid;
    private String model;
    private String brand;
    private String os_version;
    private String dpi;
    private String from;
    private String qudao;
    private String networkType;

    /**
     * All work happens here, so each new instance reads the preferences and helpers again. The
     * constructor relies on BaseApplication's context and instance being available.
     */
    public MetricsBean() {
        // is_audit defaults to true when it was never stored, so a fresh install takes this
        // branch.
        if (SpUtils.getBoolean("is_audit", true)) {
            // Both is_granted and is_agree must be true; a flag that was never stored counts as
            // false.
            if (SpUtils.getBoolean("is_granted", false) && SpUtils.getBoolean("is_agree", false)) {
                //已同意权限
                imei1 = TimeUtil.getOaid(BaseApplication.getContext().getApplicationContext());
                oaid = TimeUtil.getOaid(BaseApplication.getInstance());
                android = TimeUtil.getAndroidId(BaseApplication.getInstance());
                mac = MacUtil.getMacAddress(BaseApplication.getInstance());
            } else {
                //未同意权限
                imei1 = SpUtils.getString("info_imei");
                oaid = SpUtils.getString("info_oaid");
                android = SpUtils.getString("info_androidid");
                mac = SpUtils.getString("info_mac");
            }
        } else {
            //审核关闭
            imei1 = TimeUtil.getOaid(BaseApplication.getContext().getApplicationContext());
            oaid = TimeUtil.getOaid(BaseApplication.getInstance());
            android = TimeUtil.getAndroidId(BaseApplication.getInstance());
            mac = MacUtil.getMacAddress(BaseApplication.getInstance());
        }

        // http.agent is the runtime's default HTTP user agent property, and it may be null.
        ua = System.getProperty("http.agent");
        model = TimeUtil.getModel();
        brand = TimeUtil.getBrand();
        os_version = Build.VERSION.RELEASE;
        dpi = ScreenUtils.getScreenSize(BaseApplication.getContext());
        from = TimeUtil.getUmengChannel();
        // A fixed string on every instance, set apart from the channel value kept in from.
        qudao = "csj";
        networkType = NetworkChecker.getNetworkType(BaseApplication.getContext());
    }

    public String getAndroid() {
        return android;
    }

    public String getBrand() {
        return brand;
    }

    public String getDpi() {
        return dpi;
    }

    public String getFrom() {
        return from;
    }

    public String getImei1() {
        return imei1;
    }

    public String getImei2() {
        return imei2;
    }

    public String getMac() {
        return mac;
    }

    public String getModel() {
        return model;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getOaid() {
        return oaid;
    }

    public String getOs_version() {
        return os_version;
    }

    public String getQudao() {
        return qudao;
    }

    public String getUa() {
        return ua;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDpi(String dpi) {
        this.dpi = dpi;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setImei1(String imei1) {
        this.imei1 = imei1;
    }

    public void setImei2(String imei2) {
        this.imei2 = imei2;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setQudao(String qudao) {
        this.qudao = qudao;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }
}
