/*
 * Carries the reply to a request that adds box ad times: the inherited base fields plus a nested
 * DataEntity with three integer counts. Values only pass in and out through plain getters and
 * setters, and nothing is computed here.
 */
package com.garlalix.base.network.response;

import com.garlalix.base.network.bean.ResponseBaseBean;

public class AddPersonalBoxAdTimesResponse extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so building one by hand needs an enclosing response, as in
     * response.new DataEntity().
     */
    public class DataEntity {

        private int boxTotal;
        private int cash;
        private int tenBoxTotal;

        public int getBoxTotal() {
            return boxTotal;
        }

        public int getCash() {
            return cash;
        }

        public int getTenBoxTotal() {
            return tenBoxTotal;
        }

        public void setBoxTotal(int boxTotal) {
            this.boxTotal = boxTotal;
        }

        public void setCash(int cash) {
            this.cash = cash;
        }

        public void setTenBoxTotal(int tenBoxTotal) {
            this.tenBoxTotal = tenBoxTotal;
        }
    }

}
