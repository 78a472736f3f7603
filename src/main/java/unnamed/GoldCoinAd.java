package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.garlalix.base.BaseApplication;

/**
 * The new user's third coin video, over {@link RewardVideoUtils}.
 */
public class GoldCoinAd {

    public interface ResultCallback {
        void onResult(boolean valid);
    }

    private static GoldCoinAd instance;

    /**
     * Lazily creates one shared instance; synchronized, so threads racing on the first call still
     * get the same one.
     */
    public static synchronized GoldCoinAd getInstance() {
        if (instance == null) {
            instance = new GoldCoinAd();
        }
        return instance;
    }

    /** Requests the video unless one is already there. */
    public void load() {
        RewardVideoUtils.getInstance().requestAd(BaseApplication.getInstance().getTopActivity(),
                "YOUR_TEMPLATE_AD_SLOT_ID", "if_h3");
    }

    /** Shows the video on the activity in front; the callback hears whether it was watched. */
    public void show(final ResultCallback callback) {
        RewardVideoUtils utils = RewardVideoUtils.getInstance();
        // The close callback is set before showing so the result of this showing reaches it. Each
        // call replaces the previous callback.
        utils.setCloseCallback(new CacheRewardVideoUtils.RewardClosedCallback() {
            @Override
            public void onClosed(boolean success) {
                callback.onResult(success);
            }
        });
        Activity activity = BaseApplication.getInstance().getTopActivity();
        // A null top activity, or one that is not a FragmentActivity, counts as not shown.
        boolean shown = activity instanceof FragmentActivity && utils.showRewardAd((FragmentActivity) activity);
        // False is reported at once only when nothing was shown and no ad is loaded.
        if (!shown && utils.getRewardAd() == null) {
            callback.onResult(false);
        }
    }
}
