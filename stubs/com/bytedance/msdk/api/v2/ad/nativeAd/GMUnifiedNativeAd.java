/* Stand-in for the GroMore ad SDK (an ad service, not rebuilt here): called members only. */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.stub.StubAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Loads feed ads: as many express ads as the slot asks for. */
public class GMUnifiedNativeAd {
    private final Activity activity;
    private final String adUnitId;
    private final List<GMNativeAd> loaded = new ArrayList<>();

    public GMUnifiedNativeAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void loadAd(final GMAdSlotNative slot, final GMNativeAdLoadCallback callback) {
        final AdError error = StubAds.nextLoadError();
        StubAds.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onAdLoadedFail(error);
                    return;
                }
                List<GMNativeAd> ads = new ArrayList<>();
                // Always yields exactly the count asked, at least one; the SDK may fill fewer.
                for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                    ads.add(new GMNativeAd(activity));
                }
                loaded.addAll(ads);
                callback.onAdLoaded(ads);
            }
        });
    }

    public void destroy() {
        for (GMNativeAd ad : loaded) {
            ad.destroy();
        }
        loaded.clear();
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return Collections.singletonList(new GMAdEcpmInfo(adUnitId));
    }

    public List<GMAdEcpmInfo> getCacheList() {
        return Collections.emptyList();
    }

    public List<String> getAdLoadInfoList() {
        return Collections.singletonList(adUnitId);
    }
}
