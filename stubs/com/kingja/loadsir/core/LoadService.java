/* Stand-in for the LoadSir library (not served here): the members the app calls. */
package com.kingja.loadsir.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows either the content ("success") or one state's view on top of it. A state's view is built
 * once per page from its layout; a tap on it that the state does not handle reloads the page.
 */
public class LoadService {

    private final FrameLayout loadLayout;
    private final View content;
    private final Callback.OnReloadListener listener;
    private final Map<Class<? extends Callback>, View> stateViews = new HashMap<>();

    LoadService(View content, Callback.OnReloadListener listener) {
        this.content = content;
        this.listener = listener;
        loadLayout = new FrameLayout(content.getContext());
        ViewGroup.LayoutParams params = content.getLayoutParams();
        loadLayout.setLayoutParams(params != null ? params
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadLayout.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    public void showSuccess() {
        content.setVisibility(View.VISIBLE);
        for (View view : stateViews.values()) {
            view.setVisibility(View.GONE);
        }
    }

    public void showCallback(Class<? extends Callback> type) {
        View stateView = stateViews.get(type);
        // Any callback class is built on first use here; LoadSir throws for one not added to its
        // builder.
        if (stateView == null) {
            final Callback callback;
            try {
                callback = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot create " + type.getName(), e);
            }
            stateView = LayoutInflater.from(loadLayout.getContext()).inflate(callback.layoutId(), loadLayout, false);
            stateView.setClickable(true);
            stateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!callback.handleTap(v.getContext(), v) && listener != null) {
                        listener.onReload(v);
                    }
                }
            });
            loadLayout.addView(stateView);
            stateViews.put(type, stateView);
        }
        content.setVisibility(View.INVISIBLE);
        for (Map.Entry<Class<? extends Callback>, View> entry : stateViews.entrySet()) {
            entry.getValue().setVisibility(entry.getKey() == type ? View.VISIBLE : View.GONE);
        }
    }
}
