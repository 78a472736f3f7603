/*
 * Response bean for a sign dialog. Its DataEntity payload holds the bannerAd and doubleReward
 * AdBean slots, a doubleNum count and three sign counters: keepSignDay, leftSignDay and
 * leftSignTime. Its fields match SignDialogInfo in HomeDialogInfoResponse, except that doubleNum
 * and doubleReward take the place of topLevelSignAd. The two types are separate, and nothing here
 * converts between them.
 */
package com.garlalix.home.response;

import com.garlalix.base.bean.AdBean;
import com.garlalix.base.network.bean.ResponseBaseBean;

public class NormalSignDialogInfoResponse extends ResponseBaseBean {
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
     * This is a non-static inner class, so building one directly needs an enclosing instance.
     * Unset ints read 0 and unset AdBeans read null.
     */
    public class DataEntity {
        private AdBean bannerAd;
        private int doubleNum;
        private AdBean doubleReward;
        private int keepSignDay;
        private int leftSignDay;
        private int leftSignTime;

        public AdBean getBannerAd() {
            return bannerAd;
        }

        public int getDoubleNum() {
            return doubleNum;
        }

        public AdBean getDoubleReward() {
            return doubleReward;
        }

        public int getKeepSignDay() {
            return keepSignDay;
        }

        public int getLeftSignDay() {
            return leftSignDay;
        }

        public int getLeftSignTime() {
            return leftSignTime;
        }

        public void setBannerAd(AdBean bannerAd) {
            this.bannerAd = bannerAd;
        }

        public void setDoubleNum(int doubleNum) {
            this.doubleNum = doubleNum;
        }

        public void setDoubleReward(AdBean doubleReward) {
            this.doubleReward = doubleReward;
        }

        public void setKeepSignDay(int keepSignDay) {
            this.keepSignDay = keepSignDay;
        }

        public void setLeftSignDay(int leftSignDay) {
            this.leftSignDay = leftSignDay;
        }

        public void setLeftSignTime(int leftSignTime) {
            this.leftSignTime = leftSignTime;
        }
    }
}
