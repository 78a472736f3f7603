/*
 * Serializable event carrying one int totalStep, set in the constructor and replaceable by its
 * setter.
 */
package com.garlalix.base.eventbus;

import java.io.Serializable;

public class UpdateCollectStepEvent implements Serializable {
    private int totalStep;

    public UpdateCollectStepEvent(int totalStep) {
        this.totalStep = totalStep;
    }

    public int getTotalStep() {
        return totalStep;
    }

    public void setTotalStep(int totalStep) {
        this.totalStep = totalStep;
    }
}
