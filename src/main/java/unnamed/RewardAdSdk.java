package unnamed;

import android.app.Activity;

/**
 * The fruit dialog's reward video: load, then show on tap; the listener hears load, close and
 * failure.
 */
public class RewardAdSdk {

    public interface AdSdkListener {
        default void onAdLoaded() {
        }

        default void onAdClosed() {
        }

        default void onAdFailed() {
        }
    }

    private static RewardAdSdk instance;

    /**
     * Its own engine from create(), so its callback and waiting show stay apart from the shared
     * RewardAd.
     */
    private final RewardAd engine = RewardAd.create();
    private AdSdkListener listener;

    public static synchronized RewardAdSdk getInstance() {
        if (instance == null) {
            instance = new RewardAdSdk();
        }
        return instance;
    }

    private RewardAdSdk() {
        engine.setCallback(new RewardAdCallback() {
            @Override
            public void onAdLoaded() {
                // Events before setListener() are dropped.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed() {
                if (listener != null) {
                    listener.onAdFailed();
                }
            }

            @Override
            public void onAdClose() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }

    public void setListener(AdSdkListener listener) {
        this.listener = listener;
    }

    public void loadAd(Activity activity, String codeId, String placeId) {
        engine.load(activity, codeId, placeId, false, "");
    }

    public void showAd(Activity activity) {
        // If the video is not loaded yet, the engine shows it as soon as it loads.
        engine.show(activity);
    }
}
