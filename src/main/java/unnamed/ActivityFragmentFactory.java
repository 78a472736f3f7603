package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Gives the money variant's home tab for the activity, a new fragment each call.
 */
public interface ActivityFragmentFactory {
    /**
     * Return a new instance each call, because one fragment instance can be added only once.
     */
    Fragment createFragment(Activity activity);
}
