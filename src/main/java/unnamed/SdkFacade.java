/*
 * Offers static entry points that forward each call to AppHelper with a trailing null argument, so
 * callers supply only a Context and the call's own parameters.
 */
package unnamed;

import android.content.Context;

import java.util.Properties;

public class SdkFacade{

    public static void initialize(Context context){
        AppHelper.initialize(context, null);
    }

    public static void stop(Context context){
        AppHelper.stop(context, null);
    }

    /**
     * Returns AppHelper's answer for the given app id and permission unchanged.
     */
    public static boolean hasPermission(Context context, String appId,
                                        String permission){
        return AppHelper.hasPermission(context, appId, permission, null);
    }

    /**
     * 上报事件.
     * 
     * @param eventId 事件Id
     * @param properties 属性
     */
    public static void reportEvent(Context context, String eventId, Properties properties){
        AppHelper.reportEvent(context, eventId, properties, null);
    }
}
