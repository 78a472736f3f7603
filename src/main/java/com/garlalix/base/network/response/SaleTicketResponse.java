/*
 * Maps a response whose data is a list of ticket sale sites. Each SaleSite holds location,
 * contact, agency and opening-hour strings plus timestamps. The list is exposed both as a public
 * field and through getData/setData, and both refer to the same ArrayList object. SaleSite is a
 * Serializable inner class with plain accessors and no parsing, so times and dates stay as strings
 * in whatever form they arrive.
 */
package com.garlalix.base.network.response;

import com.garlalix.base.network.bean.ResponseBaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public  class SaleTicketResponse extends ResponseBaseBean {

    /**
     * Null when nothing was set, so callers that iterate it must treat a missing list apart from
     * an empty one.
     */
    public ArrayList<SaleSite> data;

    public ArrayList<SaleSite> getData() {
        return data;
    }

    public void setData(ArrayList<SaleSite> data) {
        this.data = data;
    }


    public class SaleSite implements Serializable{

        /**
         * id is the only numeric field; every other value, including times, is kept as a string.
         */
        private int id;
        private String province;
        private String city;
        private String county;
        private String address;
        /**
         * Stored as a string, so leading zeros and separators are kept exactly as received.
         */
        private String phone_no;
        private String agency_name;
        /**
         * Opening hours are split into a morning window and an afternoon window, each a start and
         * an end string; nothing here checks that start comes before end.
         */
        private String start_time_am;
        private String end_time_am;
        private String start_time_pm;
        private String end_time_pm;
        /**
         * created_at and update_at are raw strings, so confirm their format before comparing or
         * parsing them.
         */
        private String created_at;
        private String update_at;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone_no() {
            return phone_no;
        }

        public void setPhone_no(String phone_no) {
            this.phone_no = phone_no;
        }

        public String getAgency_name() {
            return agency_name;
        }

        public void setAgency_name(String agency_name) {
            this.agency_name = agency_name;
        }

        public String getStart_time_am() {
            return start_time_am;
        }

        public void setStart_time_am(String start_time_am) {
            this.start_time_am = start_time_am;
        }

        public String getEnd_time_am() {
            return end_time_am;
        }

        public void setEnd_time_am(String end_time_am) {
            this.end_time_am = end_time_am;
        }

        public String getStart_time_pm() {
            return start_time_pm;
        }

        public void setStart_time_pm(String start_time_pm) {
            this.start_time_pm = start_time_pm;
        }

        public String getEnd_time_pm() {
            return end_time_pm;
        }

        public void setEnd_time_pm(String end_time_pm) {
            this.end_time_pm = end_time_pm;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdate_at() {
            return update_at;
        }

        public void setUpdate_at(String update_at) {
            this.update_at = update_at;
        }
    }



}
