/* Stand-in for the LoadSir library (not served here): the members the app calls. */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * One state of a page (loading, error ...): its layout, and whether a tap on it is handled here
 * or asks the page to reload.
 */
public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The state's layout resource. */
    protected abstract int onCreateView();

    /** True when the tap is handled here; false asks the page to reload. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public int layoutId() {
        return onCreateView();
    }

    public boolean handleTap(Context context, View view) {
        return onReloadEvent(context, view);
    }
}
