/*
 * Loads and shows one GroMore mediation rewarded video ad per instance and sends a report to
 * AdLogger at each stage: load, show, click, close and failure. loadRewardAd stores the activity
 * and ids and fills the shared report fields. It then loads at once if the mediation config is
 * present, or waits for configCallback to do so. The load callback records loadSuccessTime and
 * tells the RewardAdCallback the ad is loaded. showRewardAd attaches the play listener, whose
 * callbacks read the timing fields set earlier and report the reward result on close. Call
 * loadRewardAd first, set a callback to receive results, and call showRewardAd only after the load
 * succeeds.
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

public class RewardAdUtils {

    private static final String TAG = "AdRewardUtils-gromore";

    /**
     * Set by loadRewardAd and used to create the ad, show it, inflate the tip toasts and send
     * reports, so it must be set before any show.
     */
    private Activity activity;
    private String adId;
    private String placeId;
    private int orientation;
    private boolean loaded;

    public GMRewardAd rewardAd;
    public GMRewardedAdListener rewardAdListener;
    public GMRewardedAdLoadCallback loadCallback;

    /**
     * Receives onAdLoaded, onAdFailed and onAdClosed; every call site checks for null, so leaving
     * it unset only drops the results.
     */
    public RewardAdCallback callback;

    /**
     * Base fields copied into every report. loadRewardAd overwrites its keys on each load, and
     * onRewardedAdShow adds preEcpm, which then stays in later reports until the next show
     * replaces it.
     */
    private HashMap<String, Object> extraParams = new HashMap<>();

    /**
     * Epoch milliseconds; the durations in reports are the current time minus these values.
     */
    private long requestStartTime;
    private long loadSuccessTime;
    private long showStartTime;

    /**
     * Created at each show on the calling thread's Looper. It holds the two pending tip toasts so
     * that onRewardedAdClosed can cancel them.
     */
    private Handler handler;
    /**
     * Holds 0 or 1, and the close report sends it as its click value.
     */
    private int clickFlag = 0;
    /** Set by onRewardVerify and cleared at each show; onAdClosed reports it. */
    private boolean rewardVerified;

    /**
     * Lazily created shared instance. The public constructor still allows separate instances, and
     * each has its own state.
     */
    public static volatile RewardAdUtils instance = null;

    public static RewardAdUtils getInstance() {
        if (instance == null) {
            instance = new RewardAdUtils();
        }
        return instance;
    }

    public RewardAdUtils() {
        // The play listener is built once here but only attached to an ad in showRewardAd.
        initRewardListener();
    }

    public GMRewardAd getRewardAd() {
        return rewardAd;
    }

    private void initRewardListener() {               //激励视频广告播放完成、激励视频广告点击回调
        rewardAdListener = new GMRewardedAdListener() {    //激励视频广告播放完成、激励视频广告点击回调
            // Sends the impression report, resets the per-show state and schedules two tip toasts.
            @Override
            public void onRewardedAdShow() {
                LogUtils.debug(TAG, "onRewardedAdShow");

                // Read from the ad now being shown and kept in extraParams, so the click, close
                // and fail reports for this show carry it too.
                extraParams.put("preEcpm", getRewardAd().getPreEcpm()+"");
                HashMap<String, Object> p = new HashMap<>();
                p.putAll(extraParams);
                p.put("request", "1");
                p.put("fill", "1");
                p.put("impress", "1");
                p.put("click", "0");
                long fillTime;
                // If no load success was recorded, fill_time is 0 rather than a whole epoch value.
                // Otherwise it is the wait between load and show: loaded at 10000 and shown at
                // 12500 gives 2500.
                if(loadSuccessTime==0){
                    fillTime = loadSuccessTime;
                }else{
                    fillTime = System.currentTimeMillis()-loadSuccessTime;
                }
                p.put("fill_time", fillTime);
                // Start point for impress_time in the click and close reports. This ad has no
                // click and no verified reward yet.
                showStartTime = System.currentTimeMillis();
                clickFlag = 0;
                rewardVerified = false;
                AdLogger.report(p, activity);


                // Shows the same custom-layout toast twice: first 100 ms after the show starts,
                // then again at 7000 ms.
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View s = activity.getLayoutInflater().inflate(R.layout.rewardvideo_toast_layout, null);
                        Toast toast = Toast.makeText(activity, "观看完整视频 奖励马上到账", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setView(s);
                        toast.show();
                    }
                }, 100);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View s = activity.getLayoutInflater().inflate(R.layout.rewardvideo_toast_layout, null);
                        Toast toast = Toast.makeText(activity, "观看完整视频 奖励马上到账", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setView(s);
                        toast.show();
                    }
                }, 7000);
            }

            @Override
            public void onRewardClick() {
                LogUtils.debug(TAG, "onRewardClick");

                HashMap<String, Object> p = new HashMap<>();
                p.putAll(extraParams);
                p.put("request","1");
                p.put("fill","1");
                p.put("impress","1");
                p.put("click","1");
                // Stays 1 until the next show, so the close report sends click=1 and skips
                // impress_time, which this report already sent.
                clickFlag = 1;
                p.put("impress_time",System.currentTimeMillis()-showStartTime);
                p.put("click_time",System.currentTimeMillis());
                AdLogger.report(p,activity);

            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Map<String, Object> customData = rewardItem.getCustomData();
                if (customData != null) {
                    switch ((String) customData.get("adnName")) {
                        case "pangle": // 穿山甲
                            break;
                        case "gdt": // 广点通
                            Logger.d(TAG, "rewardItem gdt: " + customData.get("transId"));
                            break;
                        case "ks": // 快手
                            break;
                    }
                }

                LogUtils.debug(TAG, "onRewardVerify");
                rewardVerified = true;

            }

            @Override
            public void onRewardedAdClosed() {
                // Here click is the int clickFlag, while the other reports send string flags.
                HashMap<String, Object> p = new HashMap<>();
                p.putAll(extraParams);
                p.put("request","1");
                p.put("fill","1");
                p.put("impress","1");
                p.put("click",clickFlag);
                p.put("close","1");
                // Shown at 1000 and closed at 31000 without a click gives impress_time 30000.
                if(clickFlag==0){
                    p.put("impress_time",System.currentTimeMillis()-showStartTime);
                }
                // An absolute epoch time, like click_time.
                p.put("close_time",System.currentTimeMillis());
                AdLogger.report(p,activity);

                LogUtils.debug(TAG, "onRewardedAdClosed");
                // The tip toasts still pending from the show are not shown after the close.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                // 回调: rewarded only when the reward was verified; a skipped video gives false.
                if(callback!=null){
                    Log.e("preecpm", getRewardAd().getPreEcpm());
                    callback.onAdClosed(rewardVerified, getRewardAd().getPreEcpm());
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
            public void onRewardedAdShowFail(AdError error) {
                if (error==null){
                    return;
                }
                LogUtils.debug(TAG, "onRewardedAdShowFail, errCode: " + error.code + ", errMsg: " + error.message);
                HashMap<String, Object> p = new HashMap<>();
                p.putAll(extraParams);
                p.put("request","0");
                p.put("fill","0");
                p.put("impress","0");
                p.put("click","0");
                p.put("errorCode", error.code+"");
                p.put("fail_time",System.currentTimeMillis()-requestStartTime);
                AdLogger.report(p,activity);


            }

            @Override
            public void onSkippedVideo() {

            }
        };
    }

    /**
     * Stores the target activity and ids for the later callbacks, restarts the request timer and
     * rewrites the base report fields. The requestId argument is combined with adId by
     * RequestIdUtils.generate.
     */
    public void loadRewardAd(Activity activity, String adId,String placeId, int orientation,boolean loaded, String csj, String requestId) {
        this.activity = activity;
        this.orientation = orientation;
        this.adId = adId;
        this.placeId = placeId;
        this.requestStartTime = System.currentTimeMillis();

        this.extraParams.put("requestId",RequestIdUtils.generate(this.adId,requestId));
        this.extraParams.put("placeId", placeId);
        this.extraParams.put("placementid", this.adId);
        this.extraParams.put("adType","reward");
        this.extraParams.put("adFrom","csj");

        // 注册配置拉取成功的监听器 如果配置存在则不会回调
        if (GMMediationAdSdk.configLoadSuccess()) {
            LogUtils.info("AdRewardUtils-gromore","load ad 当前config配置存在，直接加载广告");
            loadRewardVideo(activity, adId, placeId,orientation);
        } else {
            LogUtils.info("AdRewardUtils-gromore","load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Creates a new GMRewardAd on each call, replacing any previous one. It then builds a muted
     * slot with a reward name, amount and per-network custom data, and starts the load, whose
     * results arrive in loadCallback.
     */
    public void loadRewardVideo(Context context,String adId, String placeId,int orientation) {
        //创建激励视频广告
        rewardAd = new GMRewardAd(activity, adId);

        //设置服务端验证参数
        Map<String, String> map = new HashMap<>();
        map.put("pangle", "pangle media_extra");
        map.put("gdt", "gdt custom data");
        map.put("ks", "ks custom data");
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                 .setMuted(true)//是否静音
                 .setVolume(0.0f) // 设置期望视频播放的音频初始音量，值为0～1.0
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(map)//自定义的服务端透传参数
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id,必传参数
                .setUseSurfaceView(true) // 设置视频播放的载体是否为SurfaceView， true: 使用 SurfaceView 播放视频，false:使用 TextureView 播放视频
                .setOrientation(orientation) //设置广告期望视频的播放方向: 0 横版  1 竖版
                .build();

        String.valueOf(SeedUtils.getSeed());
        loadCallback = new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoCached() {
                LogUtils.debug(TAG, "onRewardVideoCached....缓存成功" + " adId:" + RewardAdUtils.this.adId + " ");

            }

            @Override
            public void onRewardVideoAdLoad() {
                loaded = true;
                if (callback!=null){
                    callback.onAdLoaded();
                }

                HashMap<String, Object> p = new HashMap<>();
                p.putAll(extraParams);
                p.put("request","1");
                p.put("fill","0");
                p.put("impress","0");
                p.put("click","0");
                p.put("request_time",System.currentTimeMillis()-requestStartTime);
                // fill_time in the show report is measured from this point.
                loadSuccessTime = System.currentTimeMillis();
                AdLogger.report(p,activity);

                // 激励视频 广告壳子加载完成，开始加载广告素材
                LogUtils.info(TAG, "load RewardVideo ad success !" + " adId:" + RewardAdUtils.this.adId + " ");
                logEcpmInfo();
                logLoadInfos();
                loaded = true;
            }


            @Override
            public void onRewardVideoLoadFail(AdError loadAdError) {
                loaded = false;
                LogUtils.info(TAG, "load RewardVideo ad error : " + "adId:" + RewardAdUtils.this.adId + " " + loadAdError.code + ", " + loadAdError.message);
                //loadAdError 加载失败抛出的异常，loadAdError.code 错误码 loadAdError.message错误信息
                logLoadInfos();
                HashMap<String, Object> p = new HashMap<>();
                p.putAll(extraParams);
                p.put("errorCode", loadAdError.code+"");
                p.put("fail_time",(System.currentTimeMillis()-requestStartTime)+"");
                AdLogger.reportError(context,p);


                if(callback!=null){
                    callback.onAdFailed();
                }


            }


        };
        // The load is asynchronous; showRewardAd acts only once the ad reports isReady.
        rewardAd.loadAd(adSlot, loadCallback);
        LogUtils.debug(TAG, "onRewardVideo loadAd: " + "adId:" + this.adId);
    }


    //加载广告第一步：配置监听
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {//config配置下发，在此处可以调用加载方法
            LogUtils.info(TAG, "load ad 在config 回调中加载广告");
            loadRewardVideo(activity, adId, placeId,orientation);
        }
    };

    /**
     * 获取激励广告信息
     */
    public void logEcpmInfo() {
        if (rewardAd == null) {
            return;
        }
        List<GMAdEcpmInfo> ecpmInfos = rewardAd.getMultiBiddingEcpm();
        if (ecpmInfos != null) {
            for (GMAdEcpmInfo ecpmInfo : ecpmInfos) {
                LogUtils.info(TAG, "***多阶+client相关信息*** " + "AdNetworkPlatformId" + ecpmInfo.getAdNetworkPlatformId() + "  AdNetworkRitId:" + ecpmInfo.getAdNetworkRitId() +
                        "  ReqBiddingType:" + ecpmInfo.getReqBiddingType() + "  PreEcpm:" + ecpmInfo.getPreEcpm() + "  LevelTag:" + ecpmInfo.getLevelTag() + "  ErrorMsg:" + ecpmInfo.getErrorMsg());
            }
        }

        GMAdEcpmInfo bestEcpm = rewardAd.getBestEcpm();
        if (bestEcpm != null) {
            LogUtils.info(TAG, "***实时填充/缓存池中价格最优的代码位信息*** " + "AdNetworkPlatformId" + bestEcpm.getAdNetworkPlatformId() + "  AdNetworkRitId:" + bestEcpm.getAdNetworkRitId() +
                    "  ReqBiddingType:" + bestEcpm.getReqBiddingType() + "  PreEcpm:" + bestEcpm.getPreEcpm() + "  LevelTag:" + bestEcpm.getLevelTag() + "  ErrorMsg:" + bestEcpm.getErrorMsg());
        }

        List<GMAdEcpmInfo> cacheList = rewardAd.getCacheList();
        if (cacheList != null) {
            for (GMAdEcpmInfo ecpmInfo : cacheList) {
                LogUtils.info(TAG, "***缓存池的全部信息*** " + "AdNetworkPlatformId" + ecpmInfo.getAdNetworkPlatformId() + "  AdNetworkRitId:" + ecpmInfo.getAdNetworkRitId() +
                        "  ReqBiddingType:" + ecpmInfo.getReqBiddingType() + "  PreEcpm:" + ecpmInfo.getPreEcpm() + "  LevelTag:" + ecpmInfo.getLevelTag() + "  ErrorMsg:" + ecpmInfo.getErrorMsg());
            }
        }

    }


    /**
     * 获取激励广告的所有等级的累计信息
     */
    public void logLoadInfos() {
        if (rewardAd == null) {
            return;
        }
        LogUtils.debug(TAG, "reward ad loadinfos: " + rewardAd.getAdLoadInfoList());

    }


    public void logAdNetworkInfo() {
        if (rewardAd == null) {
            return;
        }
        Logger.e(TAG, "adNetworkPlatformId: " + rewardAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + rewardAd.getAdNetworkRitId() + "   preEcpm: " + rewardAd.getPreEcpm());
    }

    /**
     * Does nothing if no ad has been created or it is not ready, so a call made before the load
     * succeeds is ignored. The play listener is attached just before the show, so play callbacks
     * start only from here.
     */
    public void showRewardAd() {//广告展示
        if (getRewardAd() != null && getRewardAd().isReady()) {  //缓存的广告可用的情况下，调用show展示
            getRewardAd().setRewardAdListener(rewardAdListener); //设置激励视频广告的播放监听器
            getRewardAd().showRewardAd(activity); //调用api展示广告
            logAdNetworkInfo();
        }
    }


    /**
     * Replaces the single receiver; with the shared instance, the last caller receives all
     * results.
     */
    public void setCallback(RewardAdCallback callback) {
        this.callback = callback;
    }

}
