/*
 * Logs the app id and signature-check flag, then returns a new ApiHolder for those arguments on
 * every call; nothing is cached.
 */
package unnamed;

import android.content.Context;

public class WXApiFactory {
    public static WxApi createWXAPI(Context context, String appId, boolean checkSignature) {
        Logger3.log("MicroMsg.PaySdk.WXFactory", "createWXAPI, appId = " + appId + ", checkSignature = " + checkSignature);
        return new ApiHolder(context, appId, checkSignature);
    }
}
