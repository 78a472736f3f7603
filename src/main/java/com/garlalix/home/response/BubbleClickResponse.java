/*
 * Response bean for a bubble click. It takes the shared fields of ResponseBaseBean and wraps its
 * payload in a nested DataEntity that holds totalGoldCoins, a long countDown, six AdBean slots,
 * the int codes advertShowLogic, nextAction and advertShowSdkId, and a lottery turntable URL. The
 * classes here only store values; nothing in this file reads or checks them.
 */
package com.garlalix.home.response;

import com.garlalix.base.bean.AdBean;
import com.garlalix.base.network.bean.ResponseBaseBean;

public class BubbleClickResponse extends ResponseBaseBean {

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
     * This is a non-static inner class, so code that builds one directly needs an enclosing
     * instance, as in response.new DataEntity().
     */
    public class DataEntity {

        /**
         * Primitive fields are 0 when never set, and the AdBean and String fields are null, so a
         * missing number reads the same as a real zero.
         */
        private int totalGoldCoins;
        private int advertShowLogic;
        private long countDown;
        private AdBean rewardAd;
        private AdBean mkMoreMoneyAd;
        private AdBean ylhMkMoreMoneyAd;
        private AdBean ylhRewardAd;
        private AdBean mkMoreMoneyBottomAd;
        /**
         * advertShowLogic, nextAction and advertShowSdkId are plain ints. This class gives no
         * meaning to their values.
         */
        private int nextAction;
        private int advertShowSdkId;

        private String lotteryTurntableUrl;

        public int getTotalGoldCoins() {
            return totalGoldCoins;
        }

        public int getAdvertShowLogic() {
            return advertShowLogic;
        }

        public long getCountDown() {
            return countDown;
        }

        public AdBean getRewardAd() {
            return rewardAd;
        }

        public AdBean getMkMoreMoneyAd() {
            return mkMoreMoneyAd;
        }

        public AdBean getYlhMkMoreMoneyAd() {
            return ylhMkMoreMoneyAd;
        }

        public AdBean getYlhRewardAd() {
            return ylhRewardAd;
        }

        public AdBean getMkMoreMoneyBottomAd() {
            return mkMoreMoneyBottomAd;
        }

        public int getNextAction() {
            return nextAction;
        }

        public int getAdvertShowSdkId() {
            return advertShowSdkId;
        }

        public void setTotalGoldCoins(int totalGoldCoins) {
            this.totalGoldCoins = totalGoldCoins;
        }

        public void setAdvertShowLogic(int advertShowLogic) {
            this.advertShowLogic = advertShowLogic;
        }

        public void setCountDown(long countDown) {
            this.countDown = countDown;
        }

        public void setRewardAd(AdBean rewardAd) {
            this.rewardAd = rewardAd;
        }

        public void setMkMoreMoneyAd(AdBean mkMoreMoneyAd) {
            this.mkMoreMoneyAd = mkMoreMoneyAd;
        }

        public void setYlhMkMoreMoneyAd(AdBean ylhMkMoreMoneyAd) {
            this.ylhMkMoreMoneyAd = ylhMkMoreMoneyAd;
        }

        public void setYlhRewardAd(AdBean ylhRewardAd) {
            this.ylhRewardAd = ylhRewardAd;
        }

        public void setMkMoreMoneyBottomAd(AdBean mkMoreMoneyBottomAd) {
            this.mkMoreMoneyBottomAd = mkMoreMoneyBottomAd;
        }

        public void setNextAction(int nextAction) {
            this.nextAction = nextAction;
        }

        public void setAdvertShowSdkId(int advertShowSdkId) {
            this.advertShowSdkId = advertShowSdkId;
        }

        public String getLotteryTurntableUrl() {
            return lotteryTurntableUrl;
        }

        public void setLotteryTurntableUrl(String lotteryTurntableUrl) {
            this.lotteryTurntableUrl = lotteryTurntableUrl;
        }
    }
}
