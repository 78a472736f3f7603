/*
 * Builds a fixed map of request headers once, at construction. Besides the static accept,
 * content-type, version and package headers, it adds clientInfo: a JSON string of device, network,
 * user, identifier and location fields. Values that change later, such as network, user or
 * location, are not reflected until a new provider is built.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.garlalix.base.BaseApplication;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestHeaderProvider  implements DeviceInfoSource {

    public HashMap<String, String> headers;

    public RequestHeaderProvider(String s){

        headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Content-type", "application/json;charset=utf8");
        headers.put("version_name", "1.1.0");
        headers.put("version_code", String.valueOf(1));
        // The app's package name as reported by the application context.
        headers.put("pn", String.valueOf(BaseApplication.getContext().getPackageName()));
        headers.put("clientInfo", buildClientInfo());
    }

    @Override
    public HashMap<String, String> getHeaders() {
        return headers;
    }

    /**
     * 构建clientInfo请求头
     */
    public String buildClientInfo() {

        JSONObject clientInfo = new JSONObject();

        try {
            clientInfo.put("model", TimeUtil.getModel());
            clientInfo.put("brand", TimeUtil.getBrand());
            clientInfo.put("os", android.os.Build.VERSION.RELEASE);
            clientInfo.put("from", TimeUtil.getUmengChannel());
            clientInfo.put("version", TimeUtil.getVersionName(BaseApplication.getContext()));
            // netState is 4 on Wi-Fi and 6 on mobile data, and is left out when neither is
            // connected.
            if (NetworkChecker.isWifiConnected(BaseApplication.getContext())) {
                clientInfo.put("netState", 4);
            } else if (NetworkChecker.isMobileConnected(BaseApplication.getContext())) {
                clientInfo.put("netState", 6);
            }
            DisplayMetrics displayMetrics = BaseApplication.getContext().getResources().getDisplayMetrics();

                // Pixel size as width*height; for example, 1080 by 2340 gives "1080*2340".
                clientInfo.put("screen", String.format("%d*%d",displayMetrics.widthPixels,displayMetrics.heightPixels));
            // Prefers the in-memory id, then the saved user_id, each only when nonzero, else -1.
            // For example, an in-memory 0 and a saved 57 give 57.
            int userId = -1;
            if (SeedUtils.userId != 0) {
                userId = SeedUtils.userId;
            } else {
                if (SpUtils.getInt("user_id") != 0)
                    userId = SpUtils.getInt("user_id");
            }
            clientInfo.put("userId", userId);

            clientInfo.put("screen", String.format("%d*%d",displayMetrics.widthPixels,displayMetrics.heightPixels));

            // is_audit defaults to true when unset. In that mode live device identifiers are read
            // only once both is_granted and is_agree are true; otherwise the saved info_* strings
            // are sent. With is_audit false, live identifiers are always read.
            if (SpUtils.getBoolean("is_audit", true)) {
                if (SpUtils.getBoolean("is_granted", false) && SpUtils.getBoolean("is_agree", false)) {
                    clientInfo.put("imei", TimeUtil.getImei(BaseApplication.getInstance()));
                    clientInfo.put("androidid", TimeUtil.getAndroidId(BaseApplication.getInstance()));
                    clientInfo.put("aidmd5", RequestIdUtils.md5(TimeUtil.getAndroidId(BaseApplication.getInstance())));
                    clientInfo.put("oaid", TimeUtil.getOaid(BaseApplication.getInstance()));
                    clientInfo.put("mac", MacUtil.getMacAddress(BaseApplication.getInstance()));
                    clientInfo.put("ip", NetworkChecker.getIpAddress(BaseApplication.getContext()));
                } else {
                    clientInfo.put("imei", SpUtils.getString("info_imei"));
                    clientInfo.put("androidid", SpUtils.getString("info_androidid"));
                    clientInfo.put("aidmd5", SpUtils.getString("info_aidmd5"));
                    clientInfo.put("oaid", SpUtils.getString("info_oaid"));
                    clientInfo.put("mac", SpUtils.getString("info_mac"));
                    clientInfo.put("ip", SpUtils.getString("info_ip"));
                }
            } else {
                clientInfo.put("imei", TimeUtil.getImei(BaseApplication.getInstance()));
                clientInfo.put("androidid", TimeUtil.getAndroidId(BaseApplication.getInstance()));
                clientInfo.put("aidmd5", RequestIdUtils.md5(TimeUtil.getAndroidId(BaseApplication.getInstance())));
                clientInfo.put("oaid", TimeUtil.getOaid(BaseApplication.getInstance()));
                clientInfo.put("mac", MacUtil.getMacAddress(BaseApplication.getInstance()));
                clientInfo.put("ip", NetworkChecker.getIpAddress(BaseApplication.getContext()));
            }
            // Coordinates come from the last location fix. Both must be nonempty and parse to a
            // nonzero number, else the saved latitude and longitude are sent, defaulting to "0". A
            // non-numeric value throws NumberFormatException out of this method.
            String latitude = BaseApplication.getInstance().latitude;
            String longitude = BaseApplication.getInstance().longitude;
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)
                    && (!TextUtils.isEmpty(latitude) && Double.valueOf(latitude) != 0)
                    && (!TextUtils.isEmpty(longitude) && Double.valueOf(longitude) != 0)) {
                clientInfo.put("latitude", latitude);
                clientInfo.put("longitude", longitude);
            } else {
                clientInfo.put("latitude", SpUtils.getString("latitude", "0"));
                clientInfo.put("longitude", SpUtils.getString("longitude", "0"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return clientInfo.toString();
    }
}
