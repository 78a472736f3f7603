/*
 * Carries a reply that says whether an advert may be watched, along with AdBean slots for a banner
 * ad and a full ad, nested in a DataEntity under the inherited base fields.
 */
package com.garlalix.base.network.response;

import com.garlalix.base.bean.AdBean;
import com.garlalix.base.network.bean.ResponseBaseBean;

public class HandAdvertResponse extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity {

        /**
         * Reads false, and both AdBean fields read null, when nothing has been set, so readers see
         * absent ads as null.
         */
        private boolean canWatchAdvert;
        private AdBean bannerAd;
        private AdBean fullAd;

        public AdBean getBannerAd() {
            return bannerAd;
        }

        public AdBean getFullAd() {
            return fullAd;
        }

        public boolean isCanWatchAdvert() {
            return canWatchAdvert;
        }

        public void setBannerAd(AdBean bannerAd) {
            this.bannerAd = bannerAd;
        }

        public void setCanWatchAdvert(boolean canWatchAdvert) {
            this.canWatchAdvert = canWatchAdvert;
        }

        public void setFullAd(AdBean fullAd) {
            this.fullAd = fullAd;
        }
    }
}
