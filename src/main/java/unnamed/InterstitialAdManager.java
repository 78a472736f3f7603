/*
 * Loads one full-screen interstitial through AdLoader and shows it as soon as it loads, logging
 * each stage (request, fill, impress, click, close, failures) to AdLogger. requestAd rebuilds the
 * shared params map, which every listener copies into its own report map. Load failures reload
 * through load() until retryCount runs out. After that, or after a show, the stored "s2_first"
 * flag decides whether UserManager's fallback request runs. When the ad closes, the Callback
 * receives AdState.closeResult.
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

public class InterstitialAdManager {

    public Activity activity;
    //广告对象
    public GMInterstitialFullAd fullAd;

    public static final String TAG = "oq";

    /**
     * Time the ad was shown; the close and click reports measure dwell time from here.
     */
    public long impressTime = 0;
    /**
     * 1 once the shown ad is clicked, else 0. It is sent as the close report's "click" value and,
     * when set, drops impress_time from that report.
     */
    public int clicked = 0;

    /**
     * Shared base of every report. requestAd clears and refills it for each request, and the show
     * callback adds preEcpm.
     */
    public Map<String, Object> params = new HashMap<>();

    /**
     * Set when the load succeeds; the show report's fill_time is measured from here.
     */
    public long fillStart = 0;
    /**
     * Set just before loadAd; request_time and fail_time are measured from here.
     */
    public long loadStart = 0;

    /**
     * Not reset by load() but set back to 2 by a successful load; with 2, the first failure
     * reloads once and the second goes to the fallback path.
     */
    public int retryCount = 2;

    public String placementId;
    public String placeId;

    public AdLoader loader;


    public InterstitialAdManager() {
        initListener();
    }

    public static volatile InterstitialAdManager instance;

    /**
     * Lazily created, process-wide instance; all callers share the fields below, including the
     * activity and callback.
     */
    public static synchronized InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public GMInterstitialFullAd getFullAd() {
        return fullAd;
    }


    public GMInterstitialFullAdListener listener;

    /**
     * Called from the constructor, so listener exists before any ad is shown; showAd attaches it
     * to each loaded ad.
     */
    public final void initListener() {
        listener = new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                params.put("preEcpm", "" + fullAd.getPreEcpm());
                final Map<String, Object> map = new HashMap<>();
                map.putAll(params);
                map.put("request", "1");
                map.put("fill", "1");
                map.put("impress", "1");
                map.put("click", "0");
                map.put("fill_time", System.currentTimeMillis() - fillStart);
                impressTime = System.currentTimeMillis();
                AdLogger.report(map, activity);
                AdState.shown = true;
                // On the first show ever the flag is only cleared. Every later show records
                // fallback step 2 and starts the fallback request.
                if (SpUtils.getBoolean("s2_first", true)) {
                    SpUtils.putBoolean("s2_first", false);
                }else {
                    UserManager.getInstance().setFallbackStep(2);
                    UserManager.getInstance().requestFallback(activity, "YOUR_AD_SLOT_ID", "s2");
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onInterstitialFullClosed() {
                final Map<String, Object> map = new HashMap<>();
                map.putAll(params);
                map.put("request", "1");
                map.put("fill", "1");
                map.put("impress", "1");
                // Sends the numeric clicked value, where the other reports send strings.
                map.put("click", clicked);
                map.put("close", "1");
                // Dwell time is reported on close only when no click happened, since the click
                // report already carried it.
                if (clicked == 0) {
                    map.put("impress_time", System.currentTimeMillis() - impressTime);
                }
                map.put("close_time", System.currentTimeMillis());
                AdLogger.report(map, activity);
                EventReporter.create().reportEvent(EventNames.splashAdActivityS1Close);
                AdState.closed = true;
                // Reached only after a show, so the callback fires once per displayed ad, and only
                // if one was set beforehand.
                if (callback != null) callback.onResult(AdState.closeResult);
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {

            }

            @Override
            public void onInterstitialFullClick() {
                final Map<String, Object> map = new HashMap<>();
                map.putAll(params);
                map.put("request", "1");
                map.put("fill", "1");
                map.put("impress", "1");
                map.put("click", "1");
                clicked = 1;
                // Measured from impressTime, so a click 3000 ms after the show reports 3000.
                map.put("impress_time", System.currentTimeMillis() - impressTime);
                map.put("click_time", System.currentTimeMillis());
                AdLogger.report(map, activity);
            }

            @Override
            public void onInterstitialFullShowFail(@NonNull AdError adError) {
                final Map<String, Object> map = new HashMap<>();
                map.putAll(params);
                map.put("request", "0");
                map.put("fill", "0");
                map.put("impress", "0");
                map.put("click", "0");
                map.put("errorCode", adError.code + "");
                map.put("fail_time", System.currentTimeMillis() - loadStart);
                AdLogger.report(map, activity);
            }

        };
    }

    public Callback callback;

    /**
     * Resets the click state before anything else, so a retry through this method starts clean. A
     * null activity aborts without loading and leaves the previous activity, ids and retryCount as
     * they were.
     */
    public void load(Activity context, String placementId, String placeId) {
        impressTime = 0;
        clicked = 0;
        if (context == null) return;
        this.activity = context;
        this.placementId = placementId;
        this.placeId = placeId;

        requestAd(context, placementId, placeId);
    }

    /**
     * The loader is built from the activity field, not the context argument; the context is used
     * only by the failure report.
     */
    public final void requestAd(Context context, final String placementId, final String placeId) {
        loader = new AdLoader(activity, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                // A success restores the two-attempt budget for the next load sequence, whatever
                // setRetryCount set.
                retryCount = 2;
                final Map<String, Object> map = new HashMap<>();
                map.putAll(params);
                map.put("request", "1");
                map.put("fill", "0");
                map.put("impress", "0");
                map.put("click", "0");
                map.put("request_time", System.currentTimeMillis() - loadStart);
                fillStart = System.currentTimeMillis();
                AdLogger.report(map, activity);
                // Must be set before showAd, which shows nothing unless the ad reports ready.
                fullAd = loader.getInterstitialAd();
                EventReporter.create().reportEvent(EventNames.splashAdActivityS1Success);
                // Shows immediately on load. If the ad is not ready yet, showAd returns false and
                // nothing is shown.
                showAd();
            }

            @Override
            public void onInterstitialFullCached() {
                LogUtils.info(TAG, "onFullVideoCached....缓存成功！");
            }

            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                final Map<String, Object> map = new HashMap<>();
                map.putAll(params);
                map.put("errorCode", adError.code + "");
                map.put("fail_time", System.currentTimeMillis() - loadStart + "");
                AdLogger.reportError(context, map);
                EventReporter.create().reportEvent(EventNames.splashAdActivityS1Fail);
                // With retryCount at 2, the first failure leaves 1 and reloads with the stored
                // ids; the second leaves 0 and falls through to the "s2_first" branch.
                retryCount--;
                if (retryCount > 0) {
                    load(activity, InterstitialAdManager.this.placementId, InterstitialAdManager.this.placeId);
                }else {
                    if (SpUtils.getBoolean("s2_first", true)) {
                        SpUtils.putBoolean("s2_first", false);
                    }else {
                        // Step 1 marks a fallback after exhausted load failures, as step 2 marks
                        // one after a show.
                        UserManager.getInstance().setFallbackStep(1);
                        UserManager.getInstance().requestFallback(activity, "YOUR_AD_SLOT_ID", "s2");
                    }
                }
            }

        });
        // Timing and params are reset after the loader is built but before loadAd, so the
        // callbacks of this request see the new requestId and start time.
        loadStart = System.currentTimeMillis();
        if (params != null) params.clear();
        params.put("requestId", RequestIdUtils.generate(placementId, BaseApplication.getInstance().getRegionCode()));
        params.put("placeId", placeId);
        params.put("placementid", placementId);
        params.put("adType", "Splash2");
        params.put("adFrom", "csj");
        loader.loadAd(placementId);
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    //展示广告
    public boolean showAd() {
        // Requires both a loaded ad and its ready state; otherwise nothing is shown and false is
        // returned.
        if (getFullAd() != null && getFullAd().isReady()) {
            getFullAd().setAdInterstitialFullListener(listener);
            getFullAd().showAd(activity);
            return true;
        }
        return false;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Receives AdState.closeResult when the ad is closed.
     */
    public interface Callback {
        void onResult(boolean s2Shown);
    }
}
