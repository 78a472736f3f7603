/*
 * A network response bean that extends ResponseBaseBean and wraps one nested DataEntity holding
 * the sign-in result. Callers read getData() first and then the entity's getters; every field is a
 * plain value with a matching setter and no checks.
 */
package com.garlalix.home.response;

import com.garlalix.base.bean.AdBean;
import com.garlalix.base.network.bean.ResponseBaseBean;

public class SignResponse extends ResponseBaseBean {


    /**
     * data : {"goldCoins":10,"nextAction":0,"totalGoldCoins":3250,"leftCashOut":17.49,"lotteryTurntableUrl":"http://xxxxxx","keepMakeMoney":{}}
     * goldCoins : int	本次签到获得的金币
     * totalGoldCoins : int	该用户签到获得的金币总数
     * leftCashOut : double	距离下一次提现的金币数量
     * lotteryTurntableUrl : String	幸运大转盘url【立即调用web进行跳转】
     * keepMakeMoney : object	AD-赚钱必备-广告配置
     * nextAction : int	0：下次签到，1：去提现
     */

    private DataEntity data;

    /**
     * Returns null until setData is called or the response is filled with a data object, so
     * callers should check before reading entity fields.
     */
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * DataEntity is a non-static inner class, so creating one directly requires an enclosing
     * SignResponse instance.
     */
    public class DataEntity {
        private int goldCoins;
        private int totalGoldCoins;
        /**
         * The only fractional field; the coin counts around it are ints, so values like 17.49 are
         * kept exactly as received rather than rounded.
         */
        private double leftCashOut;
        private String lotteryTurntableUrl;
        /**
         * Holds the ad configuration as an AdBean; stays null if the response omits it.
         */
        private AdBean keepMakeMoney;
        private int nextAction;

        public int getGoldCoins() {
            return goldCoins;
        }

        public int getTotalGoldCoins() {
            return totalGoldCoins;
        }

        public double getLeftCashOut() {
            return leftCashOut;
        }

        public String getLotteryTurntableUrl() {
            return lotteryTurntableUrl;
        }

        public AdBean getKeepMakeMoney() {
            return keepMakeMoney;
        }

        public int getNextAction() {
            return nextAction;
        }

        public void setGoldCoins(int goldCoins) {
            this.goldCoins = goldCoins;
        }

        public void setTotalGoldCoins(int totalGoldCoins) {
            this.totalGoldCoins = totalGoldCoins;
        }

        public void setLeftCashOut(double leftCashOut) {
            this.leftCashOut = leftCashOut;
        }

        public void setLotteryTurntableUrl(String lotteryTurntableUrl) {
            this.lotteryTurntableUrl = lotteryTurntableUrl;
        }

        public void setKeepMakeMoney(AdBean keepMakeMoney) {
            this.keepMakeMoney = keepMakeMoney;
        }

        public void setNextAction(int nextAction) {
            this.nextAction = nextAction;
        }
    }
}
