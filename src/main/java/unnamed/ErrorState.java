package unnamed;

import com.garlalix.base.R;
import com.kingja.loadsir.callback.Callback;

/**
 * The page failed to load; tapping it loads it again.
 */
public class ErrorState extends Callback {

    /**
     * onReloadEvent is not overridden, so a tap reaches the page's reload listener.
     */
    @Override
    protected int onCreateView() {
        return R.layout.layout_error_state;
    }
}
