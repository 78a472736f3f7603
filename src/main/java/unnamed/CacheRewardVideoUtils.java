/*
 * Wraps one rewarded-video ad from the mediation ad SDK behind a shared instance. requestAd
 * records the report fields and loads the ad at once, or after the SDK config arrives.
 * loadRewardAd creates the ad and retries on load failure, and showRewardAd shows a ready ad or
 * waits up to 3 s for it. The rewardListener callbacks send funnel reports through AdLogger and
 * schedule tip toasts. Each cycle ends by clearing rewardAd and passing to closeCallback whether
 * the reward was earned. While rewardAd is non-null, new requests are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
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

/**
 * 激励广告封装
 */
public class CacheRewardVideoUtils {

    /**
     * Shared instance, created lazily by getInstance; all callers share its activity, ad,
     * callbacks and report state.
     */
    public static volatile CacheRewardVideoUtils instance;
    /**
     * Set by every requestAd call, even to null. The config callback, the ad constructor, the
     * toasts and most reports use this field rather than their own arguments.
     */
    public Activity activity;
    /**
     * Non-null only while a 3 s readiness wait runs; showRewardAd checks it so it does not start a
     * second wait.
     */
    public Disposable waitTimer;
    /**
     * Copied into every report map. requestAd refreshes the request keys, and each show adds
     * preEcpm, which later reports then carry.
     */
    public HashMap<String, Object> extraParams = new HashMap<>();
    /**
     * 1 after a click in the current show, else 0; the close report sends it as its click flag.
     */
    public int clickCount = 0;
    /** Set by onRewardVerify and cleared at each show; the close callback reports it. */
    public boolean rewardVerified;
    public String placeId;
    /**
     * Set when a request starts; request_time and fail_time are measured from it.
     */
    public long requestStartTime;
    /**
     * Set when a load succeeds; the show report's fill_time is measured from it, or is 0 while it
     * was never set.
     */
    public long fillStartTime;
    /**
     * Set at each show; impress_time in the click and close reports is measured from it.
     */
    public long showTime;
    /**
     * Created at each show to post the tip toasts; the close callback removes whatever is still
     * pending.
     */
    public Handler handler;

    public void setCloseCallback(RewardClosedCallback closeCallback) {
        this.closeCallback = closeCallback;
    }

    //激励视频关闭的回调
    public RewardClosedCallback closeCallback;
    public String adId;
    /**
     * Load attempts left: each load failure decrements it, and requestAd runs again while it stays
     * above 0. Starting from 2, the first failure leaves 1 and retries; the second leaves 0 and
     * reports onClosed(false).
     */
    public int retryCount = 2;

    public void setRetryCount(int count) {
        retryCount = count;
    }

    /**
     * The first call also builds rewardListener through the constructor.
     */
    public static CacheRewardVideoUtils getInstance() {
        if (instance == null) {
            instance = new CacheRewardVideoUtils();
        }
        return instance;
    }


    /**
     * Receives true when the reward was verified before the ad closed. It receives false on a
     * skip, a show failure, a final load failure or a wait that timed out.
     */
    public interface RewardClosedCallback {
        void onClosed(boolean isFinish);
    }

    //激励视频异步加载
    public GMRewardedAdLoadCallback loadCallback;
    /**
     * The current ad. It is set when a load starts and cleared to null on close, show failure or
     * load failure; while it is set, requestAd does nothing.
     */
    public GMRewardAd rewardAd;
    /**
     * Registered only when the SDK config is not yet loaded. When the config arrives, it loads
     * with the activity and adId fields as they stand at that moment.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            LogUtils.info("CacheAdRewardVideoUtils-gromore", "load ad 在config 回调中加载广告");
            loadRewardAd(activity, adId);
        }
    };

    /**
     * Built once in the constructor and attached to the ad just before each show.
     */
    public GMRewardedAdListener rewardListener;
    public AdLoadingDialog loadingDialog;

    public CacheRewardVideoUtils() {
        initRewardListener();
    }

    /**
     * Returns true only when a ready ad was shown. If an ad exists but is not ready, it shows the
     * loading dialog, polls for up to 3 s (unless a wait is already running) and returns false;
     * closeCallback then reports the result. With no ad object it returns false and does nothing.
     */
    public boolean showRewardAd(FragmentActivity fragmentActivity) {
        if (getRewardAd() != null) {
            if (getRewardAd().isReady()) {
                getRewardAd().setRewardAdListener(rewardListener);
                getRewardAd().showRewardAd(fragmentActivity);
                dismissLoadingDialog();
                return true;
            } else if (waitTimer == null) {
                // A wait already running shows the ad itself; a second one would show it again.
                showLoadingDialog(fragmentActivity);
                startWaitTimer(fragmentActivity);
            }
        }
        return false;
    }

    /**
     * Counts down 3000 ms. On finish it clears the timer field, dismisses the dialog and reports
     * onClosed(false).
     */
    public final void startWaitTimer(FragmentActivity fragmentActivity) {
        LogUtils.info("CacheAdRewardVideoUtils-gromore", "Callback --> reward ad waitTime");
        waitTimer = TimerManager.getInstance().startCountdown(3000L, new TimerManager.TimerCallback() {
            @Override
            public void onFinish() {
                waitTimer = null;
                dismissLoadingDialog();
                if (closeCallback != null) {
                    closeCallback.onClosed(false);
                }
            }

            @Override
            public void onTick(long l) {
                // The first tick that finds the ad ready attaches the listener and shows it.
                if (CacheRewardVideoUtils.this.getRewardAd() != null && CacheRewardVideoUtils.this.getRewardAd().isReady()) {
                    CacheRewardVideoUtils.this.getRewardAd().setRewardAdListener(rewardListener);
                    CacheRewardVideoUtils.this.getRewardAd().showRewardAd(fragmentActivity);
                    dismissLoadingDialog();
                    // Disposed here so no later tick shows the ad again; clearing the field lets a
                    // later showRewardAd start a new wait.
                    if (waitTimer != null) {
                        waitTimer.dispose();
                        waitTimer = null;
                    }
                    LogUtils.info("CacheAdRewardVideoUtils-gromore", "Callback --> topon reward ad waitTime111");
                }
            }
        });
    }

    public final void showLoadingDialog(FragmentActivity fragmentActivity) {
        // Replaced before the checks, so dismissLoadingDialog always targets the latest dialog; it
        // is shown only for an activity that is present and not finishing.
        loadingDialog = new AdLoadingDialog();
        if (fragmentActivity == null) {
            return;
        }
        if (fragmentActivity.isFinishing()) {
            return;
        }
        loadingDialog.show(fragmentActivity.getSupportFragmentManager(), "adloadingdialog");
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public GMRewardAd getRewardAd() {
        return rewardAd;
    }

    /**
     * Builds the one listener used for every show; its callbacks drive the reports and the close
     * result.
     */
    public final void initRewardListener() {
        rewardListener = new GMRewardedAdListener() {
            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Map customData = rewardItem.getCustomData();
                if (customData != null) {
                    // For the gdt network the reward's transId is logged; other networks go
                    // straight to the common code below.
                    switch ((String) customData.get("adnName")) {
                        case "gdt":
                            Logger.d("CacheAdRewardVideoUtils-gromore", "rewardItem gdt: " + customData.get("transId"));
                            break;
                        case "ks":
                        default:
                            break;
                    }
                }
                LogUtils.debug("CacheAdRewardVideoUtils-gromore", "onRewardVerify");
                rewardVerified = true;
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onVideoComplete() {
                LogUtils.debug("CacheAdRewardVideoUtils-gromore", "onVideoComplete");
            }

            @Override
            public void onVideoError() {
                LogUtils.debug("CacheAdRewardVideoUtils-gromore", "onVideoError");

            }

            @Override
            public void onRewardClick() {
                LogUtils.debug("CacheAdRewardVideoUtils-gromore", "onRewardClick");
                HashMap map = new HashMap<>();
                map.putAll(extraParams);
                // Each report sends as flags the funnel stages reached; a click implies request,
                // fill and impress.
                map.put("request", "1");
                map.put("fill", "1");
                map.put("impress", "1");
                map.put("click", "1");
                // Remembered until the next show, so the close report sends click=1 and skips
                // impress_time, which this click report already sent.
                clickCount = 1;
                map.put("impress_time", System.currentTimeMillis() - showTime);
                map.put("click_time", System.currentTimeMillis());
                AdLogger.report(map, activity);
            }

            @Override
            public void onRewardedAdClosed() {
                HashMap map = new HashMap<>();
                map.putAll(extraParams);
                map.put("request", "1");
                map.put("fill", "1");
                map.put("impress", "1");
                map.put("click", clickCount);
                map.put("close", "1");
                if (clickCount == 0) {
                    map.put("impress_time", System.currentTimeMillis() - showTime);
                }
                map.put("close_time", System.currentTimeMillis());
                AdLogger.report(map, activity);
                EventReporter.create().reportEvent(EventNames.mainCacheFullvideo88Close);
                // Cleared so the next requestAd loads a new ad; a shown ad is not reused.
                rewardAd = null;
                // The tip toasts still pending from the show are not shown after the close.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                // Finished only when the reward was verified; a skipped video reports false.
                if (closeCallback != null) {
                    closeCallback.onClosed(rewardVerified);
                }
            }

            @Override
            public void onRewardedAdShow() {
                LogUtils.debug("CacheAdRewardVideoUtils-gromore", "onRewardedAdShow");
                // Added to extraParams here so the click and close reports of this show carry it
                // too.
                extraParams.put("preEcpm", getRewardAd().getPreEcpm() + "");
                HashMap map = new HashMap<>();
                map.putAll(extraParams);
                map.put("request", "1");
                map.put("fill", "1");
                map.put("impress", "1");
                map.put("click", "0");
                // 0 when no load success set fillStartTime; otherwise the ms from load to show.
                // For example, loaded at 10000 and shown at 12500 gives 2500.
                map.put("fill_time", fillStartTime == 0 ? fillStartTime : System.currentTimeMillis() - fillStartTime);
                // Start point for impress_time in the click and close reports; this ad has no
                // click and no verified reward yet.
                showTime = System.currentTimeMillis();
                clickCount = 0;
                rewardVerified = false;
                AdLogger.report(map, activity);
                SpUtils.putBoolean("88show", true);
                EventReporter.create().reportEvent(EventNames.mainCacheFullvideo88Show);
                handler = new Handler();
                // Two tip toasts, posted 100 ms and 7000 ms after the show and inflated with the
                // activity field. They run on the looper of the thread that created the Handler.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View view = activity.getLayoutInflater().inflate(R.layout.rewardvideo_toast_layout, null);
                        Toast toast = Toast.makeText(activity, "观看完整视频 奖励马上到账", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setView(view);
                        toast.show();
                    }
                }, 100);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View view = activity.getLayoutInflater().inflate(R.layout.rewardvideo_toast_layout, null);
                        Toast toast = Toast.makeText(activity, "观看完整视频 奖励马上到账", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setView(view);
                        toast.show();
                    }
                }, 7000);

                // Starts loads for two other ad units while this ad plays.
                RewardVideoUtils.getInstance().requestAd(activity, "YOUR_AD_UNIT_ID_A", "if_h3");
                InterstitialAdManager.getInstance().load(activity, "YOUR_AD_UNIT_ID_B", "if_g");
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                // A null error returns with no report, reset or callback, so rewardAd stays set.
                if (adError == null) {
                    return;
                }
                LogUtils.debug("CacheAdRewardVideoUtils-gromore", "onRewardedAdShowFail, errCode: " + adError.code
                        + ", errMsg: " + adError.message);
                HashMap map = new HashMap<>();
                map.putAll(extraParams);
                // All stages at 0 mark a failed show in the report.
                map.put("request", "0");
                map.put("fill", "0");
                map.put("impress", "0");
                map.put("click", "0");
                map.put("errorCode", adError.code + "");
                map.put("fail_time", System.currentTimeMillis() - requestStartTime);
                AdLogger.report(map, activity);
                // The ad is used up: the next request loads a new one, and the caller learns that
                // nothing was watched.
                rewardAd = null;
                if (closeCallback != null) {
                    closeCallback.onClosed(false);
                }
            }
        };
    }


    /**
     * 异步加载激励广告
     */
    public void loadRewardAd(Context context, String adId) {
        // Built with the activity field; the context argument is used only for the load-failure
        // report.
        rewardAd = new GMRewardAd(activity, adId);
        Map<String, String> customData = new HashMap<String, String>();
        customData.put("pangle", "pangle media_extra");
        customData.put("gdt", "gdt custom data");
        customData.put("ks", "ks custom data");

        // Muted at volume 0, portrait, using a surface view, with per-network custom data and a
        // reward amount of 3 under the given name.
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo
                .Builder()
                .setMuted(true)
                .setVolume(0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(customData)
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id
                .setUseSurfaceView(true)
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .build();
        loadCallback = new GMRewardedAdLoadCallback() {

            @Override
            public void onRewardVideoLoadFail(AdError loadAdError) {
                HashMap map = new HashMap<>();
                map.putAll(extraParams);
                map.put("errorCode", loadAdError.code + "");
                map.put("fail_time", System.currentTimeMillis() - requestStartTime + "");
                AdLogger.reportError(context, map);
                EventReporter.create().reportEvent(EventNames.mainCacheFullvideo88Failed);
                // rewardAd must be null before requestAd runs; otherwise its non-null check would
                // return without retrying.
                retryCount--;
                rewardAd = null;
                if (retryCount > 0) {
                    // Retries with the stored adId and placeId; requestAd sets a new request time
                    // and requestId.
                    requestAd(activity, CacheRewardVideoUtils.this.adId, placeId);
                    return;
                }
                if (closeCallback != null) {
                    closeCallback.onClosed(false);
                }
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoAdLoad() {
                HashMap map = new HashMap<>();
                map.putAll(extraParams);
                map.put("request", "1");
                // fill stays 0 here; the show report is the one that sends fill=1.
                map.put("fill", "0");
                map.put("impress", "0");
                map.put("click", "0");
                map.put("request_time", System.currentTimeMillis() - requestStartTime);
                fillStartTime = System.currentTimeMillis();
                AdLogger.report(map, activity);
            }

        };
        //加载广告
        getRewardAd().loadAd(adSlot, loadCallback);
        LogUtils.debug("CacheAdRewardVideoUtils-gromore", "onRewardVideo loadAd: adId:" + this.adId);
    }

    /**
     * 加载激励广告
     *
     * @param activity 上下文
     * @param adId     广告位id
     */
    public void requestAd(Activity activity, String adId, String placeId) {
        // Stored before the null check, so a null activity also clears the field the callbacks
        // use.
        this.activity = activity;
        if (activity == null) {
           return;
        }

        // One ad at a time: while an ad is loading or loaded this call returns, until a close or
        // failure clears it.
        if (getRewardAd() != null)
        {
           return;
        }
        this.adId = adId;
        this.placeId = placeId;
        requestStartTime = System.currentTimeMillis();
        // requestId comes from the ad unit and the app's region code; these keys are overwritten
        // on every request.
        extraParams.put("requestId", RequestIdUtils.generate(adId, BaseApplication.getInstance().getRegionCode()));
        extraParams.put("placeId", placeId);
        extraParams.put("placementid", this.adId);
        extraParams.put("adType", "reward");
        extraParams.put("adFrom", "csj");
        // With the config loaded the ad loads now; otherwise configCallback loads it once the SDK
        // reports the config.
        if (GMMediationAdSdk.configLoadSuccess()) {
            LogUtils.info("CacheAdRewardVideoUtils-gromore", "load ad 当前config配置存在，直接加载广告");
            loadRewardAd(this.activity, adId);
        } else {
            LogUtils.info("CacheAdRewardVideoUtils-gromore", "load ad 当前config配置不存在，正在请求config配置....");
            //设置config回调监听
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }


}
