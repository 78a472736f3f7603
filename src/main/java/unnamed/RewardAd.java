package unnamed;

import android.app.Activity;

import com.garlalix.base.BaseApplication;

/**
 * The reward-video engine used when {@link BaseApplication#enabled} is set: one video at a time
 * over its own {@link RewardAdUtils}. Showing before the video is loaded shows it once it is; a
 * closed video is followed by a load of the next.
 */
public class RewardAd {

    /**
     * getInstance() shares one engine; create() returns a separate one with its own RewardAdUtils.
     */
    private static RewardAd instance;

    public final RewardAdUtils utils = new RewardAdUtils();
    private RewardAdCallback callback;
    private boolean loaded;
    private Activity pendingShow;
    private Runnable lastLoad;

    public static RewardAd create() {
        return new RewardAd();
    }

    public static synchronized RewardAd getInstance() {
        if (instance == null) {
            instance = new RewardAd();
        }
        return instance;
    }

    protected RewardAd() {
        utils.setCallback(new RewardAdCallback() {
            @Override
            public void onAdLoaded() {
                loaded = true;
                if (callback != null) {
                    callback.onAdLoaded();
                }
                if (pendingShow != null) {
                    // pendingShow is cleared before show(). If the video is still not ready,
                    // show() sets it again instead of leaving a stale one.
                    Activity activity = pendingShow;
                    pendingShow = null;
                    show(activity);
                }
            }

            @Override
            public void onAdFailed() {
                loaded = false;
                // A failed load drops the waiting show and does not retry.
                pendingShow = null;
                if (callback != null) {
                    callback.onAdFailed();
                }
            }

            @Override
            public void onAdClosed(boolean rewarded, String extra) {
                loaded = false;
                if (callback != null) {
                    callback.onAdClosed(rewarded, extra);
                }
                // A shown video is used up: the next one is loaded for the next show.
                if (lastLoad != null) {
                    lastLoad.run();
                }
            }
        });
    }

    public void setCallback(RewardAdCallback callback) {
        this.callback = callback;
    }

    public void load(Activity activity, String codeId, String placeId, boolean flag, String remark) {
        // Kept so a closed video is replaced with the same arguments, the same activity included.
        lastLoad = () -> load(activity, codeId, placeId, flag, remark);
        loaded = false;
        utils.loadRewardAd(activity, codeId, placeId, 1, flag, remark, BaseApplication.getInstance().getRegionCode());
    }

    /** Shows the loaded video now, or as soon as it has loaded. */
    public void show(Activity activity) {
        // loaded alone is not enough; the ad must also exist and report itself ready.
        if (loaded && utils.getRewardAd() != null && utils.getRewardAd().isReady()) {
            if (callback != null) {
                callback.onAdShow();
            }
            utils.showRewardAd();
        } else {
            // Only the latest activity waits, replacing any earlier one.
            pendingShow = activity;
        }
    }

    /** Loads a video and shows it once loaded. */
    public void show(Activity activity, String codeId, String placeId, boolean flag, String remark) {
        // Set before load() so the load's onAdLoaded finds it.
        pendingShow = activity;
        load(activity, codeId, placeId, flag, remark);
    }

    /** Drops a video that was loaded but not shown; a show already asked for still happens. */
    public void release() {
        // While a show is waiting, the loaded flag is kept so that show can still happen.
        if (pendingShow == null) {
            loaded = false;
        }
    }
}
