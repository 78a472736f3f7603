package unnamed;

/**
 * What a reward video tells its caller. The engines call onAdLoaded, onAdFailed, onAdShow, onAdClick
 * and onAdClosed(rewarded, extra); the other methods are the names callers listen on, reached
 * through these defaults.
 */
public interface RewardAdCallback {

    default void onAdLoaded() {
    }

    /**
     * Either name can be overridden; overriding onAdFailed skips onLoadFailed.
     */
    default void onAdFailed() {
        onLoadFailed();
    }

    default void onLoadFailed() {
    }

    default void onAdShow() {
    }

    default void onAdClick() {
    }

    default void onRewarded() {
    }

    default void onRewardVerify(boolean rewarded, String extra) {
    }

    default void onRewardResult(boolean rewarded, String extra) {
    }

    default void onAdClose() {
    }

    default void onAdClosed() {
    }

    default void onRewardClosed(boolean rewarded, String extra) {
    }

    /**
     * The video was closed: the reward outcome first, then the close.
     */
    default void onAdClosed(boolean rewarded, String extra) {
        // Overriding this method replaces the whole chain below, so none of the finer callbacks
        // run.
        onRewardVerify(rewarded, extra);
        onRewardResult(rewarded, extra);
        if (rewarded) {
            onRewarded();
        }
        onRewardClosed(rewarded, extra);
        onAdClose();
        onAdClosed();
    }
}
