package com.garlalix.home.response;

import com.garlalix.base.network.bean.ResponseBaseBean;

public class HomeAddFruitResponse extends ResponseBaseBean {

    /**
     * This is null until it is set or parsed.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so every instance is tied to an enclosing response.
     */
    public class DataEntity {

        /** The fruit's collected count after this one. */
        private int gettedFruitTotal;
        /** All fruit the user holds. */
        private int userFruitTotal;

        public int getGettedFruitTotal() {
            return gettedFruitTotal;
        }

        public void setGettedFruitTotal(int gettedFruitTotal) {
            this.gettedFruitTotal = gettedFruitTotal;
        }

        /**
         * Has no setter, unlike gettedFruitTotal.
         */
        public int getUserFruitTotal() {
            return userFruitTotal;
        }
    }
}
