/*
 * Response bean for a fruit result. Its DataEntity payload holds a fruit id, a picture URL, a
 * gettedFruitTotal count, dialog text with an alertDialog int code, a careRewardAdfru flag, and
 * banner and reward AdBean slots. It only stores values; nothing here reads or checks them.
 */
package com.garlalix.home.response;

import com.garlalix.base.bean.AdBean;
import com.garlalix.base.network.bean.ResponseBaseBean;

public class HomeGetFruitResponse extends ResponseBaseBean {

    /**
     * Starts as null, so getData() returns null until something sets it.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so building one directly needs an enclosing
     * HomeGetFruitResponse instance.
     */
    public class DataEntity {
        private AdBean fruitBannerAd;
        private AdBean fruitRewardAd;
        private int fruitId;
        private String dialogShowContent;
        private int gettedFruitTotal;
        private String picUrl;
        /**
         * alertDialog is a plain int code that is 0 when not supplied, and careRewardAdfru is
         * false when not supplied.
         */
        private int alertDialog;
        private boolean careRewardAdfru;


        public boolean isCareRewardAdfru() {
            return careRewardAdfru;
        }

        public void setCareRewardAdfru(boolean careRewardAdfru) {
            this.careRewardAdfru = careRewardAdfru;
        }

        public int getAlertDialog() {
            return alertDialog;
        }

        public void setAlertDialog(int alertDialog) {
            this.alertDialog = alertDialog;
        }

        public AdBean getFruitBannerAd() {
            return fruitBannerAd;
        }

        public AdBean getFruitRewardAd() {
            return fruitRewardAd;
        }

        public int getFruitId() {
            return fruitId;
        }

        public String getDialogShowContent() {
            return dialogShowContent;
        }

        public int getGettedFruitTotal() {
            return gettedFruitTotal;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setFruitBannerAd(AdBean fruitBannerAd) {
            this.fruitBannerAd = fruitBannerAd;
        }

        public void setFruitRewardAd(AdBean fruitRewardAd) {
            this.fruitRewardAd = fruitRewardAd;
        }

        public void setFruitId(int fruitId) {
            this.fruitId = fruitId;
        }

        public void setDialogShowContent(String dialogShowContent) {
            this.dialogShowContent = dialogShowContent;
        }

        public void setGettedFruitTotal(int gettedFruitTotal) {
            this.gettedFruitTotal = gettedFruitTotal;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
