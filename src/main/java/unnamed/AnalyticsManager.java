/*
 * Wraps the Umeng analytics SDK for the app. It pre-initializes and initializes the SDK, forwards
 * activity pause and resume and page start and end, and sends custom events. Each instance loads a
 * map of extra event parameters from the JSON stored in SpUtils under the key UmengHelper, and
 * attaches that map to every event it sends. create builds an instance on the application context
 * taken from BaseApplication.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.garlalix.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 统一管理友盟业务的Helper类
 */
public class AnalyticsManager {

    public final Context context;

    /**
     * Parameters sent with every event of this instance. Maps given to trackEventWithParams are
     * merged in here, so they also stay attached to later events.
     */
    public final Map<String, String> extraParams;

    public AnalyticsManager(Context context) {
        this.context = context;
        extraParams = new HashMap<>();
        String extra = SpUtils.getString("UmengHelper", "");
        if (!TextUtils.isEmpty(extra)) {
            try {
                HashMap<String, String> data = GsonUtils.fromJson(extra, HashMap.class);
                if (data != null) {
                    extraParams.putAll(data);
                }
            } catch (Exception e) {
                // Stored JSON that fails to parse is erased, so the next instance starts with no
                // extras instead of failing again.
                SpUtils.putString("UmengHelper", "");
                LogUtils.error("UmengHelper", e.getMessage());
                e.printStackTrace();
            }
        }
    }

    public static AnalyticsManager create() {
        return new AnalyticsManager(BaseApplication.getContext());
    }

    /**
     * 预初始化
     */
    public void preInit() {
        UMConfigure.preInit(context, TimeUtil.getUmengAppKey(), TimeUtil.getUmengChannel());
    }

    /**
     * 正式初始化
     */
    public void init() {
        UMConfigure.setProcessEvent(true);//支持多进程打点
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null);
        // Uncaught-exception capture is on only when TimeUtil.isDebuggable reports a
        // non-debuggable build.
        MobclickAgent.setCatchUncaughtExceptions(!TimeUtil.isDebuggable(context));
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 跳转进入新的Activity
     */
    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * 跳转回来
     */
    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    /**
     * 用户行为事件
     *
     * @param event 事件 ID
     */
    public void trackEvent(String event) {
        trackEventWithParams(event, null);
    }

    /**
     * 用户行为事件
     *
     * @param event 事件 ID
     */
    public void trackEventWithParams(String event, Map<String, String> params) {
        // With null params the stored extras are sent alone. If no extras exist at all, the event
        // goes out without a map, as trackEvent does when nothing is stored.
        if (params != null) {
            extraParams.putAll(params);
        }
        if (!extraParams.isEmpty()) {
            MobclickAgent.onEvent(context, event, extraParams);
        } else {
            MobclickAgent.onEvent(context, event);
        }
    }

    /**
     * @param activityName 当前正在显示的Activity名字
     */
    public static void startPage(String activityName) {
        // 页面统计
        MobclickAgent.onPageStart(activityName);
    }

    public static void endPage(String activityName) {
        // 页面统计
        MobclickAgent.onPageEnd(activityName);
    }

    public static void setDebugMode(boolean isDebug) {
    }

}
