/* Stand-in for WeChat sign-in through Umeng share (a sign-in service, not rebuilt here): called members only. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
