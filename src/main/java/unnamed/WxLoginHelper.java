/*
 * Runs a WeChat login through the UMeng share SDK and checks whether WeChat is installed. login
 * first calls isWxInstalled, which creates the shared wxApi on first use, registers the app id and
 * sets up a refresh receiver once. If WeChat is missing, login shows a toast and reports an event.
 * Otherwise it asks the SDK for the user's platform info and passes the openid and access token to
 * the callback, reporting success, error or cancel as events.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.garlalix.base.BaseApplication;
import com.garlalix.base.R;

import java.util.List;
import java.util.Map;

public class WxLoginHelper {

    public interface LoginCallback {
        void onAuthSuccess(String openId, String accessToken);
    }

    /**
     * Created by the first isWxInstalled call and kept after that; getWxApi returns null before
     * then.
     */
    public static WxApi wxApi;
    /**
     * Stays null until an installed check succeeds; it is then registered on the application
     * context and kept.
     */
    public static BroadcastReceiver refreshReceiver;

    public static WxApi getWxApi() {
        return wxApi;
    }

    public static void login(Activity activity, LoginCallback callback) {
        if (!isWxInstalled(activity)) {
            ToastUtil.show(activity.getString(R.string.login_wx_none_install));
            EventReporter.create().reportEvent(EventNames.bindwxNotInstall);
            return;
        }
        UMShareConfig umShareConfig = new UMShareConfig();
        // Requests authorization as part of fetching user info, so the result map can carry openid
        // and a token.
        umShareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI api = UMShareAPI.get(activity);
        api.setShareConfig(umShareConfig);
        api.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (map != null) {
                    String openid = map.get("openid");
                    // The token may arrive under "accessToken" or "access_token"; the first is
                    // used when it is non-empty.
                    String accessToken = TextUtils.isEmpty(map.get("accessToken")) ? map.get("access_token") : map.get("accessToken");
                    // Both values must be non-empty, or an error toast and event follow. The
                    // success event is sent only when a callback is given, and a null map does
                    // nothing.
                    if (!TextUtils.isEmpty(openid) && !TextUtils.isEmpty(accessToken)) {
                        if (callback != null) {
                            callback.onAuthSuccess(openid, accessToken);
                            EventReporter.create().reportEvent(EventNames.bindwxAccessSuccess);
                        }
                    } else {
                        ToastUtil.show(activity.getString(R.string.wx_binding_error));
                        EventReporter.create().reportEvent(EventNames.bindwxAccessError);
                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Errors are only logged, with no toast and no event.
                LogUtils.debug("onError", "i:" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                // A cancelled authorization is only reported and logged; the callback is not
                // called.
                EventReporter.create().reportEvent(EventNames.bindwxAccessCancel);
                LogUtils.debug("onError", "i:" + "," + "," + "," + ",");
            }
        });
    }

    public static boolean isWxInstalled(Context ctx) {
        if (wxApi == null){
            wxApi = WXApiFactory.createWXAPI(ctx, "YOUR_WX_APP_ID", true);
        }
        // Each call that finds the app installed registers the app id again. The refresh receiver
        // is added once, on the application, so no screen is held by it. The broadcast comes from
        // WeChat, another app, so from SDK 33 the receiver is registered as exported.
        if (wxApi.isInstalled()) {
            wxApi.register("YOUR_WX_APP_ID");
            if (refreshReceiver == null) {
                refreshReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        getWxApi().register("YOUR_WX_APP_ID");
                    }
                };
                IntentFilter filter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
                Context app = ctx.getApplicationContext();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    app.registerReceiver(refreshReceiver, filter, Context.RECEIVER_EXPORTED);
                } else {
                    app.registerReceiver(refreshReceiver, filter);
                }
            }
            return true;
        }
        // When the SDK reports WeChat as missing, the installed package list is scanned for the
        // WeChat package name, ignoring case. This path returns true without registering the app
        // id or the receiver, and false when the list is null or has no match.
        PackageManager pm = BaseApplication.getContext().getPackageManager();
        boolean installed = false;
        List<PackageInfo> packageInfo = pm.getInstalledPackages(0);
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                String pn = packageInfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.mm")) {
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }
}
