/*
 * One day of a sign list, used as the element type of the signInfos lists in the drink-water
 * responses. It implements Serializable and holds only primitives, so Java serialization writes
 * every field.
 */
package com.garlalix.base.network.response;

import java.io.Serializable;

public class DrinkWaterSignInfo implements Serializable{

    private int id;
    private int signStatus;
    private int steps;
    private int whatDay;
    private boolean isToday;//是否是今天

    public int getId() {
        return id;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public int getSteps() {
        return steps;
    }

    public int getWhatDay() {
        return whatDay;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    /**
     * The setter drops the "is" prefix, so the accessor pair isToday/setToday names the property
     * "today" while the field stays isToday.
     */
    public void setToday(boolean today) {
        isToday = today;
    }

    public void setWhatDay(int whatDay) {
        this.whatDay = whatDay;
    }
}
