/*
 * Response for the blind-box list screen: its data entity carries the boxes plus cash, countdown,
 * gold-coin and login-streak values. Each BlindboxListItem feeds one row of BlindBoxAdapter. Both
 * nested types are non-static inner classes, so code that builds them needs an enclosing
 * BlindboxListResponse instance.
 */
package com.garlalix.blindbox.response;

import com.garlalix.base.network.bean.ResponseBaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class BlindboxListResponse extends ResponseBaseBean {

    public class DataEntity {

        /**
         * Stays null until set, and getBlindBoxes returns it as is, with no copy and no empty-list
         * default.
         */
        private ArrayList<BlindboxListItem> blindBoxes;
        private double cashs;
        private int countDown;
        private int goldCoins;
        private int keepLoginDay;

        public ArrayList<BlindboxListItem> getBlindBoxes() {
            return blindBoxes;
        }

        public double getCashs() {
            return cashs;
        }

        public int getCountDown() {
            return countDown;
        }

        public int getGoldCoins() {
            return goldCoins;
        }

        public int getKeepLoginDay() {
            return keepLoginDay;
        }

        public void setBlindBoxes(ArrayList<BlindboxListItem> blindBoxes) {
            this.blindBoxes = blindBoxes;
        }

        public void setCashs(double cashs) {
            this.cashs = cashs;
        }

        public void setCountDown(int countDown) {
            this.countDown = countDown;
        }

        public void setGoldCoins(int goldCoins) {
            this.goldCoins = goldCoins;
        }

        public void setKeepLoginDay(int keepLoginDay) {
            this.keepLoginDay = keepLoginDay;
        }
    }

    public class BlindboxListItem implements Serializable {
        // 盲盒ID
        private int boxId;
        // 开箱后的图标
        private String boxOpendPic;
        // 盲盒图标
        private String boxPic;
        // 是否开启
        private boolean isOpen;
        // 是否已解锁10天登入
        private boolean tenDayUnlock;
        //是否已解锁3天登入
        private boolean threeDayUnlock;

        public int getBoxId() {
            return boxId;
        }

        /**
         * Returns the field boxOpendPic; because the field and its accessors are spelled
         * differently, field-based and accessor-based mapping see different property names.
         */
        public String getBoxOpenPic() {
            return boxOpendPic;
        }

        public String getBoxPic() {
            return boxPic;
        }

        /**
         * The adapter loads the opened picture when this is true and the closed picture otherwise.
         */
        public boolean isOpen() {
            return isOpen;
        }

        public boolean isTenDayUnlock() {
            return tenDayUnlock;
        }

        /**
         * When both this and isTenDayUnlock are true, the adapter shows only the three-day label.
         */
        public boolean isThreeDayUnlock() {
            return threeDayUnlock;
        }

        public void setBoxId(int boxId) {
            this.boxId = boxId;
        }

        public void setBoxOpenPic(String boxOpendPic) {
            this.boxOpendPic = boxOpendPic;
        }

        public void setBoxPic(String boxPic) {
            this.boxPic = boxPic;
        }

        /**
         * The accessor pair isOpen and setOpen names the property open, while the field itself is
         * named isOpen.
         */
        public void setOpen(boolean open) {
            isOpen = open;
        }

        public void setTenDayUnlock(boolean tenDayUnlock) {
            this.tenDayUnlock = tenDayUnlock;
        }

        public void setThreeDayUnlock(boolean threeDayUnlock) {
            this.threeDayUnlock = threeDayUnlock;
        }
    }

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }
}
