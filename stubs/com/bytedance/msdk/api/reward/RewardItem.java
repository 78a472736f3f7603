/* Stand-in for the GroMore ad SDK (an ad service, not rebuilt here): called members only. */
package com.bytedance.msdk.api.reward;

import java.util.Map;

public class RewardItem {
    /** No network-specific data comes with the stand-in's reward. */
    public Map<String, Object> getCustomData() {
        return null;
    }
}
