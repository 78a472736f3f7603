package com.garlalix.base.network.response;

import com.garlalix.base.network.bean.ResponseBaseBean;

public class MarketWatchAdTimeResponse extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity {

        /** Videos watched today, out of 30. */
        private int watchTimes;
        /** The user's step total after the reward. */
        private int userWalkTotal;

        public int getWatchTimes() {
            return watchTimes;
        }

        public void setWatchTimes(int watchTimes) {
            this.watchTimes = watchTimes;
        }

        public int getUserWalkTotal() {
            return userWalkTotal;
        }

        public void setUserWalkTotal(int userWalkTotal) {
            this.userWalkTotal = userWalkTotal;
        }
    }
}
