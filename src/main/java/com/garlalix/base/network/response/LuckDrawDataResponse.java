/*
 * Carries the data for a lucky-draw screen: a DataEntity with four AdBean slots, a rule page URL,
 * a countdown, a clickable flag and a UserGift that describes the prize. UserGift is its own inner
 * class that DataEntity refers to, so a full reply is the response, its DataEntity and at most one
 * UserGift, all tied to the same enclosing response.
 */
package com.garlalix.base.network.response;

import com.garlalix.base.bean.AdBean;
import com.garlalix.base.network.bean.ResponseBaseBean;

import java.io.Serializable;

public class LuckDrawDataResponse extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Non-static and Serializable: Java serialization of a UserGift also writes the hidden
     * reference to its enclosing LuckDrawDataResponse, so that object is written too.
     */
    public class UserGift implements Serializable{

        private String title;
        private String text;
        /**
         * The field keeps the underscore while its accessors are getPicUrl and setPicUrl, so
         * field-based mapping sees pic_url and accessor-based mapping sees picUrl.
         */
        private String pic_url;
        private int giftId;

        public int getGiftId() {
            return giftId;
        }

        public String getPicUrl() {
            return pic_url;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public void setPicUrl(String picUrl) {
            this.pic_url = picUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public class DataEntity {

        private AdBean bannerAd_zjzl;
        private AdBean bannerAd_mstx;
        private AdBean rewardAd_zjzl;
        private AdBean rewardAd_cycj;
        private String ruleH5url;
        /**
         * A plain int with no unit given in this class; it reads 0 until set.
         */
        private int countDown;
        /**
         * Reads false until set.
         */
        private boolean giftBtnClickable;
        /**
         * Stays null when no gift has been set, and getUserGift then returns null.
         */
        private UserGift userGift;

        public AdBean getBannerAd_mstx() {
            return bannerAd_mstx;
        }

        public AdBean getBannerAd_zjzl() {
            return bannerAd_zjzl;
        }

        public int getCountDown() {
            return countDown;
        }

        public AdBean getRewardAd_cycj() {
            return rewardAd_cycj;
        }

        public AdBean getRewardAd_zjzl() {
            return rewardAd_zjzl;
        }

        public String getRuleH5url() {
            return ruleH5url;
        }

        public UserGift getUserGift() {
            return userGift;
        }

        public boolean isGiftBtnClickable() {
            return giftBtnClickable;
        }

        public void setBannerAd_mstx(AdBean bannerAd_mstx) {
            this.bannerAd_mstx = bannerAd_mstx;
        }

        public void setBannerAd_zjzl(AdBean bannerAd_zjzl) {
            this.bannerAd_zjzl = bannerAd_zjzl;
        }

        public void setCountDown(int countDown) {
            this.countDown = countDown;
        }

        public void setGiftBtnClickable(boolean giftBtnClickable) {
            this.giftBtnClickable = giftBtnClickable;
        }

        public void setRewardAd_cycj(AdBean rewardAd_cycj) {
            this.rewardAd_cycj = rewardAd_cycj;
        }

        public void setRewardAd_zjzl(AdBean rewardAd_zjzl) {
            this.rewardAd_zjzl = rewardAd_zjzl;
        }

        public void setRuleH5url(String ruleH5url) {
            this.ruleH5url = ruleH5url;
        }

        public void setUserGift(UserGift userGift) {
            this.userGift = userGift;
        }
    }
}
