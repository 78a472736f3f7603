/*
 * Fieldless, serializable event whose type alone carries the signal.
 */
package com.garlalix.base.eventbus;

import java.io.Serializable;

public class ShowRandRedBagDailogEvent implements Serializable {

    public ShowRandRedBagDailogEvent() {

    }


}
