/*
 * Receives a value together with the CallbackSource that produced it.
 */
package unnamed;

public interface ValueCallback {
    void onValueCallback(CallbackSource selectedType, Object obj);
}
