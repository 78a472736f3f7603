/*
 * Reacts to the app moving between foreground and background by updating AppHelper's flag. On each
 * return to the foreground it also clamps the stored launch count to the configured maximum.
 */
package unnamed;

public class ForegroundCallback implements LifecycleListener {
    public ForegroundCallback(ActivityHost activityHost) {
    }

    @Override
    public void onForeground() {
        AppHelper.markForeground();
        int realCount = SessionManager.getInstance().getLaunchCount();
        // Clamps rather than resets: with a maximum of 5, a count of 7 is written back as 5, and a
        // count of 3 is left unchanged.
        if (realCount >= AppConstants.getMaxLaunchCount()) {
            SessionManager.getInstance().setLaunchCount(AppConstants.getMaxLaunchCount());
        }
    }

    @Override
    public void onBackground() {
        AppHelper.markBackground();
    }
}
