package unnamed;

import android.app.Activity;

import com.garlalix.base.BaseApplication;

/**
 * The reward engine of the red bag and of the new user's double-coin offer.
 */
public class RewardAdManager extends RewardAd {

    /**
     * Static methods don't override: RewardAd.getInstance() still returns the base engine, not
     * this one.
     */
    private static RewardAdManager instance;

    /** Whether the double-coin video was watched to the end. */
    public interface RewardAdCallback {
        void onResult(boolean isComplete);
    }

    public static synchronized RewardAdManager getInstance() {
        if (instance == null) {
            instance = new RewardAdManager();
        }
        return instance;
    }

    /**
     * Plays the double-coin video on the activity in front and reports whether it was completed.
     */
    public void load(final RewardAdCallback callback) {
        // Fully qualified because the nested RewardAdCallback hides the package one here. It
        // replaces any earlier callback on this shared engine.
        setCallback(new unnamed.RewardAdCallback() {
            @Override
            public void onAdFailed() {
                // A failed load counts as not completed.
                callback.onResult(false);
            }

            @Override
            public void onAdClosed(boolean rewarded, String extra) {
                callback.onResult(rewarded);
            }
        });
        Activity activity = BaseApplication.getInstance().getTopActivity();
        // This show() loads first and shows the video once it has loaded.
        show(activity, "YOUR_DOUBLE_COIN_AD_ID", "if_d", false, "");
    }
}
