/*
 * Serializable event carrying a single int, countDownFrom, set in the constructor and replaceable
 * by its setter.
 */
package com.garlalix.base.eventbus;

import java.io.Serializable;

public class HomeCountDownEvent implements Serializable {


    private int countDownFrom;

    public HomeCountDownEvent(int countDownFrom) {
        this.countDownFrom = countDownFrom;
    }

    public int getCountDownFrom() {
        return countDownFrom;
    }

    public void setCountDownFrom(int countDownFrom) {
        this.countDownFrom = countDownFrom;
    }


}
