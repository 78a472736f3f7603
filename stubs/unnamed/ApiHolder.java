/* Stand-in for the WeChat SDK's API object (sign-in service, not rebuilt here): called members only. */
package unnamed;

import android.content.Context;

/**
 * WeChat counts as installed; registering remembers the app id.
 */
public class ApiHolder implements WxApi {
    private String registeredAppId;

    public ApiHolder(Context context, String appId, boolean checkSignature) {
    }

    @Override
    public boolean isInstalled() {
        return true;
    }

    @Override
    public boolean register(String appId) {
        registeredAppId = appId;
        return true;
    }
}
