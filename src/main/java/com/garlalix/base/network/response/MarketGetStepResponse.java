/*
 * Carries a step-total reply: an integer total, a bottom AdBean and a VIP flag inside a DataEntity
 * under the inherited base fields.
 */
package com.garlalix.base.network.response;

import com.garlalix.base.bean.AdBean;
import com.garlalix.base.network.bean.ResponseBaseBean;

public class MarketGetStepResponse extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity {

        private int stepsTotal;
        private AdBean bottomAd;
        /**
         * The accessors are isVip() and setVip(boolean), so the bean property is "vip" while the
         * field is isVip; it reads false until set.
         */
        private boolean isVip;

        public AdBean getBottomAd() {
            return bottomAd;
        }

        public int getStepsTotal() {
            return stepsTotal;
        }

        public boolean isVip() {
            return isVip;
        }

        public void setBottomAd(AdBean bottomAd) {
            this.bottomAd = bottomAd;
        }

        public void setStepsTotal(int stepsTotal) {
            this.stepsTotal = stepsTotal;
        }

        public void setVip(boolean vip) {
            isVip = vip;
        }
    }
}
