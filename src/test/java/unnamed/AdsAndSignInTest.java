package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Recorder.awaitMain;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.msdk.stub.StubAds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsAndSignInTest {

    @Rule
    public final ServerRule serverRule = new ServerRule();

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void rewardVideoPlaysThroughAndGrantsOnClose() {
        List<String> seen = new ArrayList<>();
        RewardAd ad = RewardAd.create();
        ad.setCallback(new RewardAdCallback() {
            @Override
            public void onAdLoaded() {
                seen.add("loaded");
            }

            @Override
            public void onAdShow() {
                seen.add("show");
            }

            @Override
            public void onRewardResult(boolean rewarded, String extra) {
                seen.add("reward " + rewarded);
            }

            @Override
            public void onAdClose() {
                seen.add("close");
            }
        });
        // Shown before it has loaded: it plays as soon as it is there; then the next one loads.
        ad.show(activity, "code", "qt_jl", true, "");
        assertTrue(awaitMain(() -> seen.size() == 5));
        assertEquals(List.of("loaded", "show", "reward true", "close", "loaded"), seen);
    }

    @Test
    public void failedLoadReachesTheCallerAndNothingIsGranted() {
        List<String> seen = new ArrayList<>();
        StubAds.failNextLoad = true;
        RewardAd ad = RewardAd.create();
        ad.setCallback(new RewardAdCallback() {
            @Override
            public void onLoadFailed() {
                seen.add("failed");
            }

            @Override
            public void onRewarded() {
                seen.add("rewarded");
            }
        });
        ad.show(activity, "code", "qt_jl", true, "");
        assertTrue(awaitMain(() -> !seen.isEmpty()));
        assertEquals(List.of("failed"), seen);
    }

    @Test
    public void interstitialShowsWhenLoadedAndReportsItsClose() {
        List<Boolean> closed = new ArrayList<>();
        InterstitialAdManager3 manager = new InterstitialAdManager3();
        manager.setCallback(closed::add);
        assertFalse(manager.showAd4());
        manager.load(activity, "placement", "if_g");
        assertTrue(awaitMain(() -> !closed.isEmpty()));
        assertEquals(List.of(true), closed);
    }
}
