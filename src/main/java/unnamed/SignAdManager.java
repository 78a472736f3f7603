package unnamed;

import com.garlalix.base.BaseApplication;

/**
 * The sign-in dialog's video: loaded when the dialog opens, shown when the user signs.
 */
public class SignAdManager {

    public interface SignAdCallback {
        void onResult(boolean isComplete);
    }

    private static SignAdManager instance;

    private final RewardAd engine = RewardAd.create();

    public static synchronized SignAdManager getInstance() {
        if (instance == null) {
            instance = new SignAdManager();
        }
        return instance;
    }

    public void load(final SignAdCallback callback) {
        // Each load replaces the callback, so only the latest caller hears the result. A close
        // without the reward reports false, the same as a failure.
        engine.setCallback(new RewardAdCallback() {
            @Override
            public void onAdFailed() {
                callback.onResult(false);
            }

            @Override
            public void onAdClosed(boolean rewarded, String extra) {
                callback.onResult(rewarded);
            }
        });
        engine.load(BaseApplication.getInstance().getTopActivity(), "YOUR_SIGN_VIDEO_CODE_ID", "if_sign", false, "");
    }

    public void showAd() {
        // Shows on whichever activity is on top now, which may not be the one that loaded it.
        engine.show(BaseApplication.getInstance().getTopActivity());
    }
}
