/*
 * Response bean for the home screen. Its DataEntity payload holds cash and goldCoins, four bubble
 * values with countdowns for bubbles 2 to 4, sign state, AdTask lists for daily tasks and awards,
 * the FruitBean list that FruitAdapter renders, a LotteryTurntable link pair, a red-bag advert and
 * update info. FruitBean, AdTask and LotteryTurntable are nested value classes that DataEntity
 * references. Every class here only stores values; none computes or checks anything.
 */
package com.garlalix.home.response;

import com.garlalix.base.bean.AdBean;
import com.garlalix.base.network.bean.ResponseBaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeResponse extends ResponseBaseBean {

    /**
     * Starts as null, so getData() returns null until something sets it.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, as are the three nested classes below, so code creating
     * any of them directly needs an enclosing HomeResponse instance, for example response.new
     * FruitBean().
     */
    public class DataEntity {
        /**
         * cash is a double and can hold fractions such as 1.5, while goldCoins is an int.
         */
        private double cash;
        private int goldCoins;
        /**
         * bubble1 has no countdown field, while bubble2, bubble3 and bubble4 each pair with a
         * CountDown int. All of them are 0 when not supplied.
         */
        private int bubble1;
        private int bubble2;
        private String open_id;
        /**
         * This boolean field keeps the is prefix in its own name and is read through isGotCash()
         * and written through setGotCash(). Anything that maps data by field name sees the name
         * isGotCash.
         */
        private boolean isGotCash;
        /**
         * The list fields are null, not empty, when never set, so callers that iterate dailyTasks,
         * fruitList or awards must check for null first.
         */
        private ArrayList<AdTask> dailyTasks;
        /**
         * getFruitList returns this same list object, not a copy, so anything holding it, such as
         * a FruitAdapter given it, sees later changes to it.
         */
        private ArrayList<FruitBean> fruitList;
        private int signCountDown;
        private int signDay;

        private int signRemainingNum;
        private int bubble3;
        private int bubble3CountDown;
        private int bubble2CountDown;

        private int bubble4;
        private int bubble4CountDown;

        private boolean cashOutShow;
        /**
         * The field is spelled lotteryTurnable while its accessors use LotteryTurntable. Anything
         * that maps data by field name uses the field's spelling.
         */
        private LotteryTurntable lotteryTurnable;
        private String floatRedBagJumpUrl;
        private AdBean redBagAdvert;
        private ArrayList<AdTask> awards;
        private AppUpdateInfo updateInfo;

        public AppUpdateInfo getUpdateInfo() {
            return updateInfo;
        }

        public void setUpdateInfo(AppUpdateInfo updateInfo) {
            this.updateInfo = updateInfo;
        }

        public ArrayList<AdTask> getAwards() {
            return awards;
        }

        public void setAwards(ArrayList<AdTask> awards) {
            this.awards = awards;
        }

        public AdBean getRedBagAdvert() {
            return redBagAdvert;
        }

        public void setRedBagAdvert(AdBean redBagAdvert) {
            this.redBagAdvert = redBagAdvert;
        }

        public String getFloatRedBagJumpUrl() {
            return floatRedBagJumpUrl;
        }

        public void setFloatRedBagJumpUrl(String floatRedBagJumpUrl) {
            this.floatRedBagJumpUrl = floatRedBagJumpUrl;
        }

        public LotteryTurntable getLotteryTurntable() {
            return lotteryTurnable;
        }

        public void setLotteryTurntable(LotteryTurntable lotteryTurntable) {
            this.lotteryTurnable = lotteryTurntable;
        }

        public boolean isCashOutShow() {
            return cashOutShow;
        }

        public void setCashOutShow(boolean cashOutShow) {
            this.cashOutShow = cashOutShow;
        }

        public int getBubble4() {
            return bubble4;
        }

        public int getBubble4CountDown() {
            return bubble4CountDown;
        }

        public void setBubble4(int bubble4) {
            this.bubble4 = bubble4;
        }

        public void setBubble4CountDown(int bubble4CountDown) {
            this.bubble4CountDown = bubble4CountDown;
        }

        public int getBubble3() {
            return bubble3;
        }

        public int getBubble2CountDown() {
            return bubble2CountDown;
        }

        public int getBubble3CountDown() {
            return bubble3CountDown;
        }

        public void setBubble3(int bubble3) {
            this.bubble3 = bubble3;
        }

        public void setBubble2CountDown(int bubble2CountDown) {
            this.bubble2CountDown = bubble2CountDown;
        }

        public void setBubble3CountDown(int bubble3CountDown) {
            this.bubble3CountDown = bubble3CountDown;
        }

        public int getSignRemainingNum() {
            return signRemainingNum;
        }

        public void setSignRemainingNum(int signRemainingNum) {
            this.signRemainingNum = signRemainingNum;
        }

        public int getSignCountDown() {
            return signCountDown;
        }

        public ArrayList<AdTask> getDailyTasks() {
            return dailyTasks;
        }

        public ArrayList<FruitBean> getFruitList() {
            return fruitList;
        }

        public boolean isGotCash() {
            return isGotCash;
        }

        public double getCash() {
            return cash;
        }

        public int getGoldCoins() {
            return goldCoins;
        }

        public String getOpen_id() {
            return open_id;
        }

        public int getBubble1() {
            return bubble1;
        }

        public int getBubble2() {
            return bubble2;
        }

        public int getSignDay() {
            return signDay;
        }

        public void setCash(double cash) {
            this.cash = cash;
        }

        public void setGoldCoins(int goldCoins) {
            this.goldCoins = goldCoins;
        }

        public void setBubble1(int bubble1) {
            this.bubble1 = bubble1;
        }

        public void setBubble2(int bubble2) {
            this.bubble2 = bubble2;
        }

        public void setOpen_id(String open_id) {
            this.open_id = open_id;
        }

        public void setGotCash(boolean gotCash) {
            isGotCash = gotCash;
        }

        public void setDailyTasks(ArrayList<AdTask> dailyTasks) {
            this.dailyTasks = dailyTasks;
        }

        public void setFruitList(ArrayList<FruitBean> fruitList) {
            this.fruitList = fruitList;
        }

        public void setSignCountDown(int signCountDown) {
            this.signCountDown = signCountDown;
        }

        public void setSignDay(int signDay) {
            this.signDay = signDay;
        }
    }


    /**
     * Fruit entry shown by FruitAdapter: thumbUrl supplies the image, gettedFruitTotal the
     * progress max and currentTotal the progress value. For example, gettedFruitTotal 8 and
     * currentTotal 3 give progress 3 against a max of 8.
     */
    public class FruitBean implements Serializable {
        private int fruitId;
        private String fruitName;
        private int gettedFruitTotal;
        private String thumbUrl;
        /**
         * Read through isToast() and written through setToast(). It is false when not supplied.
         */
        private boolean isToast;
        private int currentTotal;

        public boolean isToast() {
            return isToast;
        }

        public int getCurrentTotal() {
            return currentTotal;
        }

        public int getFruitId() {
            return fruitId;
        }

        public String getFruitName() {
            return fruitName;
        }

        public int getGettedFruitTotal() {
            return gettedFruitTotal;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setToast(boolean toast) {
            isToast = toast;
        }

        public void setCurrentTotal(int currentTotal) {
            this.currentTotal = currentTotal;
        }

        public void setFruitId(int fruitId) {
            this.fruitId = fruitId;
        }

        public void setFruitName(String fruitName) {
            this.fruitName = fruitName;
        }

        public void setGettedFruitTotal(int gettedFruitTotal) {
            this.gettedFruitTotal = gettedFruitTotal;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }
    }

    /**
     * Entry type for both the dailyTasks and awards lists: an int id plus display strings and a
     * jumpUrl, each null when not supplied.
     */
    public class AdTask {
        private int id;
        private String btnStr;
        private String jumpUrl;
        private String taskIcon;
        private String title;
        private String subTitle;

        public String getBtnStr() {
            return btnStr;
        }

        public int getId() {
            return id;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTaskIcon() {
            return taskIcon;
        }

        public String getTitle() {
            return title;
        }

        public void setBtnStr(String btnStr) {
            this.btnStr = btnStr;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTaskIcon(String taskIcon) {
            this.taskIcon = taskIcon;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * A pair of strings, jumpUrl and picUrl, held by DataEntity's lotteryTurnable field.
     */
    public class LotteryTurntable {
        private String jumpUrl;
        private String picUrl;

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
