/*
 * Holds the login reply: the inherited base fields and a DataEntity with the user id, a place
 * string, a province flag and several integer settings for dialogs and advert display. The
 * integers are never interpreted here; their codes only mean something to the code that reads
 * them.
 */
package com.garlalix.base.network.response;

import com.garlalix.base.network.bean.ResponseBaseBean;

public class LoginResponse extends ResponseBaseBean{

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity {

        private String place;
        /**
         * Reads 0 when unset, which this getter cannot tell apart from a real id of 0.
         */
        private int user_id;
        private int type;
        /**
         * The accessors are isBlackProvince() and setBlackProvince(boolean), so bean-style tools
         * see the property as "blackProvince" while the field is named isBlackProvince.
         */
        private boolean isBlackProvince;
        private int dialogShowTimes;
        private int advertShowSdkId;
        private int advertShowLogic;

        public int getAdvertShowLogic() {
            return advertShowLogic;
        }

        public int getAdvertShowSdkId() {
            return advertShowSdkId;
        }

        public int getDialogShowTimes() {
            return dialogShowTimes;
        }

        public String getPlace() {
            return place;
        }

        public int getType() {
            return type;
        }

        public int getUser_id() {
            return user_id;
        }

        public boolean isBlackProvince() {
            return isBlackProvince;
        }

        public void setAdvertShowLogic(int advertShowLogic) {
            this.advertShowLogic = advertShowLogic;
        }

        public void setAdvertShowSdkId(int advertShowSdkId) {
            this.advertShowSdkId = advertShowSdkId;
        }

        public void setBlackProvince(boolean blackProvince) {
            isBlackProvince = blackProvince;
        }

        public void setDialogShowTimes(int dialogShowTimes) {
            this.dialogShowTimes = dialogShowTimes;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }

}
