package com.garlalix.base.network.response;

import com.garlalix.base.network.bean.ResponseBaseBean;

public class MarketLookTreasureStepsResponse extends ResponseBaseBean {

    /**
     * Null when the answer carries no data; check it before reading the entity.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {

        /** The user's steps left after paying for the article. */
        private int leftStep;
        /** Whether the article may be opened (the steps were enough). */
        private boolean isShow;

        public int getLeftStep() {
            return leftStep;
        }

        public boolean isShow() {
            return isShow;
        }
    }
}
