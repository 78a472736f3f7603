/* Stand-in for the LoadSir library (not served here): the members the app calls. */
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class LoadSir {

    private static final LoadSir DEFAULT = new LoadSir();

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    /** Wraps the content view in a layout that can show a state instead of it. */
    public LoadService register(View content, Callback.OnReloadListener listener) {
        return new LoadService(content, listener);
    }
}
