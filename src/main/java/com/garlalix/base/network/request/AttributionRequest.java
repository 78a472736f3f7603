/*
 * Collects device, app and location details for one attribution request. The two-argument
 * constructor fills nearly every field itself. Location comes from its arguments. Device
 * identifiers are either read live or taken from saved preferences, depending on three stored
 * flags. App and system details come from the platform and helper utilities. The no-argument
 * constructor only stamps the time and leaves the rest to setters. The sign field stays null until
 * setSign is called.
 */
package com.garlalix.base.network.request;

import android.os.Build;

import com.garlalix.base.BaseApplication;
import com.garlalix.base.RemoteConfig;

import java.io.Serializable;

import unnamed.MacUtil;
import unnamed.SeedUtils;
import unnamed.SpUtils;
import unnamed.TimeUtil;

public class AttributionRequest implements Serializable {

    /**
     * The accessors for this field are named getAndroid and setAndroid, so mapping by accessor
     * name sees "android" while mapping by field sees "android_2".
     */
    private String android_2;
    private String brand;
    private String imei;
    private String latitude;
    private String longitude;
    private String model;
    private String qudao;
    private String token;
    private String ua;
    private String pn;
    private String oaid;
    private String mac;
    private String app_version;
    private String os_version;
    private String from;
    public String timestamp;
    private String sign;
    private String ab_test;

    public String getAb_test() {
        return ab_test;
    }

    public void setAb_test(String ab_test) {
        this.ab_test = ab_test;
    }

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    /**
     * Only the timestamp is set; every other field stays null until its setter is called.
     */
    public AttributionRequest() {
        timestamp = System.currentTimeMillis() / 1000 + "";
    }

    public String getAndroid() {
        return android_2;
    }

    public void setAndroid(String android) {
        this.android_2 = android;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getQudao() {
        return qudao;
    }

    public void setQudao(String qudao) {
        this.qudao = qudao;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public AttributionRequest(String longitude, String latitude) {
        timestamp = System.currentTimeMillis() / 1000 + "";
        this.longitude = longitude;
        this.latitude = latitude;
        // A missing is_audit flag counts as true, so the consent check below applies by default.
        if (SpUtils.getBoolean("is_audit", true)) {
            // Live identifiers are read only when is_granted and is_agree are both stored as true;
            // if either is false or missing, the saved info_ values are used instead.
            if (SpUtils.getBoolean("is_granted", false) && SpUtils.getBoolean("is_agree",false)) {
                this.imei = TimeUtil.getOaid(BaseApplication.getContext().getApplicationContext());
                this.oaid = TimeUtil.getOaid(BaseApplication.getInstance());
                this.android_2 = TimeUtil.getAndroidId(BaseApplication.getInstance());
                this.mac = MacUtil.getMacAddress(BaseApplication.getInstance());
            } else {
                // These come only from preferences, so if they were never saved, each field holds
                // whatever SpUtils.getString returns for a missing key.
                this.imei = SpUtils.getString("info_imei");
                this.oaid = SpUtils.getString("info_oaid");
                this.android_2 = SpUtils.getString("info_androidid");
                this.mac = SpUtils.getString("info_mac");
            }
        } else {
            // With is_audit stored as false, the consent flags are not consulted and the
            // identifiers are read live.
            this.imei = TimeUtil.getOaid(BaseApplication.getContext().getApplicationContext());
            this.oaid = TimeUtil.getOaid(BaseApplication.getInstance());
            this.android_2 = TimeUtil.getAndroidId(BaseApplication.getInstance());
            this.mac = MacUtil.getMacAddress(BaseApplication.getInstance());
        }
        // If the http.agent system property is unset, System.getProperty returns null and ua stays
        // null.
        this.ua = System.getProperty("http.agent");
        this.model = TimeUtil.getModel();
        this.brand = TimeUtil.getBrand();
        // Concatenating with "" turns the seed into its string form.
        this.token = SeedUtils.getSeed() + "";
        this.pn = BaseApplication.getContext().getPackageName() + "";
        this.app_version = TimeUtil.getVersionName(BaseApplication.getContext());
        this.from = TimeUtil.getUmengChannel();
        // qudao is a fixed constant here, unlike from, which is read through TimeUtil.
        this.qudao = "csj";
        this.os_version = Build.VERSION.RELEASE;
        // Reads the string last saved under RemoteConfig.KEY_AB_TEST in preferences.
        this.ab_test = SpUtils.getString(RemoteConfig.KEY_AB_TEST);
    }
}
