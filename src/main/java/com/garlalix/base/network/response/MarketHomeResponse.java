/*
 * Carries the market home screen: a DataEntity with the user's name and icon, a step total, two
 * AdBean slots, advert step counters, walking button state, a step-to-gold rate and a list of
 * AddSpeedBean speed buttons. In this file AddSpeedBean serves as that list's element type, so one
 * reply is the response, its DataEntity and any number of AddSpeedBean entries tied to the same
 * enclosing response. Every member is plain storage; nothing is derived or checked here.
 */
package com.garlalix.base.network.response;

import com.garlalix.base.bean.AdBean;
import com.garlalix.base.network.bean.ResponseBaseBean;

import java.util.ArrayList;

public class MarketHomeResponse extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * One speed button entry; as a non-static inner class it can only be created through an
     * enclosing MarketHomeResponse, as in response.new AddSpeedBean().
     */
    public class AddSpeedBean {

        /**
         * Reads 0 until set; no unit is given in this class.
         */
        private int countDown;
        private int id;
        private int speedBuff;
        /**
         * The accessors are isClick() and setClick(boolean), so the property name is "click"; it
         * reads false until set.
         */
        private boolean isClick;

        public int getCountDown() {
            return countDown;
        }

        public int getId() {
            return id;
        }

        public int getSpeedBuff() {
            return speedBuff;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        public void setCountDown(int countDown) {
            this.countDown = countDown;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSpeedBuff(int speedBuff) {
            this.speedBuff = speedBuff;
        }
    }

    public class DataEntity {

        private int advertGetStepTimeRemaining;
        /**
         * advertGetStepTimes and advertGetStepTimeRemaining are separate ints; nothing here keeps
         * the remaining count at or below the total, or recomputes either one.
         */
        private int advertGetStepTimes;
        private int stepsTotal;
        private String userName;
        private String userIcon;
        private AdBean bannerAd;
        private AdBean watchAdvert;
        /**
         * The only floating-point value in the reply; as a double it cannot hold most decimal
         * fractions exactly, so 0.1 is stored as the nearest binary value.
         */
        private double stepChangeGoldNum;
        private int walkingBtnStep;
        /**
         * A raw integer status code that this class never interprets; it reads 0 until set.
         */
        private int walkingBtnStatus;
        /**
         * Reads null until set; the getter returns the stored list itself, so edits made through
         * it change this object.
         */
        private ArrayList<AddSpeedBean> speedBtnInfo;

        public int getAdvertGetStepTimeRemaining() {
            return advertGetStepTimeRemaining;
        }

        public int getAdvertGetStepTimes() {
            return advertGetStepTimes;
        }

        public AdBean getBannerAd() {
            return bannerAd;
        }

        public ArrayList<AddSpeedBean> getSpeedBtnInfo() {
            return speedBtnInfo;
        }

        public double getStepChangeGoldNum() {
            return stepChangeGoldNum;
        }

        public int getStepsTotal() {
            return stepsTotal;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getUserName() {
            return userName;
        }

        public int getWalkingBtnStatus() {
            return walkingBtnStatus;
        }

        public int getWalkingBtnStep() {
            return walkingBtnStep;
        }

        public AdBean getWatchAdvert() {
            return watchAdvert;
        }

        public void setAdvertGetStepTimeRemaining(int advertGetStepTimeRemaining) {
            this.advertGetStepTimeRemaining = advertGetStepTimeRemaining;
        }

        public void setAdvertGetStepTimes(int advertGetStepTimes) {
            this.advertGetStepTimes = advertGetStepTimes;
        }

        public void setBannerAd(AdBean bannerAd) {
            this.bannerAd = bannerAd;
        }

        public void setSpeedBtnInfo(ArrayList<AddSpeedBean> speedBtnInfo) {
            this.speedBtnInfo = speedBtnInfo;
        }

        public void setStepChangeGoldNum(double stepChangeGoldNum) {
            this.stepChangeGoldNum = stepChangeGoldNum;
        }

        public void setStepsTotal(int stepsTotal) {
            this.stepsTotal = stepsTotal;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setWalkingBtnStatus(int walkingBtnStatus) {
            this.walkingBtnStatus = walkingBtnStatus;
        }

        public void setWalkingBtnStep(int walkingBtnStep) {
            this.walkingBtnStep = walkingBtnStep;
        }

        public void setWatchAdvert(AdBean watchAdvert) {
            this.watchAdvert = watchAdvert;
        }
    }
}
