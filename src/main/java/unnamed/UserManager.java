package unnamed;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

import com.garlalix.base.BaseApplication;

/**
 * The second-splash ("S2") interstitial: when the first splash ad was already used or failed, a
 * fallback ad is requested here, and the home screen shows it before its dialog chain.
 */
public class UserManager {

    public interface LoginCallback {
        /**
         * isAdExsit is true only when the ad was shown and then closed.
         */
        void onResult(boolean isAdExsit);
    }

    private static UserManager instance;

    /** 1: the first splash ad failed to load; 2: it was shown before. */
    public int fallbackStep;
    /**
     * Null when no fallback ad is pending: after a failed load, and once login has taken the ad.
     */
    private AdLoader loader;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public void setFallbackStep(int step) {
        fallbackStep = step;
    }

    public void requestFallback(Activity activity, String slotId, String tag) {
        // A new request replaces any loader whose ad has not been shown yet.
        loader = new AdLoader(activity, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError error) {
                // Dropping the loader makes isLoggedIn false and makes login report false at once.
                loader = null;
            }

            @Override
            public void onInterstitialFullAdLoad() {
            }

            @Override
            public void onInterstitialFullCached() {
            }
        });
        // Loading is asynchronous; isLoggedIn stays false until the ad reports ready.
        loader.loadAd(slotId);
    }

    /** True while a fallback ad is loaded and waiting to be shown. */
    public boolean isLoggedIn() {
        GMInterstitialFullAd ad = loader == null ? null : loader.getInterstitialAd();
        return ad != null && ad.isReady();
    }

    /** Shows the waiting fallback ad; the callback runs when it closes or cannot be shown. */
    public void login(final LoginCallback callback) {
        GMInterstitialFullAd ad = loader == null ? null : loader.getInterstitialAd();
        // Cleared before showing, so each loaded ad is shown at most once and a second call
        // reports false.
        loader = null;
        if (ad == null || !ad.isReady()) {
            callback.onResult(false);
            return;
        }
        ad.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
            }

            @Override
            public void onInterstitialFullShowFail(AdError error) {
                // A failed show and a close both end the wait. The flag tells the home screen
                // whether the ad was actually seen.
                callback.onResult(false);
            }

            @Override
            public void onInterstitialFullClick() {
            }

            @Override
            public void onInterstitialFullClosed() {
                callback.onResult(true);
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onRewardVerify(RewardItem item) {
            }
        });
        // Shows on the current top activity, which may differ from the one the ad was loaded with.
        ad.showAd(BaseApplication.getInstance().getTopActivity());
    }
}
