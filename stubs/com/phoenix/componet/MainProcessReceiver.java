/* Stand-in for the keep-alive library's main-process receiver (not served): nothing to receive. */
package com.phoenix.componet;

public class MainProcessReceiver {
}
