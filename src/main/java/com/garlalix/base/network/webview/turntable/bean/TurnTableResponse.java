package com.garlalix.base.network.webview.turntable.bean;

import com.garlalix.base.network.bean.ResponseBaseBean;

public class TurnTableResponse extends ResponseBaseBean {

    /**
     * Null when the answer carries no data; the wheel page checks for that.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity {

        /** Spins left today. */
        private int leftTimes;
        /** Coins the user holds. */
        private int goldCoins;

        public int getLeftTimes() {
            return leftTimes;
        }

        public int getGoldCoins() {
            return goldCoins;
        }

        public void setGoldCoins(int goldCoins) {
            this.goldCoins = goldCoins;
        }
    }
}
