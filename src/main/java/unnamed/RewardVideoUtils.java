package unnamed;

/**
 * The third preloaded reward video of the new-user chain ("if_h3"), with its own instance.
 */
public class RewardVideoUtils extends CacheRewardVideoUtils {

    /**
     * Its own static field, so this instance is separate from any CacheRewardVideoUtils instance.
     */
    private static RewardVideoUtils instance;

    public static synchronized RewardVideoUtils getInstance() {
        if (instance == null) {
            instance = new RewardVideoUtils();
        }
        return instance;
    }
}
