/*
 * Sends ad event maps to a remote report service without waiting for the outcome. Both methods
 * first write token, networkType and pn into the map they are given, so the caller's map is
 * changed. The request then runs on the IO scheduler and is observed on the main scheduler. Every
 * observer callback is empty, so the response and any failure are dropped. report keeps whatever
 * fields the caller put in, while reportError first overwrites the request, fill, impress, click
 * and fail_time fields.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.garlalix.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

public class AdLogger {

    public static void report(Map<String, Object> map, Context context) {
        StringBuffer sb = new StringBuffer();
        Set<Map.Entry<String, Object>> set = map.entrySet();
        for (Map.Entry<String, Object> entry : set) {
            sb.append(entry.getKey() + "--" + entry.getValue() + ",");
        }

        // InterstitialAdManager3 writes preEcpm into its extras only when an ad is shown, so this
        // verbose log normally appears for show reports.
        if (map.containsKey("preEcpm") && !TextUtils.isEmpty(map.get("preEcpm").toString())) {
            LogUtils.verbose("lylyly", "preEcpm:" + map.get("preEcpm").toString());
        }

        // A seed of -1 raises a tokenFail event, but the report still goes out, carrying token
        // "-1".
        int seed = SeedUtils.getSeed();
        if (seed == -1) {
            EventReporter.create().reportEvent(EventNames.tokenFail);
        }
        map.put("token", seed + "");
        // Mobile is checked before wifi, so mobile wins if both report connected; if neither does,
        // networkType is not written and any value the caller put is kept.
        if (NetworkChecker.isMobileConnected(BaseApplication.getContext())) {
            map.put("networkType", "移动网络");
        } else if (NetworkChecker.isWifiConnected(BaseApplication.getContext())) {
            map.put("networkType", "wifi");
        }
        map.put("pn", BaseApplication.getContext().getPackageName());
        // The subscription result is not kept, so nothing here can cancel the request once it
        // starts.
        ReportService.getInstance().report(map).subscribeOn(IoScheduler.io()).observeOn(AndroidSchedulers.getMainScheduler()).subscribe(new ResponseObserver<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Marks the event as a failed request: any request, fill, impress, click and fail_time values
     * the caller put are replaced, so a fail_time computed by the caller becomes an empty string.
     */
    public static void reportError(Context context, Map<String, Object> errorMap) {
        LogUtils.verbose("lylyly", "adReportError");
        errorMap.put("request", "0");
        errorMap.put("fill", "0");
        errorMap.put("impress", "0");
        errorMap.put("click", "0");
        errorMap.put("fail_time", "");
        // Unlike report, a -1 seed here raises no tokenFail event.
        int seed = SeedUtils.getSeed();
        errorMap.put("token", seed + "");
        if (NetworkChecker.isMobileConnected(BaseApplication.getContext())) {
            errorMap.put("networkType", "移动网络");
        } else if (NetworkChecker.isWifiConnected(BaseApplication.getContext())) {
            errorMap.put("networkType", "wifi");
        }
        // pn comes from the given context when there is one; a null context falls back to a fixed
        // package name rather than the application context.
        if (null != context) {
            errorMap.put("pn", context.getPackageName());
        } else {
            errorMap.put("pn", "com.example.pedometer");
        }

        // Fire-and-forget in the same way as report: errors are swallowed by the empty onError.
        ReportService.getInstance().report(errorMap).subscribeOn(IoScheduler.io()).observeOn(AndroidSchedulers.getMainScheduler()).subscribe(new ResponseObserver<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
