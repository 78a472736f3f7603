/*
 * Loads and shows one full-screen interstitial at a time and reports each stage to AdLogger.
 * loadAd stores the activity and calls requestAd, whose loader callback publishes ad on success or
 * retries on failure. showAd attaches listener to a ready ad, and listener's show, click and close
 * handlers report timings drawn from requestTime, loadFinishTime and showTime. The singleton's
 * fields are shared by all these callbacks, and every new request clears params. AdCloseCallback
 * learns the outcome: true when the ad is closed, false when loading has failed twice in a row.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.garlalix.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAdManager2 {
    public static volatile InterstitialAdManager2 INSTANCE;

    public InterstitialAdManager2() {
        initListeners();
    }

    /**
     * Set when the ad is shown and zeroed by loadAd. The click and close reports subtract it to
     * get impress_time.
     */
    public long showTime;

    /**
     * Becomes 1 on a click and is reset by loadAd. The close report sends it as the click value
     * and skips impress_time when it is 1.
     */
    public int clickCount = 0;

    public Map<String, Object> params = new HashMap<>();
    /**
     * The shown ad's keys, copied at its show; its click and close reports use them, since a
     * reload at the show replaces params with the next request's.
     */
    public Map<String, Object> shownParams = new HashMap<>();
    public long loadFinishTime = 0;
    public long requestTime = 0;
    /**
     * Decremented on every load failure and set back to 2 by a successful load. The first failure
     * retries; the second calls onAdClosed(false).
     */
    public int retryCount = 2;
    public AdLoader loader;
    public static final String TAG = "rq";

    /**
     * Lazily creates the shared instance; synchronized so two threads cannot each build one.
     */
    public static synchronized InterstitialAdManager2 getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new InterstitialAdManager2();
        }
        return INSTANCE;
    }

    public GMInterstitialFullAd ad;

    public GMInterstitialFullAd getAd() {
        return ad;
    }


    // 播放广告成功失败，点击，关闭，广告回调
    public GMInterstitialFullAdListener listener;

    /**
     * 添加回调
     */
    public final void initListeners() {
        listener = new GMInterstitialFullAdListener() {

            @Override
            public void onVideoError() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {

            }

            @Override
            public void onInterstitialFullShowFail(@NonNull AdError adError) {
                // A show failure reports every stage flag as "0", with fail_time measured from the
                // last request, and does not call the close callback.
                Map map = new HashMap<>();
                map.putAll(params);
                map.put("request", "0");
                map.put("fill", "0");
                map.put("impress", "0");
                map.put("click", "0");
                map.put("errorCode", "" + adError.code);
                map.put("fail_time", System.currentTimeMillis() - requestTime);
                AdLogger.report(map, activity);
            }

            @Override
            public void onInterstitialFullClick() {
                Map map = new HashMap<>();
                map.putAll(shownParams);
                map.put("request", "1");
                map.put("fill", "1");
                map.put("impress", "1");
                map.put("click", "1");
                clickCount = 1;
                // Example: showTime at t=1000 ms and a click at t=4000 ms give impress_time 3000.
                map.put("impress_time", System.currentTimeMillis() - showTime);
                map.put("click_time", System.currentTimeMillis());
                AdLogger.report(map, activity);
            }

            @Override
            public void onInterstitialFullClosed() {


                Map map = new HashMap();
                map.putAll(shownParams);
                map.put("request", "1");
                map.put("fill", "1");
                map.put("impress", "1");
                map.put("click", clickCount);
                map.put("close", "1");
                // A clicked ad already reported impress_time with its click, so the close report
                // carries it only for unclicked ads.
                if (clickCount == 0) {
                    map.put("impress_time", System.currentTimeMillis() - showTime);
                }
                map.put("close_time", System.currentTimeMillis());
                AdLogger.report(map, activity);
                // When showAd was given true, this class starts no further load; onAdClosed(true)
                // is the only signal that the ad is gone.
                if (callback != null) {
                    callback.onAdClosed(true);
                }
            }

            @Override
            public void onInterstitialFullShow() {
                params.put("preEcpm", ad.getPreEcpm() + "");
                shownParams = new HashMap<>(params);
                Map map = new HashMap<>();
                map.putAll(params);
                map.put("request", "1");
                map.put("fill", "1");
                map.put("impress", "1");
                map.put("click", "0");
                map.put("fill_time", System.currentTimeMillis() - loadFinishTime);
                AdLogger.report(map, activity);
                // With reloadAfterClose false, the next ad is requested while this one is still on
                // screen, which also clears params and resets clickCount.
                if (!reloadAfterClose) {
                    loadAd(activity);
                }
                // Starts the clock that the click and close reports use for impress_time, after
                // the reload above has reset it.
                showTime = System.currentTimeMillis();
            }

        };

    }

    public AdCloseCallback callback;


    public void loadAd(Activity activity) {
        // These are reset before the null check, so even a call with no activity clears the click
        // and impression state.
        showTime = 0;
        clickCount = 0;
        if (activity == null) return;
        InterstitialAdManager2.this.activity = activity;
        requestAd(activity, true);
    }


    /**
     * Builds the loader with the activity field rather than _context, so loadAd must have stored
     * an activity first; isLoadNew is not read.
     */
    public final void requestAd(final Context _context, boolean isLoadNew) {
        loader = new AdLoader(activity, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                retryCount = 2;
                Map map = new HashMap<>();
                map.putAll(params);
                map.put("request", "1");
                map.put("fill", "0");
                map.put("impress", "0");
                map.put("click", "0");
                // request_time is the load duration: requested at t=2000 ms and loaded at t=2600
                // ms gives 600.
                map.put("request_time", System.currentTimeMillis() - requestTime);
                loadFinishTime = System.currentTimeMillis();
                AdLogger.report(map, activity);
                // The ad is available to showAd only after this assignment.
                ad = loader.getInterstitialAd();
                LogUtils.info("lylyly", "———loaded———");
            }

            @Override
            public void onInterstitialFullCached() {
                LogUtils.debug(TAG, "onFullVideoCached....缓存成功！");
            }

            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                Map map = new HashMap<>();
                map.putAll(params);
                map.put("errorCode", "" + adError.code);
                map.put("fail_time", "" + (System.currentTimeMillis() - requestTime));
                AdLogger.reportError(_context, map);
                retryCount--;
                if (retryCount > 0) {
                    // The retry reuses the stored activity. If it is null, loadAd returns early,
                    // and neither a retry nor onAdClosed(false) follows.
                    loadAd(InterstitialAdManager2.this.activity);
                } else {
                    if (callback != null) {
                        callback.onAdClosed(false);
                    }
                }

            }

        });
        // requestTime is taken and params refilled after the loader is built but before loadAd, so
        // the callbacks above read this request's values.
        requestTime = System.currentTimeMillis();
        if (params != null) {
            params.clear();
        }
        params.put("requestId", RequestIdUtils.generate("102061964", BaseApplication.getInstance().getRegionCode()));
        params.put("placeId", "if_tc");
        params.put("placementid", "102061964");
        params.put("adType", "newInsert");
        params.put("adFrom", "csj");
        loader.loadAd("102061964");
    }

    public Activity activity;

    public void setCallback(AdCloseCallback callback) {
        this.callback = callback;
    }

    public interface AdCloseCallback {
        void onAdClosed(boolean success);
    }

    public boolean reloadAfterClose = false;

    public boolean showAd(boolean reloadAfterClose) {
        this.reloadAfterClose = reloadAfterClose;
        // Returns false without starting a load when no ad has loaded or the loaded one is not
        // ready.
        if (getAd() != null && getAd().isReady()) {
            getAd().setAdInterstitialFullListener(listener);
            getAd().showAd(activity);
            return true;
        } else {
            return false;
        }
    }
}
