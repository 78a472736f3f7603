/* Stand-in for the GroMore ad SDK (an ad service, not rebuilt here): called members only. */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.stub.StubAds;

/**
 * A feed ad rendered by the network ("express"): render() reports success with the ad's own size
 * (-1 x -2: match the width, wrap the height), then shown; its view is a plain labelled frame.
 */
public class GMNativeAd {
    private final Context context;
    private GMNativeExpressAdListener listener;
    private FrameLayout view;

    GMNativeAd(Context context) {
        this.context = context;
    }

    public boolean isExpressAd() {
        return true;
    }

    public boolean hasDislike() {
        return false;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void setVideoListener(GMVideoListener listener) {
    }

    /**
     * Rendering never fails here, so onRenderFail is never called, though the SDK can report it.
     */
    public void render() {
        StubAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRenderSuccess(-1f, -2f);
                    listener.onAdShow();
                }
            }
        });
    }

    public android.view.View getExpressView() {
        if (view == null) {
            view = new FrameLayout(context);
            TextView label = new TextView(context);
            label.setText("广告");
            label.setTextColor(Color.DKGRAY);
            label.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
            label.setGravity(Gravity.CENTER);
            label.setMinHeight(120);
            view.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    /**
     * A fixed "0" here rather than the served ad's price.
     */
    public String getPreEcpm() {
        return "0";
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return "stub";
    }

    public void resume() {
    }

    public void destroy() {
        view = null;
    }
}
