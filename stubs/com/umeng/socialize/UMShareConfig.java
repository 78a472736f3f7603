/* Stand-in for WeChat sign-in through Umeng share (a sign-in service, not rebuilt here): called members only. */
package com.umeng.socialize;

public class UMShareConfig {
    boolean authOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        authOnGetUserInfo = need;
        return this;
    }
}
