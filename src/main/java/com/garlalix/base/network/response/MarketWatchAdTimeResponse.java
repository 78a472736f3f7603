package com.garlalix.base.network.response;

import com.garlalix.base.network.bean.ResponseBaseBean;

public class MarketWatchAdTimeResponse extends ResponseBaseBean {

    /**
     * Null when the answer carries no data; check it before reading the counts.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {

        /** Videos watched today, out of 30. */
        private int watchTimes;
        /** The user's step total after the reward. */
        private int userWalkTotal;

        public int getWatchTimes() {
            return watchTimes;
        }

        public int getUserWalkTotal() {
            return userWalkTotal;
        }
    }
}
