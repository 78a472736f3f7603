package com.garlalix.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import unnamed.CompositeDisposable;
import unnamed.Disposable;
import unnamed.EventBusHelper2;
import unnamed.ServiceLocator;

/**
 * Base of the tab screens: inflates {@link #getLayoutId()} into {@link #binding} (through the
 * app's data-binding mappers), wraps it in {@link #loadService} for the loading and error states,
 * and keeps the fragment on the event bus while its view lives. After the view is created,
 * {@link #initView} runs, which by default runs {@link #initData}.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    public B binding;
    public LoadService loadService;
    /** The screen's requests still running; they end with its view. */
    public CompositeDisposable requests = new CompositeDisposable();

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fresh set for each view, because the previous set was disposed with the previous view.
        // A fragment coming back from the back stack gets a new view.
        requests = new CompositeDisposable();
        View root = inflater.inflate(getLayoutId(), container, false);
        // getLayoutId is called twice and must return the same id both times.
        binding = bind(root, getLayoutId());
        loadService = LoadSir.getDefault().register(root, this::onNetReload);
        // The fragment's view is the LoadSir layout wrapping root, so the view that onViewCreated
        // and initView receive is that wrapper, not the inflated root.
        return loadService.getLoadLayout();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so each view lifetime registers exactly
        // once.
        EventBusHelper2.getInstance().register(this);
        initView(view);
    }

    @Override
    public void onDestroyView() {
        // Unregistering and disposing come before super, so no event or late answer reaches a view
        // that is being torn down.
        EventBusHelper2.getInstance().unregister(this);
        requests.dispose();
        super.onDestroyView();
    }

    /** Ends a request of this screen when its view goes, so no late answer reaches a gone view. */
    public void endWithView(Disposable request) {
        requests.add(request);
    }

    public void initView(View view) {
        // An override that skips super also skips initData and the default reload.
        initData();
    }

    /** Loads the screen's data; by default the home screen's {@link #reloadHome()}. */
    public void initData() {
        reloadHome();
    }

    /** The home screen's (re)load; other screens load in initData. */
    public void reloadHome() {
    }

    /** A tap on the error state. */
    public void onNetReload(View view) {
        initData();
    }

    /** Gives the view the height of the status bar, which the page draws under. */
    public void setStatusBarView(View view) {
        // The system dimension gives 0 when it is not found. The view must already have layout
        // params, for example from its layout, or the next lines throw.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * The binding of the layout from the first mapper, among the app's mapper and its
     * dependencies, that knows the layout.
     */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        // Breadth-first walk over the app's mapper and its dependencies.
        Deque<DataBinderMapper> pending = new ArrayDeque<>();
        List<Class<?>> seen = new ArrayList<>();
        pending.add(ServiceLocator.get(DataBinderMapper.class));
        while (!pending.isEmpty()) {
            DataBinderMapper mapper = pending.poll();
            // Compared by class because the dependencies come back as new instances. This also
            // stops repeated or cyclic dependencies.
            if (seen.contains(mapper.getClass())) {
                continue;
            }
            seen.add(mapper.getClass());
            ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
            pending.addAll(mapper.collectDependencies());
        }
        // Reached only when no mapper knows the layout.
        throw new IllegalStateException("No binding for layout " + root.getResources().getResourceName(layoutId));
    }
}
