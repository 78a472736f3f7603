/*
 * Sends a named analytics event two ways: to AnalyticsManager, and as a form posted through
 * AttributionClient that is built from a SendEventRequest. The constructor seeds the params map
 * from a JSON map kept in SpUtils under "EventHelp", and each reportEventWithParams call merges
 * its map into that field.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.garlalix.base.BaseApplication;
import com.garlalix.base.network.request.SendEventRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class EventReporter {

    public Map<String, String> params = new HashMap<>();

    public EventReporter(Context context) {
        // A stored value that fails to parse is wiped in the catch below, so the next constructor
        // call starts from an empty string instead of failing again.
        String string = SpUtils.getString("EventHelp", "");
        if (!TextUtils.isEmpty(string)) {
            try {
                HashMap hashMap = GsonUtils.fromJson(string, HashMap.class);
                if (hashMap != null) {
                    params.putAll(hashMap);
                }
            } catch (Exception e) {
                SpUtils.putString("EventHelp", "");
                LogUtils.error("EventHelp", e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a new reporter on each call, so the stored map is re-read every time.
     */
    public static EventReporter create() {
        return new EventReporter(BaseApplication.getContext());
    }

    public void reportEvent(String eventName) {
        reportEventWithParams(eventName, null);
    }

    public void reportEventWithParams(String eventName, Map<String, String> map) {
        if (map != null) {
            params.putAll(map);
        }
        AnalyticsManager.create().trackEventWithParams(eventName, map);

        SendEventRequest sendEventRequest = new SendEventRequest(eventName, map);
        // This local map shadows the params field, so the posted form holds only values taken from
        // sendEventRequest.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", sendEventRequest.getToken());
        params.put("pn", sendEventRequest.getPn());
        params.put("app_version", sendEventRequest.getApp_version());
        params.put("user", new Gson().toJson(sendEventRequest.getUser()));
        params.put("metrics", new Gson().toJson(sendEventRequest.getMetrics()));
        params.put("event_name", sendEventRequest.getEvent_name());
        // event_params is added only when present, while user and metrics are always sent as Gson
        // JSON strings.
        if (sendEventRequest.getEvent_params() != null) {
            params.put("event_params", new Gson().toJson(sendEventRequest.getEvent_params()));
        }
        params.put("event_timestamp", sendEventRequest.getEvent_timestamp());

        // The post runs on the IO scheduler and its result is delivered on the main thread. Only
        // onNext acts, logging the body.
        AttributionClient.getInstance().postForm(params)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Log.e("xxx", responseBody.toString());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

}
