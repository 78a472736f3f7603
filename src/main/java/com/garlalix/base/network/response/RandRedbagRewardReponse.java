/*
 * Models the result of claiming a random red packet. DataEntity holds the totals after the claim
 * and the amount just received, and links to a ProgressBarInfo describing how far the cash-out
 * progress bar moved. Both nested types are non-static inner classes with plain accessors and no
 * checks.
 */
package com.garlalix.base.network.response;

import com.garlalix.base.network.bean.ResponseBaseBean;

import java.io.Serializable;

public class RandRedbagRewardReponse extends ResponseBaseBean {
    /**
     * Null when the body carries no data, so check it before calling DataEntity getters.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity{
        private double cash; //领取后总现金
        private int goldCoins;//"领取后总金币",
        private int getGold;// "领取到的金额",
        /**
         * Null if the body has no progress bar, so check it before reading isCashOut or
         * progressPercent.
         */
        private ProgressBarInfo progressBar;

        public double getCash() {
            return cash;
        }

        public void setCash(double cash) {
            this.cash = cash;
        }

        public int getGoldCoins() {
            return goldCoins;
        }

        public void setGoldCoins(int goldCoins) {
            this.goldCoins = goldCoins;
        }

        public int getGetGold() {
            return getGold;
        }

        public void setGetGold(int getGold) {
            this.getGold = getGold;
        }

        public ProgressBarInfo getProgressBar() {
            return progressBar;
        }

        public void setProgressBar(ProgressBarInfo progressBar) {
            this.progressBar = progressBar;
        }
    }


    /**
     * progressPercent is a whole number, while addedProgressNum is a double amount; neither is
     * recomputed from the other here.
     */
    public class  ProgressBarInfo implements Serializable{
        private boolean isCashOut;//是否可以套红包
        private double addedProgressNum; //领取到后，进度条走了多少元
        private int progressPercent;//领取后的进度百分比

        public boolean isCashOut() {
            return isCashOut;
        }

        /**
         * The setter name drops the "is" prefix but writes the isCashOut field.
         */
        public void setCashOut(boolean cashOut) {
            this.isCashOut = cashOut;
        }

        public double getAddedProgressNum() {
            return addedProgressNum;
        }

        public void setAddedProgressNum(double addedProgressNum) {
            this.addedProgressNum = addedProgressNum;
        }

        public int getProgressPercent() {
            return progressPercent;
        }

        public void setProgressPercent(int progressPercent) {
            this.progressPercent = progressPercent;
        }
    }


}
