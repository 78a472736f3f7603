package unnamed;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

/**
 * Loads one full-screen interstitial, waiting for the mediation config when it is not there yet.
 */
public class AdLoader {

    private final Activity activity;
    private GMInterstitialFullAdLoadCallback callback;
    private GMInterstitialFullAd interstitialAd;
    private String adUnitId;

    /**
     * Kept in a field so that cancel unregisters the same instance that loadAd registered.
     */
    private final GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            // Loads with whatever adUnitId was set last.
            load();
        }
    };

    public AdLoader(Activity activity, GMInterstitialFullAdLoadCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void loadAd(String adUnitId) {
        this.adUnitId = adUnitId;
        // With the config ready, the load starts at once; otherwise it waits for configLoad. Two
        // calls before the config arrives load only the latest id.
        if (GMMediationAdSdk.configLoadSuccess()) {
            load();
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    private void load() {
        // After cancel, a late configLoad creates no ad.
        if (callback == null) {
            return;
        }
        // Each load replaces the earlier ad. getInterstitialAd gives null before the first load
        // and after cancel.
        interstitialAd = new GMInterstitialFullAd(activity, adUnitId);
        interstitialAd.loadAd(new GMAdSlotInterstitialFull.Builder().build(), callback);
    }

    public GMInterstitialFullAd getInterstitialAd() {
        return interstitialAd;
    }

    /** Stops waiting and forgets the ad; a load already running reports to nobody's ad. */
    public void cancel() {
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
        callback = null;
        interstitialAd = null;
    }
}
