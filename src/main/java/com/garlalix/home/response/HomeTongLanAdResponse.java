package com.garlalix.home.response;

import com.garlalix.base.bean.AdBean;
import com.garlalix.base.network.bean.ResponseBaseBean;

public class HomeTongLanAdResponse extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity {

        /** The reward video of a banner tile and the coins it gives. */
        private AdBean redBagAdvert;
        /**
         * Held apart from the reward video above, although both are AdBean values.
         */
        private AdBean bannerAd;

        public AdBean getRedBagAdvert() {
            return redBagAdvert;
        }

        public void setRedBagAdvert(AdBean redBagAdvert) {
            this.redBagAdvert = redBagAdvert;
        }

        public AdBean getBannerAd() {
            return bannerAd;
        }

        public void setBannerAd(AdBean bannerAd) {
            this.bannerAd = bannerAd;
        }
    }
}
