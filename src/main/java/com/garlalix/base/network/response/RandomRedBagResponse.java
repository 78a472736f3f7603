/*
 * Describes the random red-packet screen. DataEntity carries two ad descriptors (a reward video
 * and a slot below the claimed state) and the gold amount obtained. It has no logic: either AdBean
 * may be null, and getGold reads 0 when unset.
 */
package com.garlalix.base.network.response;

import com.garlalix.base.bean.AdBean;
import com.garlalix.base.network.bean.ResponseBaseBean;

public class RandomRedBagResponse extends ResponseBaseBean{

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity {
        private AdBean rewardAd;   // "最底部奖励视频",
        private AdBean bottomAd ;// "已领取功能下方添加一个广告 "
        private int getGold;// "领取到的金额"

        public AdBean getRewardAd() {
            return rewardAd;
        }

        public void setRewardAd(AdBean rewardAd) {
            this.rewardAd = rewardAd;
        }

        public AdBean getBottomAd() {
            return bottomAd;
        }

        public void setBottomAd(AdBean bottomAd) {
            this.bottomAd = bottomAd;
        }

        public int getGetGold() {
            return getGold;
        }

        public void setGetGold(int getGold) {
            this.getGold = getGold;
        }
    }
}
