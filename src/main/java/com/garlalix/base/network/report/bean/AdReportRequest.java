/*
 * Holds one ad report: the ad object, its play state, optional package details and a signature.
 * Everything is filled through plain setters after a no-argument construction, and nothing is
 * checked. It implements Serializable so it can be passed or stored as one unit.
 */
package com.garlalix.base.network.report.bean;

import com.garlalix.base.bean.AdBean;

import java.io.Serializable;

public class AdReportRequest implements Serializable {
    private AdBean ad;   //广告对象（同广告列表）
    /**
     * An instance that never calls setAdStatus reports 0, which is the first state in the list
     * beside this field.
     */
    private int adStatus;   //广告状态，0：进入视频 1：视频关闭 2：视频跳过
    private String apkname;   //apk包名（非apk为null）
    /**
     * The size is kept as text, not a number, so no arithmetic or range check applies to it here.
     */
    private String apksize;   //apk包大小（非apk为null） 单位byte
    private int downloadStatus;   //下载（安装）
    private String sign;   //签名

    public AdBean getAd() {
        return ad;
    }

    public int getAdStatus() {
        return adStatus;
    }

    public String getApkname() {
        return apkname;
    }

    public String getApksize() {
        return apksize;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public String getSign() {
        return sign;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    public void setAdStatus(int adStatus) {
        this.adStatus = adStatus;
    }

    public void setApkname(String apkname) {
        this.apkname = apkname;
    }

    public void setApksize(String apksize) {
        this.apksize = apksize;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
