/*
 * Response bean for home dialog data. Its DataEntity payload holds a dialogType code, the
 * generalSignGetGold and signCountDownTime numbers, and two nested blocks: ProtocolDialogInfo,
 * with agreement URLs, ad slots, nextAction and newPeopleAward, and SignDialogInfo, with sign-day
 * counters and ad slots. Every class here only stores values set by callers or a parser. None
 * reads another class's fields or checks that the values agree.
 */
package com.garlalix.home.response;

import com.garlalix.base.bean.AdBean;
import com.garlalix.base.network.bean.ResponseBaseBean;

public class HomeDialogInfoResponse extends ResponseBaseBean {
    /**
     * Starts as null, so any getter chain that begins with getData() must allow for a null result.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Like the two classes below, this is a non-static inner class, so creating one in code needs
     * an enclosing HomeDialogInfoResponse instance.
     */
    public class DataEntity {
        /**
         * dialogType is a raw int that is 0 when never set. This class gives no meaning to its
         * values.
         */
        private int dialogType;
        private int generalSignGetGold;
        private int signCountDownTime;
        /**
         * Both nested blocks start as null. Either one, both or neither may be set, because
         * nothing here ties them to dialogType.
         */
        private ProtocolDialogInfo protocolDialogInfo;
        private SignDialogInfo signDialogInfo;

        public int getDialogType() {
            return dialogType;
        }

        public int getGeneralSignGetGold() {
            return generalSignGetGold;
        }

        public ProtocolDialogInfo getProtocolDialogInfo() {
            return protocolDialogInfo;
        }

        public int getSignCountDownTime() {
            return signCountDownTime;
        }

        public SignDialogInfo getSignDialogInfo() {
            return signDialogInfo;
        }

        public void setDialogType(int dialogType) {
            this.dialogType = dialogType;
        }

        public void setGeneralSignGetGold(int generalSignGetGold) {
            this.generalSignGetGold = generalSignGetGold;
        }

        public void setProtocolDialogInfo(ProtocolDialogInfo protocolDialogInfo) {
            this.protocolDialogInfo = protocolDialogInfo;
        }

        public void setSignCountDownTime(int signCountDownTime) {
            this.signCountDownTime = signCountDownTime;
        }

        public void setSignDialogInfo(SignDialogInfo signDialogInfo) {
            this.signDialogInfo = signDialogInfo;
        }
    }

    /**
     * Holds agreement links, ad slots, a nextAction code and a reward amount. The String and
     * AdBean fields are null and the numbers are 0 when not supplied.
     */
    public class ProtocolDialogInfo {
        private AdBean bannerAd;
        private String cashOutAgreementUrl;
        private String lotteryTurntableUrl;
        private AdBean mkMoreMoneyAd;
        private AdBean mkMoreMoneyBottomAd;
        /**
         * newPeopleAward is the only double in this file, so it can hold a fraction such as 0.3,
         * unlike the int counts.
         */
        private double newPeopleAward;
        private int nextAction;
        private String privacyAgreementUrl;
        private AdBean rewardAd;
        private String userAgreementUrl;

        public AdBean getBannerAd() {
            return bannerAd;
        }

        public String getCashOutAgreementUrl() {
            return cashOutAgreementUrl;
        }

        public String getLotteryTurntableUrl() {
            return lotteryTurntableUrl;
        }

        public AdBean getMkMoreMoneyAd() {
            return mkMoreMoneyAd;
        }

        public AdBean getMkMoreMoneyBottomAd() {
            return mkMoreMoneyBottomAd;
        }

        public double getNewPeopleAward() {
            return newPeopleAward;
        }

        public int getNextAction() {
            return nextAction;
        }

        public String getPrivacyAgreementUrl() {
            return privacyAgreementUrl;
        }

        public AdBean getRewardAd() {
            return rewardAd;
        }

        public String getUserAgreementUrl() {
            return userAgreementUrl;
        }

        public void setBannerAd(AdBean bannerAd) {
            this.bannerAd = bannerAd;
        }

        public void setCashOutAgreementUrl(String cashOutAgreementUrl) {
            this.cashOutAgreementUrl = cashOutAgreementUrl;
        }

        public void setLotteryTurntableUrl(String lotteryTurntableUrl) {
            this.lotteryTurntableUrl = lotteryTurntableUrl;
        }

        public void setMkMoreMoneyAd(AdBean mkMoreMoneyAd) {
            this.mkMoreMoneyAd = mkMoreMoneyAd;
        }

        public void setMkMoreMoneyBottomAd(AdBean mkMoreMoneyBottomAd) {
            this.mkMoreMoneyBottomAd = mkMoreMoneyBottomAd;
        }

        public void setNewPeopleAward(double newPeopleAward) {
            this.newPeopleAward = newPeopleAward;
        }

        public void setNextAction(int nextAction) {
            this.nextAction = nextAction;
        }

        public void setPrivacyAgreementUrl(String privacyAgreementUrl) {
            this.privacyAgreementUrl = privacyAgreementUrl;
        }

        public void setRewardAd(AdBean rewardAd) {
            this.rewardAd = rewardAd;
        }

        public void setUserAgreementUrl(String userAgreementUrl) {
            this.userAgreementUrl = userAgreementUrl;
        }
    }

    /**
     * Sign progress block with three int counters and two ad slots. The counters are 0 and the
     * slots null when not supplied.
     */
    public class SignDialogInfo {
        private AdBean bannerAd;
        private int keepSignDay;
        private int leftSignDay;
        private int leftSignTime;
        private AdBean topLevelSignAd;

        public AdBean getBannerAd() {
            return bannerAd;
        }

        public int getKeepSignDay() {
            return keepSignDay;
        }

        public int getLeftSignDay() {
            return leftSignDay;
        }

        public int getLeftSignTime() {
            return leftSignTime;
        }

        public AdBean getTopLevelSignAd() {
            return topLevelSignAd;
        }

        public void setBannerAd(AdBean bannerAd) {
            this.bannerAd = bannerAd;
        }

        public void setKeepSignDay(int keepSignDay) {
            this.keepSignDay = keepSignDay;
        }

        public void setLeftSignDay(int leftSignDay) {
            this.leftSignDay = leftSignDay;
        }

        public void setLeftSignTime(int leftSignTime) {
            this.leftSignTime = leftSignTime;
        }

        public void setTopLevelSignAd(AdBean topLevelSignAd) {
            this.topLevelSignAd = topLevelSignAd;
        }
    }
}
