/* Stand-in for the WeChat SDK's API object (sign-in service, not rebuilt here): called members only. */
package unnamed;

public interface WxApi {
    boolean isInstalled();

    boolean register(String appId);
}
