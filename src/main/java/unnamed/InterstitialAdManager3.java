/*
 * Loads and shows one full-screen interstitial ad through a shared instance and reports each step
 * of the ad's life. load saves the activity and ids, then loadAd builds an AdLoader, rebuilds
 * extras with the request details, reports the request and starts the load. A successful load
 * stores the ad and shows it if showAd was already called. A failed load reports the error and
 * loads again until retryCount runs out. The show listener built in initListener sends show, click
 * and close reports, each copied from extras, with durations taken from the saved timestamps. A
 * close ends with callback.onResult(true).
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

public class InterstitialAdManager3 {
    public static final String TAG = "nq";
    /**
     * getInstance is synchronized, so two threads cannot each create an instance through it.
     */
    public volatile static InterstitialAdManager3 instance;
    public GMInterstitialFullAd interstitialAd;
    public GMInterstitialFullAdListener listener;
    public Activity activity;
    public AdResultListener callback;
    /**
     * showTime, loadTime and requestTime are millisecond timestamps set at show, load success and
     * request start; the reports subtract them from the current time to get durations.
     */
    public long showTime = 0;
    public long loadTime = 0;
    /**
     * Set to 1 by a click and back to 0 by load; the close report sends it as its click field.
     */
    public int clickCount = 0;
    /**
     * Set when showAd finds no ready ad, so the next successful load shows the ad at once.
     */
    public boolean needShow = false;
    public String placementId;
    public String placeId;
    public AdLoader loader;
    /**
     * Request details rebuilt by each loadAd; every event report starts from a copy of it, so all
     * events of one load share its requestId.
     */
    public HashMap<String, Object> extras = new HashMap<>();
    public long requestTime = 0;
    /**
     * Goes down by one on each load failure and is set back to 3 by a successful load. When it
     * reaches zero, the callback gets false instead of another load.
     */
    public int retryCount = 3;

    /**
     * The show listener is built once per instance and attached again before each show.
     */
    public InterstitialAdManager3() {
        initListener();
    }

    public synchronized static InterstitialAdManager3 getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager3();
        }
        return instance;
    }

    /**
     * Returns true only if the ad was shown now. Otherwise it returns false and leaves needShow
     * set, and the show waits for a later successful load; this method never starts a load itself.
     */
    public boolean showAd() {

        if (getAd() == null || !getAd().isReady()) {
            needShow = true;
        } else {
            getAd().setAdInterstitialFullListener(listener);
            // Shows inside the activity saved by the last load call that was given a non-null
            // activity.
            getAd().showAd(activity);
            needShow = false;
        }

        return !needShow;
    }


    public GMInterstitialFullAd getAd() {
        return interstitialAd;
    }


    public final void initListener() {

        listener = new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                // Written into the shared extras rather than the copy, so later click and close
                // reports of the same load also carry preEcpm until the next loadAd clears extras.
                extras.put("preEcpm", "" + interstitialAd.getPreEcpm());
                HashMap map = new HashMap<>();
                map.putAll(extras);
                map.put("request", "1");
                map.put("fill", "1");
                map.put("impress", "1");
                map.put("click", "0");
                // Time from load success to show: a load at 10000 ms and a show at 12500 ms gives
                // 2500.
                map.put("fill_time", System.currentTimeMillis() - loadTime);
                showTime = System.currentTimeMillis();
                AdLogger.report(map, activity);

                EventReporter.create().reportEvent(EventNames.mainCacheFullvideoShow);

            }

            @Override
            public void onInterstitialFullShowFail(@NonNull AdError adError) {

                HashMap map = new HashMap<>();
                map.putAll(extras);
                map.put("request", "0");
                map.put("fill", "0");
                map.put("impress", "0");
                map.put("click", "0");
                map.put("errorCode", adError.code + "");
                // Measured from the request start, since no load timestamp belongs to a failed
                // show.
                map.put("fail_time", System.currentTimeMillis() - requestTime);
                AdLogger.report(map, activity);

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onInterstitialFullClick() {
                HashMap map = new HashMap<>();
                map.putAll(extras);
                map.put("request", "1");
                map.put("fill", "1");
                map.put("impress", "1");
                map.put("click", "1");
                // Assigned rather than incremented, so several clicks still report 1.
                clickCount = 1;
                map.put("impress_time", System.currentTimeMillis() - showTime);
                map.put("click_time", System.currentTimeMillis());
                AdLogger.report(map, activity);

            }

            @Override
            public void onInterstitialFullClosed() {
                HashMap map = new HashMap<>();
                map.putAll(extras);
                map.put("request", "1");
                map.put("fill", "1");
                map.put("impress", "1");
                // Stored as an int, unlike the string "0" and "1" values in the other reports.
                map.put("click", clickCount);
                map.put("close", "1");
                // With no click, impress_time is measured here; after a click, the click report
                // already carried it.
                if (clickCount == 0) {
                    map.put("impress_time", System.currentTimeMillis() - showTime);
                }

                map.put("close_time", System.currentTimeMillis());
                AdLogger.report(map, activity);
                needShow = false;

                EventReporter.create().reportEvent(EventNames.mainCacheFullvideoClose);


                if(callback != null) {
                    callback.onResult(true);
                }

            }

            @Override
            public void onVideoError() {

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
        };
    }


    public void setCallback(AdResultListener callback) {
        this.callback = callback;
    }


    /**
     * The timestamps, click count and ids are reset before the null check, so a null activity
     * still overwrites them but starts no load.
     */
    public void load(Activity activity, String placementId, String placeId) {
        showTime = 0;
        clickCount = 0;
        this.placementId = placementId;
        this.placeId = placeId;

        if (activity == null)
            return;
        this.activity = activity;

        loadAd(activity, placementId, placeId);
    }


    /**
     * The context parameter is used only for the error report; the loader and all other reports
     * use the activity field.
     */
    public final void loadAd(Context context, String placementId, String placeId) {
        // A ready ad is kept: no request is made and extras and requestTime keep the values from
        // the earlier load.
        if (interstitialAd != null && interstitialAd.isReady()) {
            LogUtils.debug("lylyly","———full_ready———");
            return;
        }

        loader = new AdLoader(activity, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                // A success restores the full retry budget for the next load cycle.
                retryCount = 3;
                HashMap map = new HashMap<>();
                map.putAll(extras);
                map.put("request", "1");
                // Fill stays "0" in the load report; only the show reports send fill "1".
                map.put("fill", "0");
                map.put("impress", "0");
                map.put("click", "0");
                // Request start to load success: a request at 1000 ms and a load at 1800 ms gives
                // 800.
                map.put("request_time", System.currentTimeMillis() - requestTime);
                loadTime = System.currentTimeMillis();
                AdLogger.report(map, activity);

                LogUtils.info(TAG, "onFullVideoCached....缓存成功！");
                // Must be stored before the needShow check, because showAd reads the ad through
                // getAd.
                interstitialAd = loader.getInterstitialAd();

                if (needShow) {
                    showAd();
                }

            }

            @Override
            public void onInterstitialFullCached() {

            }

            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {

                HashMap map = new HashMap<>();
                map.putAll(extras);
                map.put("errorCode", adError.code + "");
                map.put("fail_time", (System.currentTimeMillis() - requestTime) + "");
                AdLogger.reportError(context, map);

                EventReporter.create().reportEvent(EventNames.mainCacheFullvideoFailed);

                // Starting from 3, failures leave 2 and then 1, which both retry, and the third
                // failure leaves 0 and sends false, so one cycle makes at most three attempts. The
                // count is not reset at zero, so a later failure drops it below zero and goes
                // straight to false.
                retryCount--;

                if (retryCount > 0) {
                    // Retries go through load, which resets showTime and clickCount and reuses the
                    // saved ids and activity.
                    load(activity, InterstitialAdManager3.this.placementId, InterstitialAdManager3.this.placeId);
                } else {

                    if(callback != null) {
                        callback.onResult(false);
                    }
                }
            }
        });


        // Set before the load starts, so request_time and fail_time count from here.
        requestTime = System.currentTimeMillis();
        if (extras != null) {
            // Clears the previous load's entries, including preEcpm, before the new details are
            // written.
            extras.clear();
        }
        extras.put("requestId", RequestIdUtils.generate(placementId, BaseApplication.getInstance().getRegionCode()));
        extras.put("placeId", placeId);
        extras.put("placementid", placementId);
        extras.put("adType", "insertFull");
        extras.put("adFrom", "csj");
        // The request is reported with the extras map itself, so the token, networkType and pn
        // added by AdLogger remain in extras and go into every later copy.
        AdLogger.report(extras, activity);
        // The load callbacks may run after this returns, and they read the fields set above.
        loader.loadAd(placementId);

    }


    public interface AdResultListener {
        void onResult(boolean isSucess);
    }
}
