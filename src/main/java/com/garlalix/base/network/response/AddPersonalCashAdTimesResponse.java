/*
 * Holds the reply to a request that adds cash ad times: the inherited base response fields and a
 * DataEntity that describes cash-out state with counts, a flag, an id and two text fields. Every
 * member is plain storage with no checks or derived values, so any rule tying the counts together
 * lives with the code that fills or reads them.
 */
package com.garlalix.base.network.response;

import com.garlalix.base.network.bean.ResponseBaseBean;

public class AddPersonalCashAdTimesResponse extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * A non-static inner class: each instance keeps a reference to its enclosing response and can
     * only be created through one.
     */
    public class DataEntity {

        private String bottomText;
        private boolean canCashOut;
        private int cashOutTimes;
        /**
         * Its accessors keep the underscore form, getCash_out_content and setCash_out_content,
         * unlike the camel-case members beside it.
         */
        private String cash_out_content;
        private int id;
        private int leftCashOutTimes;
        private int watchAdTimes;

        public String getBottomText() {
            return bottomText;
        }

        public int getCashOutTimes() {
            return cashOutTimes;
        }

        public String getCash_out_content() {
            return cash_out_content;
        }

        public int getId() {
            return id;
        }

        public int getLeftCashOutTimes() {
            return leftCashOutTimes;
        }

        public int getWatchAdTimes() {
            return watchAdTimes;
        }

        /**
         * Reads false until set, just as the int counts read 0 and the strings read null.
         */
        public boolean isCanCashOut() {
            return canCashOut;
        }

        public void setBottomText(String bottomText) {
            this.bottomText = bottomText;
        }

        public void setCanCashOut(boolean canCashOut) {
            this.canCashOut = canCashOut;
        }

        public void setCashOutTimes(int cashOutTimes) {
            this.cashOutTimes = cashOutTimes;
        }

        public void setCash_out_content(String cash_out_content) {
            this.cash_out_content = cash_out_content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLeftCashOutTimes(int leftCashOutTimes) {
            this.leftCashOutTimes = leftCashOutTimes;
        }

        public void setWatchAdTimes(int watchAdTimes) {
            this.watchAdTimes = watchAdTimes;
        }
    }
}
