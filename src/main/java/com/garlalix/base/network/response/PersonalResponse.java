/*
 * Holds a user's account snapshot as returned by the server: the inherited status fields plus one
 * DataEntity with profile, balances, withdrawal-tier flags, and nested objects for the video box,
 * the 0.3/0.4/0.5 red-packet tiers and ad slots. The nested types only hold values through getters
 * and setters, with no validation. Unset fields keep Java defaults (null, 0, 0.0, false). All four
 * nested types are non-static inner classes, so each instance is bound to an enclosing
 * PersonalResponse object. toString is for logging and embeds DataEntity's own text.
 */
package com.garlalix.base.network.response;

import com.garlalix.base.bean.AdBean;
import com.garlalix.base.network.bean.ResponseBaseBean;

public class PersonalResponse extends ResponseBaseBean {

    /**
     * Stays null until setData is called or the body is mapped onto it, and getData returns it as
     * is, so callers must null-check before reading nested values.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }


    @Override
    public String toString() {
        // String concatenation calls data's toString, or prints "null" when no data was set;
        // statusCode and errMsg are inherited from ResponseBaseBean.
        return "PersonalResponse{" +
                "data=" + data +
                ", statusCode=" + statusCode +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }

    /**
     * Primitive fields default to 0 or false when the source omits them, so a false isGotN flag
     * reads the same as an absent one.
     */
    public class DataEntity {
        private String userIcon;//"用户头像
        private String userName;//"用户名
        private double cashs;//现金(单位 元
        private int goldCoins;//金币总数
        /**
         * The setter for this flag is setGetCached, with the "is" prefix dropped, the same pattern
         * every isGotN flag below follows.
         */
        private boolean isGetCached;
        private boolean isGot30;//能否已经领取了30元提现
        private boolean isGot3000;//能否已经领取了3000元提现
        private boolean isGot5000;//能否已经领取了5000元提现
        private boolean isGot10000;//能否已经领取了1W元提现
        /**
         * isGot50000, isGot20000 and isGot25000 follow the same pattern as the commented tiers
         * above.
         */
        private boolean isGot50000;
        private boolean isGot20000;
        private boolean isGot25000;
        /**
         * isGot30Access is a separate field from isGot30, with its own getter and setter.
         */
        private boolean isGot30Access;
        private String open_id;//微信open_id
        private SmallBox smallBox;//视频宝箱
        /**
         * The three tier fields share one type, so each tier carries its own id, eligibility flag
         * and cash-out counters.
         */
        private ZeroPointInfo zeroPointThree;//0.3元红包信息
        private ZeroPointInfo zeroPointFour;//0.4元红包信息
        private ZeroPointInfo zeroPointFive;//0.5元红包信息
        private AdSpace adSpace;
        private AdBean bannerAd;//底部横幅广告

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public double getCashs() {
            return cashs;
        }

        public void setCashs(double cashs) {
            this.cashs = cashs;
        }


        public boolean isGetCached() {
            return isGetCached;
        }

        public void setGetCached(boolean getCached) {
            isGetCached = getCached;
        }

        public boolean isGot30() {
            return isGot30;
        }

        /**
         * Accessors for the 50000, 25000, 20000 and 30Access flags are not in field order, so find
         * them by name rather than position.
         */
        public boolean isGot50000() {
            return isGot50000;
        }

        public boolean isGot25000() {
            return isGot25000;
        }

        public boolean isGot30Access() {
            return isGot30Access;
        }

        public void setGot50000(boolean got50000) {
            isGot50000 = got50000;
        }

        public void setGot20000(boolean got20000) {
            isGot20000 = got20000;
        }

        public void setGot25000(boolean got25000) {
            isGot25000 = got25000;
        }

        public boolean isGot20000() {
            return isGot20000;
        }

        public void setGot30Access(boolean got30Access) {
            isGot30Access = got30Access;
        }

        public void setGot30(boolean got30) {
            isGot30 = got30;
        }

        public boolean isGot3000() {
            return isGot3000;
        }

        public void setGot3000(boolean got3000) {
            isGot3000 = got3000;
        }

        public boolean isGot5000() {
            return isGot5000;
        }

        public void setGot5000(boolean got5000) {
            isGot5000 = got5000;
        }

        public boolean isGot10000() {
            return isGot10000;
        }

        public void setGot10000(boolean got10000) {
            isGot10000 = got10000;
        }

        /**
         * The field and its accessors keep the snake_case name open_id.
         */
        public String getOpen_id() {
            return open_id;
        }

        public void setOpen_id(String open_id) {
            this.open_id = open_id;
        }

        public AdSpace getAdSpace() {
            return adSpace;
        }

        public void setAdSpace(AdSpace adSpace) {
            this.adSpace = adSpace;
        }

        public AdBean getBannerAd() {
            return bannerAd;
        }

        public void setBannerAd(AdBean bannerAd) {
            this.bannerAd = bannerAd;
        }

        public int getGoldCoins() {
            return goldCoins;
        }

        public void setGoldCoins(int goldCoins) {
            this.goldCoins = goldCoins;
        }

        public SmallBox getSmallBox() {
            return smallBox;
        }

        public void setSmallBox(SmallBox smallBox) {
            this.smallBox = smallBox;
        }

        public ZeroPointInfo getZeroPointThree() {
            return zeroPointThree;
        }

        public void setZeroPointThree(ZeroPointInfo zeroPointThree) {
            this.zeroPointThree = zeroPointThree;
        }

        public ZeroPointInfo getZeroPointFour() {
            return zeroPointFour;
        }

        public void setZeroPointFour(ZeroPointInfo zeroPointFour) {
            this.zeroPointFour = zeroPointFour;
        }

        public ZeroPointInfo getZeroPointFive() {
            return zeroPointFive;
        }

        public void setZeroPointFive(ZeroPointInfo zeroPointFive) {
            this.zeroPointFive = zeroPointFive;
        }

        @Override
        public String toString() {
            // The text covers the profile, cashs, goldCoins, isGetCached, the flags through
            // isGot10000, open_id, adSpace and bannerAd; nested objects print through their own
            // toString.
            return "DataEntity{" +
                    "userIcon='" + userIcon + '\'' +
                    ", userName='" + userName + '\'' +
                    ", cashs=" + cashs +
                    ", goldCoins=" + goldCoins +
                    ", isGetCached=" + isGetCached +
                    ", isGot30=" + isGot30 +
                    ", isGot3000=" + isGot3000 +
                    ", isGot5000=" + isGot5000 +
                    ", isGot10000=" + isGot10000 +
                    ", open_id='" + open_id + '\'' +
                    ", adSpace=" + adSpace +
                    ", bannerAd=" + bannerAd +
                    '}';
        }
    }

    /**
     * Reached through DataEntity.smallBox. boxTotal and tenBoxTotal are separate counters. cash
     * here is an int, while DataEntity.cashs is a double.
     */
    public class SmallBox {
        private int boxTotal;
        private int cash;
        /**
         * May be null when no reward ad is supplied; read it only after a null check.
         */
        private AdBean rewardAd;
        private int tenBoxTotal;

        public int getBoxTotal() {
            return boxTotal;
        }

        public void setBoxTotal(int boxTotal) {
            this.boxTotal = boxTotal;
        }

        public int getCash() {
            return cash;
        }

        public void setCash(int cash) {
            this.cash = cash;
        }

        public AdBean getRewardAd() {
            return rewardAd;
        }

        public void setRewardAd(AdBean rewardAd) {
            this.rewardAd = rewardAd;
        }

        public int getTenBoxTotal() {
            return tenBoxTotal;
        }

        public void setTenBoxTotal(int tenBoxTotal) {
            this.tenBoxTotal = tenBoxTotal;
        }
    }

    /**
     * Both URLs are kept as plain strings, with no format check.
     */
    public class AdSpace {
        private String adPicUrl;//"广告位图片链接",
        private String jumpUrl;//"跳转链接"

        public String getAdPicUrl() {
            return adPicUrl;
        }

        public void setAdPicUrl(String adPicUrl) {
            this.adPicUrl = adPicUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }

    /**
     * One instance per red-packet tier. canCashOut, watchAdTimes and the two cash-out counters are
     * independent fields; leftCashOutTimes, for example, is not computed from cashOutTimes here.
     */
    public class ZeroPointInfo {
        private int id;
        private boolean canCashOut;//"是否可领取"
        private int watchAdTimes;//"需观看广告次数"
        private String bottomText;//"底部文案"
        private String cash_out_content;//"提现按钮文字信息"
        private int cashOutTimes;
        private int leftCashOutTimes;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isCanCashOut() {
            return canCashOut;
        }

        public void setCanCashOut(boolean canCashOut) {
            this.canCashOut = canCashOut;
        }

        public int getWatchAdTimes() {
            return watchAdTimes;
        }

        public void setWatchAdTimes(int watchAdTimes) {
            this.watchAdTimes = watchAdTimes;
        }

        public String getBottomText() {
            return bottomText;
        }

        public void setBottomText(String bottomText) {
            this.bottomText = bottomText;
        }

        public String getCash_out_content() {
            return cash_out_content;
        }

        public void setCash_out_content(String cash_out_content) {
            this.cash_out_content = cash_out_content;
        }

        public int getCashOutTimes() {
            return cashOutTimes;
        }

        public void setCashOutTimes(int cashOutTimes) {
            this.cashOutTimes = cashOutTimes;
        }

        public int getLeftCashOutTimes() {
            return leftCashOutTimes;
        }

        public void setLeftCashOutTimes(int leftCashOutTimes) {
            this.leftCashOutTimes = leftCashOutTimes;
        }
    }
}
