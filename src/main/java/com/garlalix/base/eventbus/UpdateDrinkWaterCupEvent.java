/*
 * Fieldless event that TimeChangeReceiver posts right after it zeroes "water_cup".
 */
package com.garlalix.base.eventbus;

import java.io.Serializable;

public class UpdateDrinkWaterCupEvent implements Serializable {

    public UpdateDrinkWaterCupEvent() {

    }


}
