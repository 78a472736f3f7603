/* Stand-in for the GroMore ad SDK (an ad service, not rebuilt here): called members only. */
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdmobNativeAdOptions;

/** A feed ad request: how many ads and at what width. */
public class GMAdSlotNative {
    public final int adCount;
    public final int width;

    GMAdSlotNative(Builder b) {
        adCount = b.adCount;
        width = b.width;
    }

    public static class Builder {
        private int adCount = 1;
        private int width;

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            return this;
        }

        public Builder setAdmobNativeAdOptions(GMAdmobNativeAdOptions options) {
            return this;
        }

        public Builder setAdStyleType(int type) {
            return this;
        }

        /**
         * The height is dropped here; the SDK uses both sizes.
         */
        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            return this;
        }

        public Builder setAdCount(int count) {
            adCount = count;
            return this;
        }

        public GMAdSlotNative build() {
            return new GMAdSlotNative(this);
        }
    }
}
