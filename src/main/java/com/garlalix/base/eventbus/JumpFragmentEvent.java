/*
 * Serializable event carrying one int type, which is final, so it cannot change after
 * construction.
 */
package com.garlalix.base.eventbus;

import java.io.Serializable;

public class JumpFragmentEvent implements Serializable {

    private final int type;

    public JumpFragmentEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
