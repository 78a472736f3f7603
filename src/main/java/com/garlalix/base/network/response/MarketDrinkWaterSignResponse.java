/*
 * Carries the result of a drink-water sign request: the updated list of DrinkWaterSignInfo days
 * and a total step count, inside a DataEntity under the inherited base fields.
 */
package com.garlalix.base.network.response;

import com.garlalix.base.network.bean.ResponseBaseBean;

import java.util.ArrayList;

public class MarketDrinkWaterSignResponse extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity {
        private ArrayList<DrinkWaterSignInfo> signInfos;
        /**
         * Reads 0 until set; as an int it holds totals up to 2,147,483,647.
         */
        private int stepsTotal;

        public ArrayList<DrinkWaterSignInfo> getSignInfos() {
            return signInfos;
        }

        public int getStepsTotal() {
            return stepsTotal;
        }

        public void setSignInfos(ArrayList<DrinkWaterSignInfo> signInfos) {
            this.signInfos = signInfos;
        }

        public void setStepsTotal(int stepsTotal) {
            this.stepsTotal = stepsTotal;
        }
    }
}
