/*
 * Serializable event carrying an int fruitId and a flag that records whether it came from a click.
 * Both are set in the constructor and can be changed by setters.
 */
package com.garlalix.base.eventbus;

import java.io.Serializable;

public class FruitAddEvent implements Serializable {


    private int fruitId;
    private boolean isClickFrom;

    public FruitAddEvent(int fruitId, boolean isClickFrom) {
        this.fruitId = fruitId;
        this.isClickFrom = isClickFrom;
    }

    public int getFruitId() {
        return fruitId;
    }

    public boolean isClickFrom() {
        return isClickFrom;
    }

    /**
     * The setter is named setClickFrom, but it writes the isClickFrom field that isClickFrom()
     * returns.
     */
    public void setClickFrom(boolean clickFrom) {
        isClickFrom = clickFrom;
    }

    public void setFruitId(int fruitId) {
        this.fruitId = fruitId;
    }
}
