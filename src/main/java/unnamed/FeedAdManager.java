/*
 * Loads a mediation feed ad through GMUnifiedNativeAd, renders the first returned ad's express
 * view into a caller's container, and reports each stage as a tracking map. loadFeedAd stores the
 * activity, container and slot settings, starts the request clock and fills trackParams. It then
 * calls loadNativeAd at once if the SDK config is loaded; otherwise it registers configCallback,
 * which makes that call later. The load callback keeps the first ad and calls renderExpressAd,
 * which builds the view and starts render(), after which the render, show, click and dislike
 * callbacks report timings. A second loadFeedAd on one instance overwrites the shared fields the
 * earlier callbacks read.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.garlalix.base.R;

import java.util.HashMap;
import java.util.List;

/**
 * Feed流广告管理器，用于加载广告
 */
public class FeedAdManager {
    public static final String TAG = "gromore:" + FeedAdManager.class.getSimpleName();

    /**
     * Replaced on each loadNativeAd; destroy and the log methods act only on the latest one.
     */
    public GMUnifiedNativeAd unifiedAd;


    public Activity activity;
    public ViewGroup container;
    public GMNativeAdLoadCallback loadCallback;
    /**
     * Holds the first ad from the last non-empty load; renderExpressAd renders this ad.
     */
    public GMNativeAd nativeAd;
    /**
     * Set false at the start of every load and true only after a non-empty load. renderExpressAd
     * clears it before building the view, so a second render call for the same load returns early.
     */
    public boolean renderPending;//控制广告render逻辑，保证一次load对应一次render
    /**
     * Written by every getInstance call; volatile makes the newest object visible to other
     * threads.
     */
    public static volatile FeedAdManager instance;

    /**
     * Holds copies of the last loadFeedAd arguments. configCallback reads them when the config
     * arrives, and loadNativeAd reads imageWidth only from here.
     */
    public String codeId;
    public int adCount;
    public int adStyleType;
    public int imageWidth;

    /**
     * The reported durations are differences between these timestamps. A request at 1000 ms that
     * loads at 1400 gives request_time 400, and a show at 1500 then gives fill_time 100.
     */
    public long requestTime;//请求时间戳
    public long loadFinishTime;//广告加载完成时间戳
    public long showTime;//广告展示时间戳
    /**
     * Holds the base keys shared by every report. Each report copies it into a new map before
     * adding event keys, so those keys do not build up here. This class never clears it, so keys
     * from an earlier request on the same instance stay until overwritten.
     */
    public HashMap<String, Object> trackParams = new HashMap<>();
    /**
     * Only onAdClick changes this, setting it to 1, and nothing in this class resets it. A fresh
     * instance from getInstance starts at 0.
     */
    public int clickCount = 0;

    /**
     * Builds a new object on every call and stores it in instance. Each caller therefore gets a
     * manager with empty trackParams and zeroed counters, and earlier objects stay with whoever
     * holds them.
     */
    public static FeedAdManager getInstance() {
        instance = new FeedAdManager();
        return instance;
    }

    /**
     * 打印AdLoadInfo
     */
    public void logAdLoadInfos() {
        if (unifiedAd == null) {
            return;
        }
        LogUtils.debug(TAG, "reward ad loadinfos: " + unifiedAd.getAdLoadInfoList());
    }

    /**
     * 信息流广告ecpmInfo信息
     */
    public void logAdEcpmInfo(GMNativeAd ad) {
        if (ad == null) {
            return;
        }
        Logger.e(TAG, "adNetworkPlatformId: " + ad.getAdNetworkPlatformId() + "   adNetworkRitId：" + ad.getAdNetworkRitId() + "   preEcpm: " + ad.getPreEcpm());
    }

    /**
     * 清除传入方法的container内所有子view
     */
    public final void clearContainerViews() {
        // Clears the container stored by loadFeedAd; before that call it is null and nothing
        // happens.
        if (container != null) {
            container.removeAllViews();
        }
    }


    /**
     * 渲染广告，原样式渲染需要在展示广告过程中动态add View来展示广告效果
     */
    public final void renderExpressAd(ViewGroup container) {
        // Proceeds only once per successful load; with no pending load or no ad, there is nothing
        // new to render.
        if (!renderPending || nativeAd == null) {
            return;
        }
        View expressView = null;
        // Cleared before the view is built, so this load will not render again even if the ad is
        // not an express ad or view creation fails.
        renderPending = false;
        // Only express ads get a view; for other ad types the container is left untouched.
        if (nativeAd.isExpressAd()) {
            expressView = createExpressView(container, nativeAd);
        }
        if (expressView != null) {
            expressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // Removes any previous ad view so the container shows one ad.
            container.removeAllViews();
            container.addView(expressView);
        }
    }


    /**
     * Releases the SDK ad, drops the activity and load callback, and unregisters configCallback so
     * a late config cannot start a load. container, nativeAd and trackParams keep their values.
     * Loading again needs a new loadFeedAd, because loadNativeAd reads the activity field.
     */
    public void destroy() {
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
        activity = null;
        loadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }



    /**
     * Stored as the inflated view's tag; the render callback captures the same holder to find
     * fl_express.
     */
    public static class ExpressHolder {
        public FrameLayout expressContainer;
    }

    /**
     * 创建模板View
     */
    public final View createExpressView(final ViewGroup container, @NonNull GMNativeAd ad) {
        View itemExpressView = null;

        try {
            // Inflated with attachToRoot false, so the view comes back unattached and
            // renderExpressAd decides when to add it.
            itemExpressView = LayoutInflater.from(activity)
                    .inflate(R.layout.native_ad_express, container, false);

            final ExpressHolder expressHolder = new ExpressHolder();
            expressHolder.expressContainer = itemExpressView.findViewById(R.id.fl_express);
            itemExpressView.setTag(expressHolder);

            //通过NativeAd 获取dislike的回视图
            if (ad.hasDislike()) {
                // The dislike callback is registered only when the ad offers one.
                ad.setDislikeCallback(activity, new GMDislikeCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onSelected(int position, String value) {
                        // Removes the ad from the container stored by loadFeedAd, then reports a
                        // close with request, fill and impress all set to "1".
                        clearContainerViews();
                        // 用户选择不感兴趣，异常关闭广告
                        HashMap<String, Object> tempTrackMap = new HashMap<>();
                        tempTrackMap.putAll(trackParams);
                        tempTrackMap.put("request", "1");
                        tempTrackMap.put("fill", "1");
                        tempTrackMap.put("impress", "1");
                        // Here click carries the int clickCount, whereas the other reports put
                        // string values.
                        tempTrackMap.put("click", clickCount);
                        tempTrackMap.put("close", "1");
                        // impress_time is sent only when there was no click, since onAdClick
                        // already reported show-to-click time. For example, a show at 1500 and a
                        // close at 4500 with no click gives 3000.
                        if (clickCount == 0) {
                            tempTrackMap.put("impress_time", System.currentTimeMillis() - showTime);
                        }
                        // close_time, like click_time, is an absolute time in epoch milliseconds,
                        // not a difference.
                        tempTrackMap.put("close_time", System.currentTimeMillis());
                        AdLogger.report(tempTrackMap, activity);
                    }

                    @Override
                    public void onCancel() {
                        LogUtils.debug(TAG, "dislike 点击了取消");
                    }

                    @Override
                    public void onRefuse() {

                    }
                });
            }

            // These listeners are set before ad.render() at the end of this block, so the render
            // and show callbacks find them in place.
            ad.setNativeAdListener(new GMNativeExpressAdListener() {
                @Override
                public void onRenderFail(View view, String msg, int code) {
                    LogUtils.debug(TAG, "onRenderFail   code=" + code + ",msg=" + msg);
                }

                @Override
                public void onRenderSuccess(float width, float height) {
                    LogUtils.debug(TAG, "onRenderSuccess");
                    if (expressHolder.expressContainer != null) {
                        View adView = ad.getExpressView();
                        int w = ViewGroup.LayoutParams.MATCH_PARENT;
                        int h = ViewGroup.LayoutParams.WRAP_CONTENT;


                        // If the reported size equals the match-parent and wrap-content constants,
                        // those are kept. Any other size is scaled to the screen width, keeping
                        // its aspect ratio. For example, width 300 and height 150 on a 1080-wide
                        // screen give 1080 by 540.
                        if (!(width == ViewGroup.LayoutParams.MATCH_PARENT && height == ViewGroup.LayoutParams.WRAP_CONTENT)) {

                            int dpWidth = ScreenUtils.getScreenWidth(activity);
                            int dpHeight = (int) (dpWidth * height / width);
                            w = dpWidth;
                            h = dpHeight;
                        }

                        if (adView != null) {
                            // A view can have only one parent, so it is detached first; otherwise
                            // addView throws IllegalStateException.
                            ScreenUtils.removeFromParent(adView);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
                            expressHolder.expressContainer.removeAllViews();
                            expressHolder.expressContainer.addView(adView, layoutParams);
                        }
                    }
                }

                @Override
                public void onAdShow() {
                    LogUtils.debug(TAG, "onAdShow");
                    HashMap<String, Object> tempTrackMap = new HashMap<>();
                    tempTrackMap.putAll(trackParams);
                    tempTrackMap.put("request", "1");
                    tempTrackMap.put("fill", "1");
                    tempTrackMap.put("impress", "1");
                    tempTrackMap.put("click", "0");
                    // fill_time runs from load finish to show. showTime is recorded here for the
                    // later click and dislike timings.
                    tempTrackMap.put("fill_time", (System.currentTimeMillis() - loadFinishTime));
                    showTime = System.currentTimeMillis();

                    AdLogger.report(tempTrackMap, activity);
                }

                @Override
                public void onAdClick() {
                    LogUtils.debug(TAG, "onAdClick");


                    HashMap<String, Object> tempTrackMap = new HashMap<>();
                    tempTrackMap.putAll(trackParams);
                    tempTrackMap.put("request", "1");
                    tempTrackMap.put("fill", "1");
                    tempTrackMap.put("impress", "1");
                    tempTrackMap.put("click", "1");
                    // Marks the click so that a later dislike close omits impress_time.
                    clickCount = 1;
                    // Measures show to click, using the showTime set in onAdShow.
                    tempTrackMap.put("impress_time", System.currentTimeMillis() - showTime);
                    tempTrackMap.put("click_time", System.currentTimeMillis());
                    AdLogger.report(tempTrackMap, activity);
                }


            });

            ad.setVideoListener(new GMVideoListener() {
                @Override
                public void onVideoStart() {
                    LogUtils.debug(TAG, "onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    LogUtils.debug(TAG, "onVideoPause");
                }

                @Override
                public void onVideoResume() {
                    LogUtils.debug(TAG, "onVideoResume");
                }

                @Override
                public void onVideoCompleted() {
                    LogUtils.debug(TAG, "onVideoCompleted");
                }

                @Override
                public void onVideoError(AdError error) {
                    LogUtils.debug(TAG, "onVideoError");
                }
            });

            // Starts rendering; the result arrives in onRenderSuccess or onRenderFail. The
            // returned view may therefore still be empty when renderExpressAd adds it.
            ad.render();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return itemExpressView;
    }

    /**
     * 若当前config配置未拉取，则在config回调中执行load
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            LogUtils.info(TAG, "load ad 在config 回调中加载广告");
            // Reads the fields stored by the most recent loadFeedAd, so the values used are those
            // current when the config arrives.
            loadNativeAd(activity, codeId, adCount, adStyleType, container);
        }
    };

    /**
     * Requires the activity field to be set: the ad and the logo size are built from activity,
     * while context is used only for error reporting. The codeId, adCount, adStyleType and
     * container parameters shadow the fields of the same names, and the load callback captures the
     * container parameter.
     */
    public final void loadNativeAd(Context context, String codeId, int adCount, int adStyleType, ViewGroup container) {
        // Cleared first so that nothing renders for this request until its own ads arrive.
        renderPending = false;
        unifiedAd = new GMUnifiedNativeAd(activity, codeId);
        //Feed广告拉取形式设置
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(ScreenUtils.dp2px(activity.getApplicationContext(), 40), ScreenUtils.dp2px(activity.getApplicationContext(), 13), Gravity.TOP | Gravity.RIGHT);
        // The GDT logo is sized 40 by 13 dp, converted to pixels and pinned to the top right.
        // setImageAdSize passes the stored imageWidth with a height of 0.
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(logoParams).build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setAdStyleType(adStyleType) //指定广告样式
                .setImageAdSize(imageWidth, 0)
                .setAdCount(adCount) //一次拉取广告数量
                .build();
        loadCallback = new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                logEcpmInfos();
                //打印加载信息
                logAdLoadInfos();
                // A null or empty list ends here without setting renderPending, so nothing renders
                // and no load report is sent.
                if (ads == null || ads.isEmpty()) {
                    LogUtils.info(TAG, "on FeedAdLoaded: ad is null!");
                    return;
                }

                renderPending = true;
                // Only the first ad is kept and rendered; the loop below just logs each ad's ecpm.
                nativeAd = ads.get(0);
                // Written into trackParams itself, so every later report for this ad carries
                // preEcpm.
                trackParams.put("preEcpm", nativeAd.getPreEcpm() + "");

                HashMap<String, Object> tempTrackMap = new HashMap<>();
                tempTrackMap.putAll(trackParams);
                tempTrackMap.put("request", "1");
                // fill and impress are "0" in this load report; onAdShow later reports them as
                // "1".
                tempTrackMap.put("fill", "0");
                tempTrackMap.put("impress", "0");
                tempTrackMap.put("click", "0");
                tempTrackMap.put("request_time", (System.currentTimeMillis() - requestTime));
                loadFinishTime = System.currentTimeMillis();
                AdLogger.report(tempTrackMap, activity);
                //打印每个广告的Ecpm信息
                for (GMNativeAd tmpAd : ads) {
                    LogUtils.info(TAG, "   ");
                    logAdEcpmInfo(tmpAd);
                }
                // Renders into the container parameter passed to loadNativeAd.
                renderExpressAd(container);//渲染广告，动态添加view
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                // 加载广告失败
                HashMap<String, Object> tempTrackMap = new HashMap<>();
                tempTrackMap.putAll(trackParams);
                tempTrackMap.put("errorCode", adError.code + "");
                tempTrackMap.put("fail_time", (System.currentTimeMillis() - requestTime) + "");
                // The error report goes through the context parameter, and fail_time is sent as a
                // string, unlike request_time.
                AdLogger.reportError(context, tempTrackMap);
                LogUtils.info(TAG, "load feed ad error : " + adError.code + ", " + adError.message);
                //打印加载信息
                logAdLoadInfos();
            }
        };
        unifiedAd.loadAd(adSlot, loadCallback);
    }

    /**
     * 加载Feed流类型广告
     */
    public void loadFeedAd(Activity activity, String placeId, String codeId, int adCount, int adStyleType, int imageWidth, ViewGroup container, String id75, String bucket) {
        // These fields must be set before loadNativeAd runs, since it reads activity and
        // imageWidth from fields.
        this.activity = activity;
        this.container = container;

        this.codeId = codeId;
        this.adCount = adCount;
        this.adStyleType = adStyleType;
        this.imageWidth = imageWidth;

        // Set before the config check, so when loading waits for config, request_time includes
        // that wait.
        requestTime = System.currentTimeMillis();
        trackParams.put("requestId", RequestIdUtils.generate(this.codeId, bucket));
        trackParams.put("placeId", placeId);
        trackParams.put("placementid", this.codeId);
        trackParams.put("adType", "feed");
        trackParams.put("adFrom", "csj");

        // When config is not ready, the load is deferred until configCallback fires, which then
        // uses the fields set above.
        if (GMMediationAdSdk.configLoadSuccess()) {
            LogUtils.info(TAG, "load ad 当前config配置存在，直接加载广告");
            loadNativeAd(this.activity, codeId, adCount, adStyleType, this.container);
        } else {
            LogUtils.info(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }






    /**
     * 打印广告ecpm信息数据
     */
    public void logEcpmInfos() {
        if (unifiedAd == null) {
            return;
        }
        //多阶ecpm信息
        List<GMAdEcpmInfo> bindingEcpmInfos = unifiedAd.getMultiBiddingEcpm();
        // Each list is logged only when the SDK returns one.
        if (bindingEcpmInfos != null) {
            for (GMAdEcpmInfo bindItem : bindingEcpmInfos) {
                LogUtils.info(TAG, "***多阶+client相关信息*** " + "AdNetworkPlatformId" + bindItem.getAdNetworkPlatformId() + "  AdNetworkRitId:" + bindItem.getAdNetworkRitId() + "  ReqBiddingType:" + bindItem.getReqBiddingType() + "  PreEcpm:" + bindItem.getPreEcpm() + "  LevelTag:" + bindItem.getLevelTag() + "  ErrorMsg:" + bindItem.getErrorMsg());
            }
        }
        //缓存池剩余ecpm信息
        List<GMAdEcpmInfo> cacheEcpmInfos = unifiedAd.getCacheList();
        if (cacheEcpmInfos != null) {
            for (GMAdEcpmInfo cacheItem : cacheEcpmInfos) {
                LogUtils.info(TAG, "***缓存池的全部信息*** " + "AdNetworkPlatformId" + cacheItem.getAdNetworkPlatformId() + "  AdNetworkRitId:" + cacheItem.getAdNetworkRitId() + "  ReqBiddingType:" + cacheItem.getReqBiddingType() + "  PreEcpm:" + cacheItem.getPreEcpm() + "  LevelTag:" + cacheItem.getLevelTag() + "  ErrorMsg:" + cacheItem.getErrorMsg());
            }
        }
    }

}
