/*
 * Carries the drink-water screen data: a DataEntity with a list of DrinkWaterSignInfo days and
 * three AdBean slots. It shares DrinkWaterSignInfo with MarketDrinkWaterSignResponse, so a change
 * to that class changes both replies.
 */
package com.garlalix.base.network.response;

import com.garlalix.base.bean.AdBean;
import com.garlalix.base.bean.ResponseBaseBean;

import java.util.ArrayList;

/**
 * Extends the ResponseBaseBean from com.garlalix.base.bean, not the network.bean one the other
 * responses here use. Code typed against one cannot take this class as the other.
 */
public class MarketDrinkWaterResponse extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity {

        /**
         * Same element type as the signInfos list in MarketDrinkWaterSignResponse; the getter
         * hands back the stored list, not a copy.
         */
        private ArrayList<DrinkWaterSignInfo> signInfos;
        private AdBean signBottomAd;
        private AdBean signRewardAd;
        /**
         * The field starts with a capital letter, which the setter relies on: ManualBottomAd and
         * the parameter manualBottomAd differ in case, so the assignment reaches the field without
         * this.
         */
        private AdBean ManualBottomAd;


        public AdBean getManualBottomAd() {
            return ManualBottomAd;
        }

        public AdBean getSignBottomAd() {
            return signBottomAd;
        }

        public ArrayList<DrinkWaterSignInfo> getSignInfos() {
            return signInfos;
        }

        public AdBean getSignRewardAd() {
            return signRewardAd;
        }

        public void setManualBottomAd(AdBean manualBottomAd) {
            ManualBottomAd = manualBottomAd;
        }

        public void setSignBottomAd(AdBean signBottomAd) {
            this.signBottomAd = signBottomAd;
        }


        public void setSignInfos(ArrayList<DrinkWaterSignInfo> signInfos) {
            this.signInfos = signInfos;
        }

        public void setSignRewardAd(AdBean signRewardAd) {
            this.signRewardAd = signRewardAd;
        }
    }
}
