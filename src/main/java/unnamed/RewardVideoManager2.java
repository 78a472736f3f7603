/*
 * Loads and shows one reward video ad at a time through the mediation SDK, and reports each stage
 * (load, fill, show, click, close, failure) to AdLogger. Each report starts from the shared
 * commonParams map. requestAd stores the activity, ids and orientation and resets the request
 * clock and retry count. It then loads at once if the SDK config is ready, or leaves the load to
 * configCallback. loadRewardVideo builds the ad with a load callback that retries after failures,
 * and showAd attaches adListener and plays the ready ad. The listener callbacks share the timing
 * fields, clickCount and rewardVerified, and the close callback hands the outcome to
 * RewardAdCallback and drops the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.garlalix.base.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//激励广告工具类
public class RewardVideoManager2 {

    /**
     * One shared instance, created on the first getInstance call and reused after that.
     */
    public volatile static RewardVideoManager2 instance;
    public GMRewardedAdLoadCallback loadCallback;
    /**
     * requestAd registers this only when the SDK config is not yet loaded. The load then uses the
     * stored activity, ids and orientation, which requestAd sets before registering.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            LogUtils.debug("AdRewardUtils-gromore", "load ad 在config 回调中加载广告");
            loadRewardVideo(getActivity(), getAdId(), getPlaceId(), getOrientation());
        }
    };
    /**
     * Set true when a load succeeds and false on each load failure.
     */
    public boolean loaded;
    public int orientation;
    public GMRewardedAdListener adListener;
    public GMRewardAd rewardAd;
    public RewardAdCallback callback;
    public Activity activity;
    public String adId;
    public String placeId;
    /**
     * Base keys copied into every report. requestAd overwrites requestId, placeId, placementid,
     * adType and adFrom on each new request. onRewardedAdShow adds preEcpm, which then stays in
     * the map until a later show overwrites it.
     */
    public HashMap<String, Object> commonParams = new HashMap<>();
    /**
     * Marked by requestAd; load success reports request_time from it, and load or show failures
     * report fail_time from it.
     */
    public long requestTime;
    /**
     * Marked at each show; both the click and the close report measure impress_time from it.
     */
    public long impressTime;
    public int clickCount = 0;
    /** Set by onRewardVerify and cleared at each show; onAdClose reports it. */
    public boolean rewardVerified;
    /**
     * Replaced at each show; it holds the two delayed tip toasts so the close callback can remove
     * them.
     */
    public Handler handler;
    public int retryCount = 0;
    /**
     * Zero until the first load success, which stores the current time here.
     */
    public long fillTime;


    public RewardVideoManager2() {
        // The listener is built once here, and showAd attaches the same instance to every newly
        // loaded ad.
        initAdListener();
    }

    /**
     * Returns the existing instance once one has been created, so every caller shares one set of
     * fields and one current ad.
     */
    public static RewardVideoManager2 getInstance() {
        if (null == instance) {
            instance = new RewardVideoManager2();
        }

        return instance;
    }

    public void setCallback(RewardAdCallback callback) {
        this.callback = callback;
    }

    /**
     * Nothing happens and no callback fires when there is no ad or the ad is not ready. The ad
     * plays on the activity stored by the latest requestAd.
     */
    public void showAd() {
        if (getRewardAd() != null && getRewardAd().isReady()) {
            getRewardAd().setRewardAdListener(adListener);
            getRewardAd().showRewardAd(activity);
            logPreEcpm();
        }
    }

    public GMRewardAd getRewardAd() {
        return rewardAd;
    }


    public final void initAdListener() {
        adListener = new GMRewardedAdListener() {

            @Override
            public void onRewardedAdShow() {
                LogUtils.info("AdRewardUtils-gromore", "onRewardedAdShow");
                // Stored in commonParams rather than in this report's map, so the click and close
                // reports that follow also carry preEcpm.
                getCommonParams().put("preEcpm", getRewardAd().getPreEcpm() + "");
                HashMap data = new HashMap();
                data.putAll(getCommonParams());
                data.put("request", "1");
                data.put("fill", "1");
                data.put("impress", "1");
                data.put("click", "0");
                // fill_time is the time from load success to show. For example, a load that
                // succeeds at 1000 ms followed by a show at 4000 ms gives 3000. A fillTime of 0
                // means no load has succeeded, and 0 is reported.
                data.put("fill_time", getFillTime() == 0 ? getFillTime() : System.currentTimeMillis() - getFillTime());
                // Click and close measure their impress_time from this mark. This ad has no click
                // and no verified reward yet.
                setImpressTime(System.currentTimeMillis());
                setClickCount(0);
                rewardVerified = false;
                AdLogger.report(data, getActivity());
                // Handler() binds to the looper of the thread that delivers onRewardedAdShow, so
                // both toasts run on that thread.
                handler = new Handler();
                // The same tip toast is shown 100 ms and 7000 ms after the show, with the custom
                // layout centred. The close callback removes whichever toast has not run yet.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View toastRoot = getActivity().getLayoutInflater().inflate(R.layout.rewardvideo_toast_layout, null);
                        Toast mToast = Toast.makeText(getActivity(), "观看完整视频 奖励马上到账", Toast.LENGTH_LONG);
                        mToast.setGravity(Gravity.CENTER, 0, 0);
                        mToast.setView(toastRoot);
                        mToast.show();
                    }
                }, 100);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View toastRoot = getActivity().getLayoutInflater().inflate(R.layout.rewardvideo_toast_layout, null);
                        Toast mToast = Toast.makeText(getActivity(), "观看完整视频 奖励马上到账", Toast.LENGTH_LONG);
                        mToast.setGravity(Gravity.CENTER, 0, 0);
                        mToast.setView(toastRoot);
                        mToast.show();
                    }
                }, 7000);

            }


            @Override
            public void onRewardClick() {
                LogUtils.info("AdRewardUtils-gromore", "onRewardClick");
                HashMap data = new HashMap();
                data.putAll(getCommonParams());
                data.put("request", "1");
                data.put("fill", "1");
                data.put("impress", "1");
                data.put("click", "1");
                // This sets the count to 1 rather than incrementing it; the close report reads it,
                // and the next show clears it.
                setClickCount(1);
                // The time from show to click, in ms. A close after this click skips impress_time,
                // because this report already carries it.
                data.put("impress_time", System.currentTimeMillis() - getImpressTime());
                data.put("click_time", System.currentTimeMillis());
                AdLogger.report(data, getActivity());

            }

            @Override
            public void onRewardedAdClosed() {
                HashMap data = new HashMap();
                data.putAll(getCommonParams());
                data.put("request", "1");
                data.put("fill", "1");
                data.put("impress", "1");
                // Unlike the string flags, this is the int 0 or 1 from clickCount.
                data.put("click", getClickCount());
                data.put("close", "1");
                if (getClickCount() == 0)
                    data.put("impress_time", System.currentTimeMillis() - getImpressTime());
                data.put("close_time", System.currentTimeMillis());
                AdLogger.report(data, getActivity());
                LogUtils.info("AdRewardUtils-gromore", "onRewardedAdClosed");

                // The tip toasts still pending from the show are not shown after the close.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                // isReward is true only when onRewardVerify fired; a skipped video gives false.
                if (getCallback() != null) {
                    // The value is read again for the callback, after it was stored in
                    // commonParams at show.
                    Log.e("preecpm", getRewardAd().getPreEcpm());
                    getCallback().onAdClose(rewardVerified, getRewardAd().getPreEcpm());
                }
                // The ad is used up, so the next requestAd loads a new one.
                rewardAd = null;
            }

            @Override
            public void onVideoComplete() {
                LogUtils.info("AdRewardUtils-gromore", "onVideoComplete");
            }

            @Override
            public void onVideoError() {
                LogUtils.info("AdRewardUtils-gromore", "onVideoError");

            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // Only the gdt network gets its transId logged. Every network, and an item without
                // custom data, still reaches the flag below.
                Map customData = rewardItem.getCustomData();
                if (null != customData) {
                    String adnName = (String) customData.get("adnName");
                    switch (adnName) {
                        case "gdt":
                            Logger.d("AdRewardUtils-gromore", "rewardItem gdt: " + customData.get("transId"));
                            break;
                        default:

                            break;
                    }
                }
                LogUtils.info("AdRewardUtils-gromore", "onRewardVerify");
                rewardVerified = true;
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                // A show failure with no error object is dropped without a report.
                if (adError == null) {
                    return;
                }
                LogUtils.info("AdRewardUtils-gromore", "onRewardedAdShowFail, errCode: " + adError.code + ", errMsg: " + adError.message);
                HashMap data = new HashMap();
                data.putAll(getCommonParams());
                // A show failure is reported with request, fill, impress and click all "0", and
                // with fail_time measured from the last requestAd.
                data.put("request", "0");
                data.put("fill", "0");
                data.put("impress", "0");
                data.put("click", "0");
                data.put("errorCode", "" + adError.code);
                data.put("fail_time", System.currentTimeMillis() - getRequestTime());
                AdLogger.report(data, getActivity());
            }
        };
    }

    /**
     * The activity, ids and orientation are stored before the early return, so even a call that
     * finds an ad already held updates what showAd and any retry use. rewardAd is set as soon as
     * loading starts, so a second call during a load does not start another one.
     */
    public void requestAd(Activity activity, String id, String placeId, int orientation, boolean isNovoice
            , String registerTime, String transferTime) {
        this.activity = activity;
        this.orientation = orientation;
        this.adId = id;
        this.placeId = placeId;
        GMRewardAd ad = getRewardAd();
        if (ad != null) {
            return;
        }
        // request_time and fail_time are both measured from this mark; failures are counted per
        // request.
        requestTime = System.currentTimeMillis();
        retryCount = 0;
        // Each new request gets a fresh requestId built from the ad id and transferTime.
        commonParams.put("requestId", RequestIdUtils.generate(adId, transferTime));
        commonParams.put("placeId", placeId);
        commonParams.put("placementid", adId);
        commonParams.put("adType", "reward");
        commonParams.put("adFrom", "csj");

        // Config already loaded means load now; otherwise configCallback.configLoad performs the
        // same load once the SDK has its config.
        if (GMMediationAdSdk.configLoadSuccess()) {
            LogUtils.debug("AdRewardUtils-gromore", "load ad 当前config配置存在，直接加载广告");
            loadRewardVideo(activity, id, placeId, orientation);
        } else {
            LogUtils.debug("AdRewardUtils-gromore", "load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }


    /**
     * Each call, retries included, replaces rewardAd with a new ad and a new load callback. Only
     * the latest ad is kept.
     */
    public void loadRewardVideo(final Context context, String id, String placeId, int orientation) {
        // The ad is built with the stored activity. The context parameter is only used for the
        // error report.
        this.rewardAd = new GMRewardAd(activity, id);
        // Per-network custom data keyed by network name and passed into the slot.
        Map<String, String> map = new HashMap<>();
        map.put("pangle", "pangle media_extra");
        map.put("gdt", "gdt custom data");
        map.put("ks", "ks custom data");
        //创建激励广告request
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true) //配置广告启动时的默认静音状态
                .setVolume(0)//设置音量，0表示静音
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(map) //自定义字段
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id
                .setUseSurfaceView(true) //视频播放代码位是否使用surfaceView播放
                .setOrientation(orientation)
                .build();

        String extraInfo = String.valueOf(SeedUtils.getSeed());

        loadCallback = new GMRewardedAdLoadCallback() {

            @Override
            public void onRewardVideoAdLoad() {
                // The caller's onAdLoaded runs before the load report is sent. The same flag is
                // set again at the end of this method.
                loaded = true;
                if (getCallback() != null) {
                    getCallback().onAdLoaded();
                }

                HashMap data = new HashMap();
                data.putAll(getCommonParams());
                data.put("request", "1");
                data.put("fill", "0");
                data.put("impress", "0");
                data.put("click", "0");
                data.put("request_time", System.currentTimeMillis() - getRequestTime());
                // This time becomes the base for fill_time in the next onRewardedAdShow.
                setFillTime(System.currentTimeMillis());
                AdLogger.report(data, getActivity());
                LogUtils.debug("AdRewardUtils-gromore", "load RewardVideo ad success ! adId:" + getAdId() + " ");
                // Both logs read the ad that just loaded, which rewardAd still holds.
                logEcpmInfo();
                logLoadInfo();
                loaded = true;
            }


            @Override
            public void onRewardVideoCached() {
                LogUtils.info("AdRewardUtils-gromore", "onRewardVideoCached....缓存成功 adId:" + getAdId() + " ");

            }


            @Override
            public void onRewardVideoLoadFail(AdError error) {
                loaded = false;
                LogUtils.debug("AdRewardUtils-gromore", "load RewardVideo ad error : adId:" + getAdId() + " " + error.code + ", " + error.message);
                logLoadInfo();
                HashMap data = new HashMap();
                data.putAll(getCommonParams());
                data.put("errorCode", error.code + "");
                // Unlike the show-failure report, fail_time goes in as a string here, and it is
                // sent through reportError with the context passed to this load.
                data.put("fail_time", System.currentTimeMillis() - getRequestTime() + "");
                AdLogger.reportError(context, data);
                // retryCount counts this request's failures. Failures 1 and 2 retry, and the third
                // calls onAdLoadFail and drops the ad so a later requestAd loads again.
                retryCount++;
                // For example, the first failure sets retryCount to 1 and retries, the second sets
                // it to 2 and retries, and the third reaches 3 and gives up.
                if (retryCount >= 3) {
                    rewardAd = null;
                    if (getCallback() != null) {
                        getCallback().onAdLoadFail();
                    }
                } else {
                    // A retry reuses the stored activity, ids and orientation.
                    loadRewardVideo(getActivity(), getAdId(), getPlaceId(), getOrientation());
                }

            }

        };
        // The callback field is set before loadAd, so it refers to this load's callback when the
        // SDK reports back.
        rewardAd.loadAd(adSlot, loadCallback);//load广告
        LogUtils.info("AdRewardUtils-gromore", "onRewardVideo loadAd: " + "adId:" + adId);

    }

    /**
     * 打印多阶、最优及缓存池中各代码位的ecpm信息
     */
    public void logEcpmInfo() {
        // Logs three groups for the current ad: the multi-level bidding entries, the best-priced
        // entry, and the whole cache list. A null list or entry is skipped, and nothing is logged
        // when no ad is held.
        if (rewardAd == null) {
            return;
        }
        //多阶+client相关信息
        List<GMAdEcpmInfo> showEcpmInfos = rewardAd.getMultiBiddingEcpm();
        if (showEcpmInfos != null) {
            for (GMAdEcpmInfo adEcpmInfo : showEcpmInfos) {
                LogUtils.debug("AdRewardUtils-gromore", "***多阶+client相关信息*** "
                        + "AdNetworkPlatformId"
                        + adEcpmInfo.getAdNetworkPlatformId()
                        + "  AdNetworkRitId:" + adEcpmInfo.getAdNetworkRitId()
                        + "  ReqBiddingType:" + adEcpmInfo.getReqBiddingType()
                        + "  PreEcpm:" + adEcpmInfo.getPreEcpm()
                        + "  LevelTag:" + adEcpmInfo.getLevelTag()
                        + "  ErrorMsg:" + adEcpmInfo.getErrorMsg());
            }
        }
        //实时填充/缓存池中价格最优的代码位信息
        GMAdEcpmInfo adEcpmAllInfo = rewardAd.getBestEcpm();
        if (adEcpmAllInfo != null) {
            LogUtils.debug("AdRewardUtils-gromore", "***实时填充/缓存池中价格最优的代码位信息*** "
                    + "AdNetworkPlatformId"
                    + adEcpmAllInfo.getAdNetworkPlatformId()
                    + "  AdNetworkRitId:" + adEcpmAllInfo.getAdNetworkRitId()
                    + "  ReqBiddingType:" + adEcpmAllInfo.getReqBiddingType()
                    + "  PreEcpm:" + adEcpmAllInfo.getPreEcpm()
                    + "  LevelTag:" + adEcpmAllInfo.getLevelTag()
                    + "  ErrorMsg:" + adEcpmAllInfo.getErrorMsg());
        }
        //缓存池的全部信息
        List<GMAdEcpmInfo> showCacheInfos = rewardAd.getCacheList();
        if (showCacheInfos != null) {
            for (GMAdEcpmInfo GMAdEcpmInfo : showCacheInfos) {
                LogUtils.debug("AdRewardUtils-gromore", "***缓存池的全部信息*** "
                        + "AdNetworkPlatformId"
                        + GMAdEcpmInfo.getAdNetworkPlatformId()
                        + "  AdNetworkRitId:" + GMAdEcpmInfo.getAdNetworkRitId()
                        + "  ReqBiddingType:" + GMAdEcpmInfo.getReqBiddingType()
                        + "  PreEcpm:" + GMAdEcpmInfo.getPreEcpm()
                        + "  LevelTag:" + GMAdEcpmInfo.getLevelTag()
                        + "  ErrorMsg:" + GMAdEcpmInfo.getErrorMsg());

            }
        }
    }


    /**
     * Logs the SDK's load info list for the current ad; nothing when no ad is held.
     */
    public void logLoadInfo() {
        if (rewardAd == null) {
            return;
        }
        LogUtils.info("AdRewardUtils-gromore", "reward ad loadinfos: " + rewardAd.getAdLoadInfoList());
    }


    /**
     * Called right after showRewardAd to log the network, unit and preEcpm of the ad being shown.
     */
    public void logPreEcpm() {
        if (rewardAd == null) {
            return;
        }
        Logger.e("AdRewardUtils-gromore",
                "adNetworkPlatformId: " + rewardAd.getAdNetworkPlatformId() + "   adNetworkRitId："
                        + rewardAd.getAdNetworkRitId() + "   preEcpm: " + rewardAd.getPreEcpm());
    }

    /**
     * Returns the live map, not a copy, so the callbacks' putAll calls read its current keys.
     */
    private HashMap getCommonParams() {
        return commonParams;
    }

    private long getRequestTime() {
        return requestTime;
    }

    private int getOrientation() {
        return orientation;
    }

    private Activity getActivity() {
        return activity;
    }

    private String getAdId() {
        return adId;
    }

    private long getImpressTime() {
        return impressTime;
    }

    private void setImpressTime(long impressTime) {
        this.impressTime = impressTime;
    }

    private int getClickCount() {
        return clickCount;
    }

    private void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    private RewardAdCallback getCallback() {
        return callback;
    }

    private long getFillTime() {
        return fillTime;
    }

    private void setFillTime(long fillTime) {
        this.fillTime = fillTime;
    }

    private String getPlaceId() {
        return placeId;
    }

    /**
     * Load success calls onAdLoaded each time, the third load failure of a request calls
     * onAdLoadFail, and each close calls onAdClose with rewardVerified and the ad's preEcpm.
     */
    public interface RewardAdCallback {

        void onAdLoaded();

        void onAdLoadFail();

        void onAdShow();

        void onAdClose(boolean isReward, String preEcpm);
    }

}
