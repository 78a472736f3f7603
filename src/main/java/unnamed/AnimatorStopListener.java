package unnamed;

/**
 * Called when a view animation has run to its end (not when it is cancelled).
 */
public interface AnimatorStopListener {
    /**
     * Called once per run that reaches its end. It is never called for endless repeats.
     */
    void onStop();
}
