package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.garlalix.home.HomeFragment;

/**
 * Returns a new HomeFragment on every call; no instance is reused.
 */
public class HomeFragmentFactory implements ActivityFragmentFactory {
    @Override
    public Fragment createFragment(Activity activity) {
        return new HomeFragment();
    }
}
