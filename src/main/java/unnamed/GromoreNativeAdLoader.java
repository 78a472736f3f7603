/*
 * Loads GroMore native express ads into a caller-supplied container and reports each stage to
 * AdLogger. load stores the request settings in fields, then calls loadAd at once if the mediation
 * config is ready. Otherwise it registers configCallback, which calls loadAd with those same
 * fields once the config arrives. loadAd replaces the previous GMUnifiedNativeAd, and its callback
 * keeps the first loaded ad, marks it pending and calls showExpressAd, which inflates a holder
 * layout, attaches dislike, express and video listeners, then renders. Every report copies
 * eventParams and reads the shared timestamps and the clicked flag.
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
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class GromoreNativeAdLoader {

    /**
     * Used to create the ad, inflate views, attach the dislike dialog and report events. destroy
     * clears it.
     */
    public Activity activity;
    /**
     * Callback of the latest request. Every loadAd rebuilds it and destroy clears it.
     */
    public GMNativeAdLoadCallback loadCallback;
    /**
     * placementId, placeId, adCount and adStyleType are kept so configCallback can replay the
     * request with the same values.
     */
    public String placementId;
    /**
     * imageWidth is passed to setImageAdSize together with a height of 0.
     */
    public int adCount, adStyleType, imageWidth;
    /**
     * First ad of the most recent successful load; showExpressAd renders it.
     */
    public GMNativeAd nativeAd;
    /**
     * True from a successful load until the ad is shown or a new load starts, so showExpressAd
     * shows each loaded ad at most once.
     */
    public boolean hasPendingAd;
    public ViewGroup container;
    public String placeId;
    public static final String TAG = "gromore:" + GromoreNativeAdLoader.class.getSimpleName();
    public long loadStartTime;
    public long impressTime;
    /**
     * Base fields copied into every report. Keys put here stay for later requests until the next
     * loadAd overwrites them.
     */
    public HashMap<String, Object> eventParams = new HashMap<>();
    /**
     * Holds 0 or 1. A click sets it, each show resets it, and the dislike close report reads it.
     */
    public int clicked = 0;
    /**
     * Time the ad loaded; onAdShow reports the gap from here to the impression as fill_time.
     */
    public long fillTime;
    /**
     * Passed with placementId to RequestIdUtils to build the requestId.
     */
    public String extraKey;
    /**
     * Loader of the current request. It is destroyed before a new one is made, and again in
     * destroy.
     */
    public GMUnifiedNativeAd unifiedAd;

    public GromoreNativeAdLoader() {
    }

    public static volatile GromoreNativeAdLoader instance;

    /**
     * Creates the shared loader on the first call and returns that same object afterwards.
     */
    public static GromoreNativeAdLoader getInstance() {
        if (instance == null) {
            instance = new GromoreNativeAdLoader();
        }
        return instance;
    }

    /**
     * Logs one debug line per multi-level bidding entry and one per cache pool entry of the
     * current loader. It does nothing before the first loadAd.
     */
    public void logEcpmInfos() {
        if (unifiedAd == null) return;
        // 多阶+client 相关信息
        List<GMAdEcpmInfo> ecpmInfos = unifiedAd.getMultiBiddingEcpm();
        if (ecpmInfos != null) {
            for (GMAdEcpmInfo info : ecpmInfos) {
                LogUtils.debug(TAG, "***多阶+client相关信息***"
                        + " AdNetworkPlatformId" + info.getAdNetworkPlatformId()
                        + "  AdNetworkRitId:" + info.getAdNetworkRitId()
                        + "  ReqBiddingType:" + info.getReqBiddingType()
                        + "  PreEcpm:" + info.getPreEcpm()
                        + "  LevelTag:" + info.getLevelTag()
                        + "  ErrorMsg:" + info.getErrorMsg());
            }
        }

        // 缓存池的全部信息
        List<GMAdEcpmInfo> cacheList = unifiedAd.getCacheList();
        if (cacheList != null) {
            for (GMAdEcpmInfo info : cacheList) {
                LogUtils.debug(TAG, "***缓存池的全部信息***"
                        + " AdNetworkPlatformId" + info.getAdNetworkPlatformId()
                        + "  AdNetworkRitId:" + info.getAdNetworkRitId()
                        + "  ReqBiddingType:" + info.getReqBiddingType()
                        + "  PreEcpm:" + info.getPreEcpm()
                        + "  LevelTag:" + info.getLevelTag()
                        + "  ErrorMsg:" + info.getErrorMsg());
            }
        }
    }

    public void logLoadInfos() {
        if (unifiedAd == null) return;
        LogUtils.info(TAG, "reward ad loadinfos: " + unifiedAd.getAdLoadInfoList());
    }

    public void logAdInfo(GMNativeAd nativeAd) {
        if (nativeAd == null) return;
        Logger.e(TAG, "adNetworkPlatformId: " + nativeAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + nativeAd.getAdNetworkRitId() + "   preEcpm: " + nativeAd.getPreEcpm());
    }

    /**
     * Called when the user dislikes the ad, to take it out of the container.
     */
    public final void removeContainerViews() {
        if (this.container != null) {
            this.container.removeAllViews();
        }
    }


    /**
     * Set as the inflated view's tag, so the render callback can reach the inner express
     * container.
     */
    public static class AdViewHolder {

        public FrameLayout adContainer;

    }

    /**
     * Shows the pending ad once: the flag is cleared first, so a second call does nothing until
     * another load succeeds. Only express ads produce a view; for other ads nothing is added. The
     * created view fills the container and replaces its previous children.
     */
    public final void showExpressAd(ViewGroup container) {
        if (!hasPendingAd || nativeAd == null) {
            return;
        }
        hasPendingAd = false;
        View adView = null;
        // 渲染
        if (nativeAd.isExpressAd()) {
            adView = createExpressView(container, nativeAd);
        }
        if (adView != null) {
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.removeAllViews();
            container.addView(adView);
        }
    }

    /**
     * Releases the current ad, drops the activity and the callback, and unregisters configCallback
     * so a late config load no longer starts a request.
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
     * Inflates the holder layout, hooks up the listeners and calls render. The ad view itself is
     * placed in the holder later, by onRenderSuccess. Any exception is printed, and the view built
     * so far, possibly null, is returned.
     */
    public final View createExpressView(ViewGroup container, @NonNull final GMNativeAd nativeAd) {

        View adView = null;
        try {
            adView = LayoutInflater.from(activity).inflate(R.layout.demo_native_express, container, false);
            AdViewHolder adViewHolder = new AdViewHolder();
            adViewHolder.adContainer = (FrameLayout) adView.findViewById(R.id.express_container);
            adView.setTag(adViewHolder);
            if (nativeAd.hasDislike()) {
                nativeAd.setDislikeCallback(activity, new GMDislikeCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onSelected(int position, String value) {
                        removeContainerViews();
                        HashMap<String, Object> params = new HashMap<>();
                        params.putAll(eventParams);
                        params.put("request", "1");
                        params.put("fill", "1");
                        params.put("impress", "1");
                        params.put("click", clicked);
                        params.put("close", "1");
                        if (clicked == 0) {
                            params.put("impress_time", System.currentTimeMillis() - impressTime);
                        }
                        params.put("close_time", System.currentTimeMillis());
                        AdLogger.report(params, activity);
                    }

                    @Override
                    public void onCancel() {
                        LogUtils.info(TAG, "dislike 点击了取消");
                    }

                    @Override
                    public void onRefuse() {

                    }
                });
            }
            nativeAd.setNativeAdListener(new GMNativeExpressAdListener() {
                @Override
                public void onAdClick() {
                    LogUtils.info(TAG, "onAdClick");
                    HashMap<String, Object> _params = new HashMap<>();
                    _params.putAll(eventParams);
                    _params.put("request", "1");
                    _params.put("fill", "1");
                    _params.put("impress", "1");
                    _params.put("click", "1");
                    clicked = 1;
                    _params.put("impress_time", System.currentTimeMillis() - impressTime);
                    _params.put("click_time", System.currentTimeMillis());
                    AdLogger.report(_params, activity);
                }

                @Override
                public void onAdShow() {
                    LogUtils.info(TAG, "onAdShow");
                    HashMap<String, Object> _params = new HashMap<>();
                    _params.putAll(eventParams);
                    _params.put("request", "1");
                    _params.put("fill", "1");
                    _params.put("impress", "1");
                    _params.put("click", "0");
                    _params.put("fill_time", System.currentTimeMillis() - fillTime);
                    impressTime = System.currentTimeMillis();
                    // A new impression has no click yet; the dislike close report reads this.
                    clicked = 0;
                    AdLogger.report(_params, activity);
                    // The day key uses a GMT+8 calendar. The month is made 1-based and no part is
                    // zero-padded, so single-digit months and days stay one digit in the key.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                    String key = String.valueOf(calendar.get(Calendar.YEAR)) + "-" + String.valueOf((calendar.get(Calendar.MONTH) + 1)) + "-" + String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                    SpUtils.putInt(key, SpUtils.getInt(key) + 1);
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    LogUtils.info(TAG, "onRenderFail   code=" + code + ",msg=" + msg);
                }

                @Override
                public void onRenderSuccess(float width, float height) {
                    LogUtils.info(TAG, "onRenderSuccess");

                    if (adViewHolder.adContainer != null) {
                        View adView = nativeAd.getExpressView();

                        int adWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                        int adHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

                        // A width of -1 and a height of -2 are MATCH_PARENT and WRAP_CONTENT, so
                        // the ad sizes itself. Otherwise the reported size is scaled to the screen
                        // width with its ratio kept: 300x150 on a 1080-pixel-wide screen gives
                        // 1080x540.
                        if (!(width == -1 && height == -2)) {
                            int screenWidth = ScreenUtils.getScreenWidth(activity);
                            adWidth = screenWidth;
                            adHeight = (int) (adWidth * height / width);
                        }

                        if (adView != null) {
                            // The express view may still have a parent, and addView needs it
                            // detached first.
                            ScreenUtils.removeFromParent(adView);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adWidth, adHeight);
                            adViewHolder.adContainer.removeAllViews();
                            adViewHolder.adContainer.addView(adView, params);
                        }
                    }
                }
            });

            nativeAd.setVideoListener(new GMVideoListener() {
                @Override
                public void onVideoStart() {
                    LogUtils.info(TAG, "onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    LogUtils.info(TAG, "onVideoPause");
                }

                @Override
                public void onVideoResume() {
                    LogUtils.info(TAG, "onVideoResume");
                }

                @Override
                public void onVideoCompleted() {
                    LogUtils.info(TAG, "onVideoCompleted");
                }

                @Override
                public void onVideoError(AdError error) {
                    LogUtils.info(TAG, "onVideoError");
                }
            });

            nativeAd.render();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adView;
    }


    /**
     * Runs once the mediation config is ready and replays the request from the fields that load
     * stored.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            LogUtils.debug(TAG, "load ad 在config 回调中加载广告");
            loadAd(activity, placementId, placeId, adCount, adStyleType, container);
        }
    };


    /**
     * Starts one request. The pending flag is cleared, the old loader is destroyed and a new one
     * is built on the stored activity. The context parameter is used only for error reports, and
     * container is passed on to showExpressAd.
     */
    public final void loadAd(Context context, String placementId, String placeId, int adCount, int adStyleType, ViewGroup container) {
        hasPendingAd = false;
        // The previous ad is released before this request replaces it.
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
        unifiedAd = new GMUnifiedNativeAd(activity, placementId);
        //此方式为模板广告展示建议的参数设置
        FrameLayout.LayoutParams adLogoParams = new FrameLayout.LayoutParams(
                ScreenUtils.dp2px(activity.getApplicationContext(), 40), ScreenUtils.dp2px(activity.getApplicationContext(), 13), Gravity.TOP | Gravity.RIGHT);
        //新版的buidler
        GMAdSlotGDTOption.Builder gdtOptionBuilder = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(adLogoParams);
        //此为模板渲染，期望view大小（单位dp），一般情况下建议高度为0，即高度自适应。
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(gdtOptionBuilder.build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setAdStyleType(adStyleType)
                .setImageAdSize(imageWidth, 0)
                .setAdCount(adCount)
                .build();
        loadCallback = new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // Only the first ad is kept and shown; the others are only logged. The load report
                // marks only the request stage, adds request_time since loadStartTime, and starts
                // the fill clock for onAdShow.
                logEcpmInfos();
                logLoadInfos();
                if (ads != null && !ads.isEmpty()) {

                    hasPendingAd = true;
                    nativeAd = ads.get(0);
                    eventParams.put("preEcpm", nativeAd.getPreEcpm() + "");

                    HashMap<String, Object> params = new HashMap<>();
                    params.putAll(eventParams);
                    params.put("request", "1");
                    params.put("fill", "0");
                    params.put("impress", "0");
                    params.put("click", "0");
                    params.put("request_time", System.currentTimeMillis() - loadStartTime);
                    fillTime = System.currentTimeMillis();
                    AdLogger.report(params, activity);

                    for (GMNativeAd ad : ads) {
                        LogUtils.debug(TAG, "   ");
                        logAdInfo(ad);
                    }

                    showExpressAd(container);
                } else {
                    LogUtils.debug(TAG, "on FeedAdLoaded: ad is null!");
                }
            }

            @Override
            public void onAdLoadedFail(AdError error) {
                HashMap<String, Object> params = new HashMap<>();
                params.putAll(eventParams);
                params.put("errorCode", error.code + "");
                params.put("fail_time", (System.currentTimeMillis() - loadStartTime) + "");
                AdLogger.reportError(context, params);
                LogUtils.debug(TAG, "load feed ad error : " + error.code + ", " + error.message);
                logLoadInfos();
            }
        };

        unifiedAd.loadAd(adSlot, loadCallback);
        loadStartTime = System.currentTimeMillis();
        // The requestId is built from the stored placementId and extraKey; adType and adFrom are
        // fixed values for this loader.
        eventParams.put("requestId", RequestIdUtils.generate(this.placementId, extraKey));
        eventParams.put("placeId", placeId);
        eventParams.put("placementid", this.placementId);
        eventParams.put("adType", "HA-feed");
        eventParams.put("adFrom", "csj");
    }

    /**
     * Entry point. It stores the request settings in fields, because both loadAd and
     * configCallback read them from there.
     */
    public void load(Activity activity, String placementId, String placeId, int adCount, int adStyleType, int imageWidth, ViewGroup container, String buttonText, String extraKey) {
        this.activity = activity;
        this.container = container;
        this.placementId = placementId;
        this.adCount = adCount;
        this.adStyleType = adStyleType;
        this.imageWidth = imageWidth;
        this.placeId = placeId;
        this.extraKey = extraKey;
        // 判断config是否存在，若存在则直接加载广告，若不存在则请求config
        if (GMMediationAdSdk.configLoadSuccess()) {//配置好的config一般放在application里面，如果没有放在上面则需要自己加判断，确保config配置存在后在进行广告的加载
            LogUtils.debug(TAG, "load ad 当前config配置存在，直接加载广告");
            loadAd(this.activity, placementId, placeId, adCount, adStyleType, this.container);
        } else {
            LogUtils.debug(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            // 当config配置不存在时，开始请求配置拉取config
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }


}
