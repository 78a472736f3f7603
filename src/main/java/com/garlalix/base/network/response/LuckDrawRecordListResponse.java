/*
 * Carries a list of past lucky-draw results: DataEntity holds an ArrayList of RecordGift entries,
 * each with a gift name, a thumbnail URL and a time kept as text.
 */
package com.garlalix.base.network.response;

import com.garlalix.base.network.bean.ResponseBaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class LuckDrawRecordListResponse extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class RecordGift implements Serializable{

        private String giftName;
        private String thumUrl;
        /**
         * Kept as a String, so no date parsing or checking happens here; whatever text arrives is
         * handed back unchanged.
         */
        private String giftTime;

        public String getGiftName() {
            return giftName;
        }

        public String getGiftTime() {
            return giftTime;
        }

        public String getThumUrl() {
            return thumUrl;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setGiftTime(String giftTime) {
            this.giftTime = giftTime;
        }

        public void setThumUrl(String thumUrl) {
            this.thumUrl = thumUrl;
        }
    }

    public class DataEntity {
        /**
         * Reads null when unset, which differs from an empty list; the getter returns the stored
         * list itself, so changes made through it show up in this object.
         */
        private ArrayList<RecordGift> giftList;

        public ArrayList<RecordGift> getGiftList() {
            return giftList;
        }

        public void setGiftList(ArrayList<RecordGift> giftList) {
            this.giftList = giftList;
        }
    }
}
