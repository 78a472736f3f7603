/*
 * Loads and shows one rewarded video at a time through the mediation SDK and reports each stage of
 * it. requestRewardAd records the activity, ids and request time, then loads at once or after the
 * SDK config arrives through configCallback. tryShowRewardAd shows a ready ad, or polls for up to
 * 3000 ms behind a loading dialog. The shared rewardListener sends the show, click, close and
 * show-fail reports built on extraParams. Clearing rewardAd on close or failure is what lets the
 * next request load. The callback set by setCloseCallback hears the outcome of a close, a load
 * failure, a show failure and a wait timeout.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.garlalix.base.BaseApplication;
import com.garlalix.base.R;
import com.garlalix.base.network.ad.dialog.AdLoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoManager {
    private static final String TAG = "CacheAdRewardVideoUtils-gromore";

    /**
     * Created lazily by getInstance, but the constructor is also public and each instance builds
     * its own listener.
     */
    public static volatile RewardVideoManager instance;
    /**
     * Builds rewardListener once here, and every show attaches this same object.
     */
    public RewardVideoManager() {
        initRewardListener();
    }
    public static RewardVideoManager getInstance() {
        if (instance == null) {
            instance = new RewardVideoManager();
        }
        return instance;
    }

    /**
     * Keys shared by every report: the request, placement and type ids, plus preEcpm after a show.
     * Each report copies the map and adds its own counters. Later requests overwrite these keys
     * without clearing the map.
     */
    private HashMap<String, Object> extraParams = new HashMap<>();
    private Activity activity;
    /** 是否已经点击过 */
    private int clicked = 0;
    /** Set by onRewardVerify and cleared at each show; the close callback reports it. */
    private boolean rewardVerified;
    /** 广告请求时间 */
    private long requestTime;
    /** 展示时间 */
    private long showTime;
    /** 广告加载成功时间 */
    private long loadedTime;
    /** 广告位 **/
    private String placementId;
    /**
     * The single current ad. It is non-null from loadAd until it closes or fails to load or show,
     * and requestRewardAd starts no other load while it is set.
     */
    public GMRewardAd rewardAd;
    public GMRewardedAdLoadCallback loadCallback;
    public GMRewardedAdListener rewardListener;

    private RewardCloseCallback closeCallback;
    public AdLoadingDialog loadingDialog;
    /**
     * Replaced at each show, so a close removes the pending toast runnables from the latest
     * handler only.
     */
    private Handler handler;
    /**
     * Non-null while a show wait runs, and tryShowRewardAd starts no second wait while it is set.
     */
    private Disposable timer;

    /**
     * Called by the constructor. The listener is attached to the ad just before each showRewardAd
     * call, so it must exist before any show.
     */
    public final void initRewardListener() {
        rewardListener = new GMRewardedAdListener() {
            @Override
            public void onRewardClick() {
                LogUtils.debug(TAG, "onRewardClick");
                // Each report starts from a fresh map, so the per-event counters never leak into
                // extraParams.
                HashMap<String, Object> params = new HashMap<>();
                params.putAll(extraParams);
                params.put("request", "1");
                params.put("fill", "1");
                params.put("impress", "1");
                params.put("click", "1");
                // The close report reads this flag (cleared at the next show), sending click=1 and
                // leaving out impress_time, which this click report already sent.
                clicked = 1;
                // Milliseconds since the show: shown at 10,000 and clicked at 14,500 gives 4,500.
                params.put("impress_time", System.currentTimeMillis() - showTime);
                params.put("click_time", System.currentTimeMillis());
                AdLogger.report(params, activity);
            }

            @Override
            public void onRewardedAdShow() {
                LogUtils.debug(TAG, "onRewardedAdShow");
                // Stored in extraParams, so the click and close reports for this ad carry it too,
                // until the next show overwrites it.
                extraParams.put("preEcpm", ""+rewardAd.getPreEcpm());
                HashMap<String, Object> params = new HashMap<>();
                params.putAll(extraParams);
                params.put("request", "1");
                params.put("fill", "1");
                params.put("impress", "1");
                params.put("click", "0");
                // If no load time was recorded, loadedTime is 0 and fill_time is sent as 0 rather
                // than as the current epoch time. Loaded at 1,000 and shown at 1,500 gives 500.
                params.put("fill_time", loadedTime == 0 ? loadedTime : System.currentTimeMillis() - loadedTime);
                // Set after fill_time is computed; the click and close reports measure from it.
                // This ad has no click and no verified reward yet.
                showTime = System.currentTimeMillis();
                clicked = 0;
                rewardVerified = false;
                AdLogger.report(params, activity);

                SpUtils.putBoolean("88show", true);
                EventReporter.create().reportEvent(EventNames.mainCacheFullvideo88Show);
                // The no-argument Handler binds to the Looper of the thread delivering this
                // callback.
                handler = new Handler();
                // Two identical tip toasts, 100 ms and 7000 ms after the show, each built by
                // inflating the custom toast layout with the stored activity.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View toastLayout = activity.getLayoutInflater().inflate(R.layout.rewardvideo_toast_layout, null);
                        Toast toast = Toast.makeText(activity, "观看完整视频 奖励马上到账", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setView(toastLayout);
                        toast.show();
                    }
                }, 100);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View toastLayout = activity.getLayoutInflater().inflate(R.layout.rewardvideo_toast_layout, null);
                        Toast toast = Toast.makeText(activity, "观看完整视频 奖励马上到账", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setView(toastLayout);
                        toast.show();
                    }
                }, 7000);
                // While this ad plays, the other cache manager is told to request its next ad with
                // a retry count of 2.
                CacheRewardVideoUtils.getInstance().setRetryCount(2);
                CacheRewardVideoUtils.getInstance().requestAd(activity, "YOUR_AD_UNIT_ID", "if_h2");
            }

            @Override
            public void onRewardedAdClosed() {
                // Built like the click report, except that click carries the int flag itself, 0 or
                // 1, instead of a string.
                HashMap<String, Object> params = new HashMap<>();
                params.putAll(extraParams);
                params.put("request", "1");
                params.put("fill", "1");
                params.put("impress", "1");
                params.put("click", clicked);
                params.put("close", "1");
                // Shown at 20,000 ms and closed at 50,000 ms with no click gives an impress_time
                // of 30,000.
                if (clicked == 0) {
                    params.put("impress_time", System.currentTimeMillis() - showTime);
                }
                params.put("close_time", System.currentTimeMillis());
                AdLogger.report(params, activity);

                EventReporter.create().reportEvent(EventNames.mainCacheFullvideo88Close);
                // Clearing the ad lets the next requestRewardAd load a fresh one.
                rewardAd = null;
                // The tip toasts still pending from the show are not shown after the close.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                // Reports true only when the reward was verified; a skipped video reports false.
                if (closeCallback != null) {
                    closeCallback.onResult(rewardVerified);
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtils.debug(TAG, "onVideoComplete");
            }

            @Override
            public void onVideoError() {
                LogUtils.debug(TAG, "onVideoError");
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // Custom data is only logged, and only the transaction id for the gdt network. Any
                // verification sets rewardVerified, with or without custom data.
                Map customData = rewardItem.getCustomData();
                if (customData != null) {
                    String adnName = (String) customData.get("adnName");
                    switch (adnName) {
                        case "gdt":
                            Logger.d(TAG, "rewardItem gdt: " + customData.get("transId"));
                            break;
                        default:
                            break;
                    }
                }
                LogUtils.debug(TAG, "onRewardVerify");
                rewardVerified = true;
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onRewardedAdShowFail(AdError error) {
                // A null error returns at once, with no report, no callback and rewardAd left set.
                if (error == null) return;
                LogUtils.debug(TAG, "onRewardedAdShowFail, errCode: " + error.code + ", errMsg: " + error.message);
                HashMap<String, Object> params = new HashMap<>();
                params.putAll(extraParams);
                // All counters are 0, and fail_time is measured from requestTime: requested at
                // 1,000 and failed at 4,000 gives 3,000.
                params.put("request", "0");
                params.put("fill", "0");
                params.put("impress", "0");
                params.put("click", "0");
                params.put("errorCode", ""+error.code);
                params.put("fail_time", System.currentTimeMillis() - requestTime);
                AdLogger.report(params, activity);
                // The ad is used up: the next request loads a new one, and the caller learns that
                // nothing was watched.
                rewardAd = null;
                if (closeCallback != null) {
                    closeCallback.onResult(false);
                }
            }
        };
    }

    public void loadAd(Context context, String adId) {
        // The ad is built with the activity stored by requestRewardAd, and context is used only by
        // the failure report.
        rewardAd = new GMRewardAd(activity, adId);

        Map<String, String> extraData = new HashMap<>();
        extraData.put("pangle", "pangle media_extra");
        extraData.put("gdt", "gdt custom data");
        extraData.put("ks", "ks custom data");

        // Slot settings: muted at volume 0, per-network custom data from extraData, and a reward
        // amount of 3 under the given reward name.
        GMAdSlotRewardVideo adSlotRewardVideo = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(extraData)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID("user123")
                .setUseSurfaceView(true)
                .setOrientation(1)
                .build();

        // A new load callback is made for each load and captures this call's context for its
        // failure report.
        loadCallback = new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoAdLoad() {
                HashMap<String, Object> params = new HashMap<>();
                params.putAll(extraParams);
                params.put("request", "1");
                // Load report with request 1 and fill 0. request_time is the wait since
                // requestRewardAd, so requested at 1,000 and loaded at 2,200 gives 1,200.
                // loadedTime then anchors fill_time in the show report.
                params.put("fill", "0");
                params.put("impress", "0");
                params.put("click", "0");
                params.put("request_time", System.currentTimeMillis() - requestTime);
                loadedTime = System.currentTimeMillis();
                AdLogger.report(params, activity);
            }

            @Override
            public void onRewardVideoLoadFail(AdError error) {
                HashMap<String, Object> params = new HashMap<>();
                params.putAll(extraParams);
                params.put("errorCode", ""+error.code);
                // The failure goes through reportError rather than report, with fail_time sent as
                // a string of milliseconds since the request.
                params.put("fail_time", ""+(System.currentTimeMillis() - requestTime));
                AdLogger.reportError(context, params);

                EventReporter.create().reportEvent(EventNames.mainCacheFullvideo88Failed);
                // Clearing the ad lets the next requestRewardAd try again, and the callback hears
                // false.
                rewardAd = null;
                if (closeCallback != null) {
                    closeCallback.onResult(false);
                }
            }
        };

        // rewardAd is set before loading, so requestRewardAd returns early until it fails or closes.
        rewardAd.loadAd(adSlotRewardVideo, loadCallback);
        LogUtils.debug(TAG, "onRewardVideo loadAd: adId:" + placementId);
    }

    public GMRewardAd getRewardAd() {
        return rewardAd;
    }

    /**
     * Starts a load unless an ad is already loaded or loading. The caller then shows it with
     * tryShowRewardAd.
     */
    public void requestRewardAd(Activity activity, String adId, String placeId) {
        this.activity = activity;
        if (activity == null) return;
        // Returns early while an ad exists, leaving the ids, requestTime and extraParams
        // untouched.
        if (getRewardAd() != null) return;

        this.placementId = adId;
        requestTime = System.currentTimeMillis();
        // Request-level keys that every later report on this ad carries. They replace the values
        // from the previous request.
        extraParams.put("requestId", RequestIdUtils.generate(adId, BaseApplication.getInstance().getRegionCode()));
        extraParams.put("placeId", placeId);
        extraParams.put("placementid", placementId);
        extraParams.put("adType", "reward");
        extraParams.put("adFrom", "csj");
        if (GMMediationAdSdk.configLoadSuccess()) {
            LogUtils.info("CacheAdRewardVideoUtils-gromore", "load ad 当前config配置存在，直接加载广告");
            loadAd(activity, adId);
        } else {
            LogUtils.info("CacheAdRewardVideoUtils-gromore", "load ad 当前config配置不存在，正在请求config配置....");
            // Without loaded config, the load waits for configCallback, which reads activity and
            // placementId as last stored here.
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            LogUtils.info("CacheAdRewardVideoUtils-gromore", "load ad 在config 回调中加载广告");
            loadAd(activity, placementId);
        }
    };

    /**
     * Holds one callback at a time, and a new one replaces the old for all later results.
     */
    public void setCloseCallback(RewardCloseCallback callback) {
        this.closeCallback = callback;
    }

    public interface RewardCloseCallback {
        void onResult(boolean success);
    }

    /**
     * A new dialog object replaces the field even when the activity is null or finishing and
     * nothing is shown.
     */
    public final void showLoadingDialog(FragmentActivity activity) {
        loadingDialog = new AdLoadingDialog();
        if (activity != null && !activity.isFinishing()) {
            loadingDialog.show(activity.getSupportFragmentManager(), "adloadingdialog");
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Returns true only when the ad is ready and shown right away. A false return with a loaded ad
     * means a 3000 ms wait has started or is running, and the ad may still show during it.
     */
    public boolean tryShowRewardAd(FragmentActivity activity) {
        // With no ad at all, this returns false with no dialog, no wait and no callback.
        if (getRewardAd() != null) {
            if (getRewardAd().isReady()) {
                getRewardAd().setRewardAdListener(rewardListener);
                getRewardAd().showRewardAd(activity);
                dismissLoadingDialog();
                return true;
            } else if (timer == null) {
                // A wait already running shows the ad itself; a second one would show it again.
                showLoadingDialog(activity);
                waitForRewardAd(activity);
            }
        }
        return false;
    }

    /**
     * Polls the ad on each countdown tick for up to 3000 ms. The first tick that finds it ready
     * shows it, dismisses the dialog, and disposes and clears the timer.
     */
    public final void waitForRewardAd(FragmentActivity activity) {
        LogUtils.info("CacheAdRewardVideoUtils-gromore", "Callback --> reward ad waitTime");
        timer = TimerManager.getInstance().startCountdown(3000, new TimerManager.TimerCallback() {
            @Override
            public void onFinish() {
                // Clearing timer first lets a later tryShowRewardAd start a new wait. Then the
                // dialog closes and the callback hears false.
                timer = null;
                dismissLoadingDialog();
                if (closeCallback != null) {
                    closeCallback.onResult(false);
                }
            }

            @Override
            public void onTick(long t) {
                if (getRewardAd() != null
                        && getRewardAd().isReady()) {
                    getRewardAd().setRewardAdListener(rewardListener);
                    getRewardAd().showRewardAd(activity);
                    dismissLoadingDialog();
                    if (timer != null) {
                        timer.dispose();
                        timer = null;
                    }
                    LogUtils.info("CacheAdRewardVideoUtils-gromore", "Callback --> topon reward ad waitTime111");
                }
            }
        });
    }
}
