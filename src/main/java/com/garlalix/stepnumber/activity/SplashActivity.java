package com.garlalix.stepnumber.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garlalix.base.BaseActivity;
import com.garlalix.base.BaseApplication;
import com.garlalix.base.RemoteConfig;
import com.garlalix.base.network.ad.dialog.marketdialog.MarketAgreementDialogNew;
import com.garlalix.base.network.bean.AdConfigBean;
import com.garlalix.base.network.request.AttributionRequest;
import com.garlalix.base.network.request.LoginRequest;
import com.garlalix.base.network.response.LoginResponse;
import com.garlalix.base.network.response.OppoAttributionResponse;
import com.garlalix.base.network.response.RemoteConfigResponse;
import com.garlalix.stepnumber.GarlaLixStepApplication;
import com.garlalix.stepnumber.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import unnamed.AndroidSchedulers;
import unnamed.ApiClient;
import unnamed.AttributionClient;
import unnamed.Disposable;
import unnamed.EventNames;
import unnamed.EventReporter;
import unnamed.GsonUtils;
import unnamed.IoScheduler;
import unnamed.MacUtil;
import unnamed.NetworkChecker;
import unnamed.PolicyHandler;
import unnamed.ReportClient;
import unnamed.RequestIdUtils;
import unnamed.ResponseObserver;
import unnamed.RxObserver;
import unnamed.SeedUtils;
import unnamed.ServiceLocator;
import unnamed.SpUtils;
import unnamed.Subscription;
import unnamed.TimeUtil;

/**
 * The launcher. Until the user agrees to the privacy terms it asks with MarketAgreementDialogNew.
 * After consent it asks for the step and notification permissions; then it fetches the config,
 * reports the install and logs in, and opens the market variant while the stored is_audit holds
 * (the default), else the money variant. Declining keeps the device data unsent and skips the
 * permissions; the question comes again at the next start.
 */
public class SplashActivity extends BaseActivity {

    public static final int REQUEST_PERMISSIONS = 1;
    /**
     * Set when the activity is constructed, so the splash timing in openMain includes the consent
     * dialog and the permission prompt.
     */
    public final long startTime = System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // On recreation the flow is not started a second time.
        if (savedInstanceState != null) {
            return;
        }
        if (SpUtils.getBoolean("is_agree")) {
            requestPermissions();
        } else {
            showConsent();
        }
    }

    public final void showConsent() {
        final MarketAgreementDialogNew dialog = new MarketAgreementDialogNew();
        dialog.listener = new MarketAgreementDialogNew.AgreementListener() {
            @Override
            public void onPrivacyPolicyClick() {
                ServiceLocator.get(PolicyHandler.class).openPrivacyPolicy(SplashActivity.this);
            }

            @Override
            public void onUserAgreementClick() {
                ServiceLocator.get(PolicyHandler.class).openUserAgreement(SplashActivity.this);
            }

            @Override
            public void onDisagree() {
                // Allows state loss so that a dismiss after the state is saved does not throw.
                dialog.dismissAllowingStateLoss();
                // Declining skips the permissions and the device ids but still fetches the config
                // and reaches the main screen. is_agree stays unset, so the dialog returns at the
                // next start.
                fetchConfig();
            }

            @Override
            public void onAgree() {
                // Stored so that later starts skip the dialog, and the application's onCreate then
                // runs initAfterConsent itself.
                SpUtils.putBoolean("is_agree", true);
                ((GarlaLixStepApplication) getApplication()).initAfterConsent();
                dialog.dismissAllowingStateLoss();
                requestPermissions();
            }
        };
        dialog.show(getSupportFragmentManager(), "agreement_dialog");
    }

    /** Asks for what step counting and its notification need, and only what is missing. */
    public final void requestPermissions() {
        List<String> missing = new ArrayList<>();
        // ACTIVITY_RECOGNITION became a runtime permission only in API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            addIfMissing(missing, Manifest.permission.ACTIVITY_RECOGNITION);
        }
        // POST_NOTIFICATIONS needs a grant only from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            addIfMissing(missing, Manifest.permission.POST_NOTIFICATIONS);
        }
        // When nothing is missing, no dialog is shown and the flow goes on as granted.
        if (missing.isEmpty()) {
            onPermissionsDone(true);
            return;
        }
        EventReporter.create().reportEvent(EventNames.splashActivityPermissionPv);
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    public final void addIfMissing(List<String> missing, String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            missing.add(permission);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as from a cancelled request, counts as denied. Otherwise every
        // permission asked for must be granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        EventReporter.create().reportEvent(granted ? EventNames.splashActivityPermissionClick
                : EventNames.splashActivityPermissionNone);
        onPermissionsDone(granted);
    }

    /** Stores the grant, with the device ids that requests send when they are not read live. */
    public final void onPermissionsDone(boolean granted) {
        // Stored either way. A partial grant stores false and records no device ids.
        SpUtils.putBoolean("is_granted", granted);
        if (granted) {
            String androidId = TimeUtil.getAndroidId(this);
            SpUtils.putString("info_imei", TimeUtil.getImei(this));
            SpUtils.putString("info_androidid", androidId);
            SpUtils.putString("info_oaid", TimeUtil.getOaid(this));
            SpUtils.putString("info_mac", MacUtil.getMacAddress(this));
            SpUtils.putString("info_ip", NetworkChecker.getIpAddress(this));
            // A failing hash leaves info_aidmd5 unset but does not stop the flow.
            try {
                SpUtils.putString("info_aidmd5", RequestIdUtils.md5(androidId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        fetchConfig();
    }

    /** The config decides the variant; when it cannot be had, the stored values stay. */
    public final void fetchConfig() {
        Map<String, Object> params = new HashMap<>();
        params.put("pn", getPackageName());
        // Seconds, not milliseconds: 1234567 ms is sent as "1234".
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign covers the JSON of exactly these params, so any change to the map changes the
        // sign.
        String sign = RequestIdUtils.sign(new Gson().toJson(params));
        ReportClient.getInstance().api.fetchAllConfig(params, sign)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for every item at once.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // A parse failure is caught, and the values already stored stay.
                            RemoteConfigResponse response = GsonUtils.fromJson(body.string(), RemoteConfigResponse.class);
                            RemoteConfigResponse.DataEntity data = response.getData();
                            if (data != null) {
                                SpUtils.putString(RemoteConfig.KEY_AB_TEST, String.valueOf(data.getAb_test()));
                                AdConfigBean config = data.getConfig();
                                if (config != null) {
                                    // Only an is_audit of exactly 1 stores true. Any other value
                                    // stores false.
                                    SpUtils.putBoolean("is_audit", config.getIs_audit() == 1);
                                    SpUtils.putInt("recall", config.getRecall());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Attribution follows whether the config arrived or not. Every step below
                        // also goes on after an error, so the chain always ends in openMain.
                        requestAttribution();
                    }

                    @Override
                    public void onError(Throwable e) {
                        requestAttribution();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void requestAttribution() {
        EventReporter.create().reportEvent(EventNames.splashActivityAttribution);
        // "0" is sent for a coordinate that was never stored.
        AttributionRequest request = new AttributionRequest(SpUtils.getString("longitude", "0"),
                SpUtils.getString("latitude", "0"));
        AttributionClient.getInstance().getAttribution(request)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<OppoAttributionResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(OppoAttributionResponse response) {
                        OppoAttributionResponse.DataEntity data = response == null ? null : response.getData();
                        if (data != null) {
                            SpUtils.putInt("SP_USER_SHIELD", data.getIs_shield());
                            SpUtils.putInt("SP_USER_REPORT", data.getReport());
                            EventReporter.create().reportEvent(EventNames.splashActivityAttributionSuccess);
                        }
                        login();
                    }

                    @Override
                    public void onError(Throwable e) {
                        login();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void login() {
        ApiClient.getInstance().login(new LoginRequest())
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ResponseObserver<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LoginResponse response) {
                        LoginResponse.DataEntity data = response == null ? null : response.getData();
                        if (data == null) {
                            EventReporter.create().reportEvent(EventNames.splashActivityLoginData);
                        } else if (data.getUser_id() == 0) {
                            EventReporter.create().reportEvent(EventNames.splashActivityUserIdFail);
                        } else {
                            SpUtils.putInt("user_id", data.getUser_id());
                            SpUtils.putInt("user_type", data.getType());
                            SeedUtils.userId = data.getUser_id();
                            // The seed is the user id.
                            SeedUtils.seed = data.getUser_id();
                            SeedUtils.userType = data.getType();
                            SeedUtils.advertShowSdkId = data.getAdvertShowSdkId();
                            SeedUtils.advertShowLogic = data.getAdvertShowLogic();
                            EventReporter.create().reportEvent(EventNames.splashActivityLoginSuccess);
                        }
                        openMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        EventReporter.create().reportEvent(EventNames.splashActivityLoginFail);
                        openMain();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void openMain() {
        // The requests may complete after the user has left this screen. In that case no new
        // screen is opened.
        if (isFinishing()) {
            return;
        }
        BaseApplication.instance.skipSplash = true;
        // Whole seconds since construction. 5 to 9 reports Time5, 10 and over reports only Time10,
        // and under 5 reports neither.
        long seconds = (System.currentTimeMillis() - startTime) / 1000;
        if (seconds >= 10) {
            EventReporter.create().reportEvent(EventNames.splashActivityTime10);
        } else if (seconds >= 5) {
            EventReporter.create().reportEvent(EventNames.splashActivityTime5);
        }
        EventReporter.create().reportEvent(EventNames.splashActivityTotal);
        // Defaults to true, so with no stored config the market variant opens.
        boolean audit = SpUtils.getBoolean("is_audit", true);
        startActivity(new Intent(this, audit ? MainMarketActiviy.class : MainActivity.class));
        finish();
    }
}
