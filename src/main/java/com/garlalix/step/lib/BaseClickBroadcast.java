/*
 * An abstract BroadcastReceiver with no members of its own; subclasses supply onReceive.
 */
package com.garlalix.step.lib;

import android.content.BroadcastReceiver;

public abstract class BaseClickBroadcast extends BroadcastReceiver {

}
