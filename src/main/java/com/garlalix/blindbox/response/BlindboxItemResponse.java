/*
 * Response for opening a blind box: its data entity carries the coins won, the coin total and
 * three AdBean slots, on top of the common ResponseBaseBean fields.
 */
package com.garlalix.blindbox.response;

import com.garlalix.base.bean.AdBean;
import com.garlalix.base.network.bean.ResponseBaseBean;

public class BlindboxItemResponse extends ResponseBaseBean {

    /**
     * DataEntity is a non-static inner class, so building one in code needs an enclosing
     * BlindboxItemResponse instance.
     */
    public class DataEntity {
        // 盲盒获得的金币数
        private int getGoldCoins;
        private AdBean getMoreAd;
        private AdBean getMoreBottomAd;
        // 金币数
        private int goldCoins;
        // 激励广告
        private AdBean rewardAd;

        /**
         * The field is itself named getGoldCoins, so its getter is getGetGoldCoins, while
         * getGoldCoins() returns the separate goldCoins field; the two getters read different
         * values.
         */
        public int getGetGoldCoins() {
            return getGoldCoins;
        }

        public AdBean getGetMoreAd() {
            return getMoreAd;
        }

        public AdBean getGetMoreBottomAd() {
            return getMoreBottomAd;
        }

        public int getGoldCoins() {
            return goldCoins;
        }

        public AdBean getRewardAd() {
            return rewardAd;
        }

        public void setGetGoldCoins(int getGoldCoins) {
            this.getGoldCoins = getGoldCoins;
        }

        public void setGetMoreAd(AdBean getMoreAd) {
            this.getMoreAd = getMoreAd;
        }

        public void setGetMoreBottomAd(AdBean getMoreBottomAd) {
            this.getMoreBottomAd = getMoreBottomAd;
        }

        public void setGoldCoins(int goldCoins) {
            this.goldCoins = goldCoins;
        }

        public void setRewardAd(AdBean rewardAd) {
            this.rewardAd = rewardAd;
        }
    }

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }
}
