/*
 * Carries an attribution reply: DataEntity holds a token string and two integer flags, report and
 * is_shield, under the inherited base fields.
 */
package com.garlalix.base.network.response;

import com.garlalix.base.network.bean.ResponseBaseBean;

public class OppoAttributionResponse extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity {

        private int report;
        private String token;
        /**
         * Kept as an int rather than a boolean, so any value can arrive, not only 0 and 1; it
         * reads 0 until set.
         */
        private int is_shield;

        public int getIs_shield() {
            return is_shield;
        }

        public int getReport() {
            return report;
        }

        public String getToken() {
            return token;
        }

        public void setIs_shield(int is_shield) {
            this.is_shield = is_shield;
        }

        public void setReport(int report) {
            this.report = report;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
