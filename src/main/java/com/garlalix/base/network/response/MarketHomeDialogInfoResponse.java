/*
 * Carries what the home screen needs for its protocol dialog: DataEntity wraps one
 * ProtocolDialogInfo, which holds an agreement flag and a bottom AdBean. Reading it takes two
 * steps that can each yield null, getData() and then getProtocolDialogInfo().
 */
package com.garlalix.base.network.response;

import com.garlalix.base.bean.AdBean;
import com.garlalix.base.network.bean.ResponseBaseBean;

public class MarketHomeDialogInfoResponse extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class ProtocolDialogInfo{

        /**
         * Reads false until set.
         */
        private boolean hasAgreement;
        private AdBean bottomAd;

        public AdBean getBottomAd() {
            return bottomAd;
        }

        public boolean isHasAgreement() {
            return hasAgreement;
        }

        public void setBottomAd(AdBean bottomAd) {
            this.bottomAd = bottomAd;
        }

        public void setHasAgreement(boolean hasAgreement) {
            this.hasAgreement = hasAgreement;
        }
    }

    public class DataEntity {

        /**
         * Public, unlike every other field in these responses, so it can be read or replaced
         * directly as well as through its accessors.
         */
        public ProtocolDialogInfo protocolDialogInfo;

        public ProtocolDialogInfo getProtocolDialogInfo() {
            return protocolDialogInfo;
        }

        public void setProtocolDialogInfo(ProtocolDialogInfo protocolDialogInfo) {
            this.protocolDialogInfo = protocolDialogInfo;
        }
    }
}
