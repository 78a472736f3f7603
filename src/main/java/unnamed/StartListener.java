/*
 * Callback interface with a single no-argument start notification.
 */
package unnamed;

public interface StartListener {
    void onStart();
}
