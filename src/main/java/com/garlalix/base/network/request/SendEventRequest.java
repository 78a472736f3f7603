/*
 * Builds one event record. The constructor takes the event name and parameters and fills in the
 * rest itself: a token from SeedUtils, the package name and version from the application context,
 * new UserBean and MetricsBean objects, and the current time in seconds. Only sign is left for the
 * caller to set afterwards.
 */
package com.garlalix.base.network.request;

import com.garlalix.base.BaseApplication;
import com.garlalix.base.network.bean.MetricsBean;
import com.garlalix.base.network.bean.UserBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import unnamed.SeedUtils;
import unnamed.TimeUtil;

public class SendEventRequest implements Serializable {

    public String sign;//签名
    private String token;
    private String app_version;//当前app版本
    private String event_name;//事件名（自定义string）
    private String pn;
    public String event_timestamp;//事件发生时间戳
    private UserBean user;//用户对象
    private Map<String, String> event_params;//事件属性
    private MetricsBean metrics;//设备度量对象


    /**
     * event_params is stored by reference, not copied, so later changes the caller makes to the
     * map show up in this request; a null map is kept as null.
     */
    public SendEventRequest(String event_name, Map<String, String> event_params) {
        this.token = SeedUtils.getSeed() + "";
        this.pn = BaseApplication.getContext().getPackageName() + "";
        this.app_version = TimeUtil.getVersionName(BaseApplication.getContext());
        // Each request gets its own new UserBean and MetricsBean, so whatever their constructors
        // gather is captured at this moment.
        this.user = new UserBean();
        this.metrics = new MetricsBean();
        // Division by 1000 truncates to whole seconds: 5678901 ms gives "5678".
        this.event_timestamp = System.currentTimeMillis() / 1000 + "";
        this.event_name = event_name;
        this.event_params = event_params;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getEvent_name() {
        return event_name;
    }

    public Map<String, String> getEvent_params() {
        return event_params;
    }

    public String getEvent_timestamp() {
        return event_timestamp;
    }

    public MetricsBean getMetrics() {
        return metrics;
    }

    public String getPn() {
        return pn;
    }

    public String getSign() {
        return sign;
    }

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    /**
     * This setter accepts only a HashMap, though the constructor and getter use the Map interface.
     */
    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
    }

    public void setEvent_timestamp(String event_timestamp) {
        this.event_timestamp = event_timestamp;
    }

    public void setMetrics(MetricsBean metrics) {
        this.metrics = metrics;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
