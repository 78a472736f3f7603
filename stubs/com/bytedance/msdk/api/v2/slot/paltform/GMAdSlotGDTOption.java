/* Stand-in for the GroMore ad SDK (an ad service, not rebuilt here): called members only. */
package com.bytedance.msdk.api.v2.slot.paltform;

import android.widget.FrameLayout;

public class GMAdSlotGDTOption {
    public final FrameLayout.LayoutParams logoParams;

    GMAdSlotGDTOption(FrameLayout.LayoutParams logoParams) {
        this.logoParams = logoParams;
    }

    public static class Builder {
        private FrameLayout.LayoutParams logoParams;

        public Builder setNativeAdLogoParams(FrameLayout.LayoutParams params) {
            this.logoParams = params;
            return this;
        }

        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption(logoParams);
        }
    }
}
