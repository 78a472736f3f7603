package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Gives the money variant's second tab, a new fragment each call.
 */
public interface FragmentProvider {
    /**
     * Must return a new instance on each call, because a fragment cannot be added twice.
     */
    Fragment createFragment();
}
