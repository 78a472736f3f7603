package unnamed;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;

/**
 * Switches a page's load state; a page without a LoadService (its view is gone) is left alone.
 */
public class LoadStateHelper {

    /**
     * A null service is skipped, so callers can pass one without checking it.
     */
    public static void showCallback(LoadService loadService, Class<? extends Callback> state) {
        if (loadService != null) {
            loadService.showCallback(state);
        }
    }

    public static void showSuccess(LoadService loadService) {
        if (loadService != null) {
            loadService.showSuccess();
        }
    }
}
