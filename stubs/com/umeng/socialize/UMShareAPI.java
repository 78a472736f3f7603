/* Stand-in for WeChat sign-in through Umeng share (a sign-in service, not rebuilt here): called members only. */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The user always authorizes: onStart, then onComplete with the user's openid (stable per device)
 * and a fresh access token, posted to the main looper.
 */
public class UMShareAPI {
    private static UMShareAPI instance;
    private UMShareConfig config = new UMShareConfig();

    public static UMShareAPI get(Activity activity) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /**
     * Never calls onError or onCancel here, though the real sign-in can.
     */
    public void getPlatformInfo(final Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                Map<String, String> data = new HashMap<>();
                data.put("openid", "o" + UUID.nameUUIDFromBytes(String.valueOf(device).getBytes()).toString().replace("-", ""));
                data.put("access_token", UUID.randomUUID().toString().replace("-", ""));
                data.put("name", "微信用户");
                listener.onComplete(platform, 2, data);
            }
        });
    }
}
