/*
 * Carries the personal market screen: DataEntity holds a banner URL, a step total and the user's
 * name and icon. The class also holds an AdSpace type for a picture URL and a jump URL, and a
 * toString that prints data with two inherited base fields.
 */
package com.garlalix.base.network.response;

import com.garlalix.base.network.bean.ResponseBaseBean;

public class PersonalMarketResponse extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity {

        private String bannerAdUrl;
        private int stepTotal;
        private String userIcon;
        private String userName;

        public String getBannerAdUrl() {
            return bannerAdUrl;
        }

        public int getStepTotal() {
            return stepTotal;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getUserName() {
            return userName;
        }

        public void setBannerAdUrl(String bannerAdUrl) {
            this.bannerAdUrl = bannerAdUrl;
        }

        public void setStepTotal(int stepTotal) {
            this.stepTotal = stepTotal;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * A non-static inner class holding two URL strings; creating one needs an enclosing response,
     * as in response.new AdSpace().
     */
    public class AdSpace {

        private String adPicUrl;
        private String jumpUrl;

        public String getAdPicUrl() {
            return adPicUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setAdPicUrl(String adPicUrl) {
            this.adPicUrl = adPicUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }

    @Override
    public String toString() {
        // statusCode and errMsg are read straight from the superclass, so they have to stay
        // visible fields there. data prints through DataEntity's inherited Object.toString, which
        // gives the class name and hash code, or "null" when unset, and a null errMsg prints as
        // 'null'.
        return "PersonalResponse{" +
                "data=" + data +
                ", statusCode=" + statusCode +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }
}
