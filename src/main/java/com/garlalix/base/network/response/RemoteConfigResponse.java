/*
 * Carries remote configuration. DataEntity bundles an A/B test value with ad configuration and ad
 * base information, both held as beans. The response's toString embeds DataEntity's toString
 * together with the inherited status fields, for logging. All accessors pass values through
 * unchanged.
 */
package com.garlalix.base.network.response;

import com.garlalix.base.network.bean.AdBaseBean;
import com.garlalix.base.network.bean.AdConfigBean;
import com.garlalix.base.network.bean.ResponseBaseBean;

import java.io.Serializable;

public class RemoteConfigResponse extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RemoteConfigResponse{" +
                "data=" + data +
                ", statusCode=" + statusCode +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }

    public class DataEntity implements Serializable{
        /**
         * An int with no range enforced here; it also reads 0 when the body omits it.
         */
        private int ab_test;
        private AdConfigBean config;//广告配置
        private AdBaseBean ad_base;//广告基础信息

        public int getAb_test() {
            return ab_test;
        }

        public void setAb_test(int ab_test) {
            this.ab_test = ab_test;
        }

        public AdConfigBean getConfig() {
            return config;
        }

        public void setConfig(AdConfigBean config) {
            this.config = config;
        }

        /**
         * The accessors are named getAbb/setAbb but read and write ad_base, so a search for
         * ad_base will not find their callers.
         */
        public AdBaseBean getAbb() {
            return ad_base;
        }

        public void setAbb(AdBaseBean adBaseBean) {
            this.ad_base = adBaseBean;
        }

        @Override
        public String toString() {
            return "DataEntity{" +
                    "ab_test=" + ab_test +
                    "ad_base=" + ad_base +
                    "config=" + config +
                    '}';
        }
    }
}
