/*
 * Assembles a JSON string that describes the device and user: model, brand, OS release, channel,
 * app version, network type, screen size, user id, hardware identifiers and location. Identifiers
 * come either from live lookups or from values cached in SpUtils, chosen by stored audit, grant
 * and agreement flags. If a JSONException or NoSuchAlgorithmException is thrown, filling stops at
 * that point and the fields added so far are still returned.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.garlalix.base.BaseApplication;

import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo implements DeviceInfoSource{
    // 构建设备信息
    public static String buildDeviceInfo() {
        JSONObject deviceInfo = new JSONObject();
            try {
                // 添加手机型号信息
                deviceInfo.put("model", TimeUtil.getModel());
                // 添加品牌信息
                deviceInfo.put("brand", TimeUtil.getBrand());
                // 添加操作系统版本信息
                deviceInfo.put("os", android.os.Build.VERSION.RELEASE);
                // 添加来源
                deviceInfo.put("from", TimeUtil.getUmengChannel());
                LogUtils.debug("yyyhahaha","from:"+TimeUtil.getUmengChannel());
                // 添加App版本信息
                deviceInfo.put("version", TimeUtil.getVersionName(BaseApplication.getContext()));
                // 添加网络信息
                if (NetworkChecker.isWifiConnected(BaseApplication.getContext())) {
                    deviceInfo.put("netState",4);
                }else if (NetworkChecker.isMobileConnected(BaseApplication.getContext())) {
                    deviceInfo.put("netState",6);
                }
                DisplayMetrics dm = BaseApplication.getContext().getResources().getDisplayMetrics();
                // Width by height in pixels, for example a 1080 by 2400 display gives "1080*2400".
                String displayInfo = String.format("%d*%d",dm.widthPixels,dm.heightPixels);
                deviceInfo.put("screen", displayInfo);
                // The user id resolves in order: a nonzero SeedUtils.seed, else a nonzero stored
                // user_id, else -1. A stored 0 counts as absent, so seed 0 with stored 0 gives -1.
                int userId = -1;
                if (SeedUtils.seed != 0) {
                    userId = SeedUtils.seed;
                }else {
                    if (SpUtils.getInt("user_id") != 0) {
                        userId = SpUtils.getInt("user_id");
                    }
                }
                deviceInfo.put("userId", userId);
                deviceInfo.put("screen", displayInfo);
                // is_audit defaults to true, so until the flag is stored this branch applies. Live
                // identifiers are read only when is_granted and is_agree are both true, and each
                // defaults to false. Otherwise the cached info_ values are sent, and aidmd5 then
                // comes from its own cache entry instead of being hashed here.
                if (SpUtils.getBoolean("is_audit", true)) {
                    // 审核中，那么权限的读取根据授予的权限来决定
                    if (SpUtils.getBoolean("is_granted", false) && SpUtils.getBoolean("is_agree", false)) {
                        // 自己动态获取
                        deviceInfo.put("imei", TimeUtil.getImei(BaseApplication.getInstance()));
                        deviceInfo.put("androidid", TimeUtil.getAndroidId(BaseApplication.getInstance()));
                        deviceInfo.put("aidmd5", RequestIdUtils.md5(TimeUtil.getAndroidId(BaseApplication.getInstance())));
                        deviceInfo.put("oaid", TimeUtil.getOaid(BaseApplication.getInstance()));
                        deviceInfo.put("mac", MacUtil.getMacAddress(BaseApplication.getInstance()));
                        deviceInfo.put("ip", NetworkChecker.getIpAddress(BaseApplication.getContext()));
                    }else {
                        // 取缓存
                        deviceInfo.put("imei", SpUtils.getString("info_imei"));
                        deviceInfo.put("androidid", SpUtils.getString("info_androidid"));
                        deviceInfo.put("aidmd5", SpUtils.getString("info_aidmd5"));
                        deviceInfo.put("oaid", SpUtils.getString("info_oaid"));
                        deviceInfo.put("mac", SpUtils.getString("info_mac"));
                        deviceInfo.put("ip", SpUtils.getString("info_ip"));
                    }
                }else {
                    // 审核通过，自己动态获取
                    deviceInfo.put("imei", TimeUtil.getImei(BaseApplication.getInstance()));
                    deviceInfo.put("androidid", TimeUtil.getAndroidId(BaseApplication.getInstance()));
                    deviceInfo.put("aidmd5", RequestIdUtils.md5(TimeUtil.getAndroidId(BaseApplication.getInstance())));
                    deviceInfo.put("oaid", TimeUtil.getOaid(BaseApplication.getInstance()));
                    deviceInfo.put("mac", MacUtil.getMacAddress(BaseApplication.getInstance()));
                    deviceInfo.put("ip", NetworkChecker.getIpAddress(BaseApplication.getContext()));
                }
                String latitude = BaseApplication.getInstance().latitude;
                String longitude = BaseApplication.getInstance().longitude;
                // The in-memory coordinates are used only when both are non-empty and neither
                // parses to 0. Otherwise the stored pair is sent, each defaulting to "0". For
                // example, latitude "31.2" with longitude "0.0" falls back to the stored values.
                if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude) || (!TextUtils.isEmpty(latitude) && Double.valueOf(latitude).doubleValue() == 0) || (!TextUtils.isEmpty(longitude) && Double.valueOf(longitude).doubleValue() == 0)) {
                    deviceInfo.put("latitude", SpUtils.getString("latitude", "0"));
                    deviceInfo.put("longitude", SpUtils.getString("longitude", "0"));
                } else {
                    deviceInfo.put("latitude", latitude);
                    deviceInfo.put("longitude", longitude);
                }
            } catch (JSONException | NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        return deviceInfo.toString();
    }
}
