/*
 * Maps a task reward list. DataEntity holds gold and cash totals plus a list of TaskRewardItem
 * entries, each with an amount, a progress percent and a cash-out flag. These are plain holders
 * with no computation, and the list or any item may be null when not supplied.
 */
package com.garlalix.base.network.response;

import com.garlalix.base.network.bean.ResponseBaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskRewardListResponse extends ResponseBaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity {
        private int gold;//"金币数",
        private double cash;//"现金数",
        private ArrayList<TaskRewardItem> items;

        /**
         * Named getGoldCoins/setGoldCoins, but they read and write the field gold.
         */
        public int getGoldCoins() {
            return gold;
        }

        public void setGoldCoins(int gold) {
            this.gold = gold;
        }

        public double getCash() {
            return cash;
        }

        public void setCash(double cash) {
            this.cash = cash;
        }

        public ArrayList<TaskRewardItem> getItems() {
            return items;
        }

        public void setItems(ArrayList<TaskRewardItem> items) {
            this.items = items;
        }
    }


    /**
     * progressPercent and isCashOut are independent fields; this class does not derive isCashOut
     * from progress reaching 100.
     */
    public class TaskRewardItem implements Serializable{
        private int id;//任务 id
        private double amount;//"任务提现金额",
        private int progressPercent;//"领取进度",
        private boolean isCashOut;//"是否可以领取"

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getProgressPercent() {
            return progressPercent;
        }

        public void setProgressPercent(int progressPercent) {
            this.progressPercent = progressPercent;
        }

        public boolean isCashOut() {
            return isCashOut;
        }

        /**
         * The setter name drops the "is" prefix but writes isCashOut.
         */
        public void setCashOut(boolean cashOut) {
            isCashOut = cashOut;
        }
    }


}
