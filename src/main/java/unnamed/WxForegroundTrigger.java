/*
 * Runnable that reports a single "onForeground_WX" event to SdkFacade for the given callback. It
 * does nothing when no API is registered in ApiHolder or when the callback is already marked
 * handled.
 */
package unnamed;

import android.util.Log;

public class WxForegroundTrigger implements Runnable {
    public final ApiHolder.ApiCallback callback;


    public WxForegroundTrigger(ApiHolder.ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (ApiHolder.getApi() == null) {
            return;
        }
        // Together with markHandled below, this makes the report happen at most once per callback
        // however often the task runs.
        if (ApiHolder.ApiCallback.isHandled(callback)) {
            return;
        }
        Log.v("MicroMsg.SDK.WXApiImplV10.ActivityLifecycleCb", "WXStat trigger onForeground");
        // The event is keyed by the callback's own key, with no extra data.
        SdkFacade.reportEvent(ApiHolder.ApiCallback.getCallbackKey(callback), "onForeground_WX", null);
        ApiHolder.ApiCallback.markHandled(callback, true);
    }
}
