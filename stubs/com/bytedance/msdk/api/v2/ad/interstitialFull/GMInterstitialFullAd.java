/* Stand-in for the GroMore ad SDK (an ad service, not rebuilt here): called members only. */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.stub.StubAds;

/**
 * A full-screen interstitial: loads like the reward video; a shown ad plays show, video complete,
 * closed. It can be shown once.
 */
public class GMInterstitialFullAd {
    private boolean ready;
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMAdSlotInterstitialFull slot, final GMInterstitialFullAdLoadCallback callback) {
        final AdError error = StubAds.nextLoadError();
        StubAds.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onInterstitialFullLoadFail(error);
                    return;
                }
                ready = true;
                callback.onInterstitialFullAdLoad();
                callback.onInterstitialFullCached();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        final boolean wasReady = ready;
        ready = false;
        if (wasReady) {
            StubAds.shows++;
        }
        StubAds.post(new Runnable() {
            @Override
            public void run() {
                GMInterstitialFullAdListener l = listener;
                if (l == null) {
                    return;
                }
                if (!wasReady) {
                    l.onInterstitialFullShowFail(new AdError(20002, "ad not ready"));
                    return;
                }
                l.onInterstitialFullShow();
                l.onVideoComplete();
                l.onInterstitialFullClosed();
            }
        });
    }

    public String getPreEcpm() {
        return "0";
    }
}
