package unnamed;

/**
 * The same double-tap guard as ClickUtils, under the name some screens use.
 */
public class FastClickUtil {

    public static boolean isFastClick() {
        return ClickUtils.isFastClick();
    }
}
