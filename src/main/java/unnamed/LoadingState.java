package unnamed;

import android.content.Context;
import android.view.View;

import com.garlalix.base.R;
import com.kingja.loadsir.callback.Callback;

/**
 * The page is loading; tapping it does nothing.
 */
public class LoadingState extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading_state;
    }

    /**
     * Returning true consumes the tap, so no reload is triggered.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
