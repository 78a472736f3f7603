/*
 * Returns a new BlindBoxFragment on every createFragment call, through FragmentProvider.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.garlalix.blindbox.BlindBoxFragment;

public class BlindBoxFragmentFactory implements FragmentProvider {
    @Override
    public Fragment createFragment() {
        return new BlindBoxFragment();
    }
}
