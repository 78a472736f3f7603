package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.Recorder.awaitMain;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.stub.StubAds;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad wrappers driven through StubAds, with their reports going to the test server of
 * ServerRule.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsAndSignInTest {

    @Rule
    public final ServerRule serverRule = new ServerRule();

    /**
     * JUnit makes a new instance per test, so each test gets its own activity.
     */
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
        // Five events: the load, the show, the reward, the close, then the load of the next ad.
        assertTrue(awaitMain(() -> seen.size() == 5));
        assertEquals(List.of("loaded", "show", "reward true", "close", "loaded"), seen);
    }

    @Test
    public void failedLoadReachesTheCallerAndNothingIsGranted() {
        List<String> seen = new ArrayList<>();
        // The next load fails; nothing may be rewarded after it.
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
        // Nothing is loaded yet, so there is nothing to show.
        assertFalse(manager.showAd());
        manager.load(activity, "placement", "if_g");
        // Loading shows the ad once ready; its close reports true.
        assertTrue(awaitMain(() -> !closed.isEmpty()));
        assertEquals(List.of(true), closed);
    }

    @Test
    public void aVideoClosedBeforeItsRewardIsNotRewardedAndTheNextRequestLoadsAnew() {
        List<Boolean> results = new ArrayList<>();
        RewardVideoManager manager = new RewardVideoManager();
        manager.setCloseCallback(results::add);
        manager.requestRewardAd(activity, "code", "if_h2");
        assertTrue(awaitMain(() -> manager.getRewardAd() != null && manager.getRewardAd().isReady()));
        GMRewardAd first = manager.getRewardAd();
        // The listener is driven by hand: shown and closed with no reward event between, so the
        // close must report false.
        manager.rewardListener.onRewardedAdShow();
        manager.rewardListener.onRewardedAdClosed();
        manager.requestRewardAd(activity, "code", "if_h2");
        // A request after a close brings a different ad object, not the one just closed.
        assertTrue(awaitMain(() -> manager.getRewardAd() != first && manager.getRewardAd().isReady()));

        CacheRewardVideoUtils cache = new CacheRewardVideoUtils();
        cache.setCloseCallback(results::add);
        cache.requestAd(activity, "code", "if_h2");
        assertTrue(awaitMain(() -> cache.getRewardAd() != null && cache.getRewardAd().isReady()));
        GMRewardAd cached = cache.getRewardAd();
        cache.rewardListener.onRewardedAdShow();
        cache.rewardListener.onRewardedAdClosed();
        cache.requestAd(activity, "code", "if_h2");
        assertTrue(awaitMain(() -> cache.getRewardAd() != cached && cache.getRewardAd().isReady()));

        List<Boolean> rewarded = new ArrayList<>();
        RewardVideoManager2 manager2 = new RewardVideoManager2();
        manager2.setCallback(new RewardVideoManager2.RewardAdCallback() {
            public void onAdLoaded() {
            }

            public void onAdLoadFail() {
            }

            public void onAdShow() {
            }

            public void onAdClose(boolean isReward, String preEcpm) {
                rewarded.add(isReward);
            }
        });
        manager2.requestAd(activity, "code", "if_h", 1, false, "", "");
        assertTrue(awaitMain(() -> manager2.loaded));
        GMRewardAd shown = manager2.getRewardAd();
        manager2.adListener.onRewardedAdShow();
        manager2.adListener.onRewardedAdClosed();
        manager2.requestAd(activity, "code", "if_h", 1, false, "", "");
        assertTrue(awaitMain(() -> manager2.getRewardAd() != shown && manager2.getRewardAd().isReady()));
        // One false each from RewardVideoManager and CacheRewardVideoUtils; RewardVideoManager2
        // reports its own false through onAdClose.
        assertEquals(List.of(false, false), results);
        assertEquals(List.of(false), rewarded);
    }

    @Test
    public void theCachedVideoRetriesAFailedLoadAndReportsAFailedShow() {
        List<Boolean> results = new ArrayList<>();
        CacheRewardVideoUtils cache = new CacheRewardVideoUtils();
        cache.setCloseCallback(results::add);
        StubAds.failNextLoad = true;
        cache.requestAd(activity, "code", "if_h2");
        // The failed first load is retried, and nothing is reported meanwhile.
        assertTrue(awaitMain(() -> cache.getRewardAd() != null && cache.getRewardAd().isReady()));
        assertTrue(results.isEmpty());
        // A failed show reports false and drops the ad.
        cache.rewardListener.onRewardedAdShowFail(new AdError(20002, "not shown"));
        assertEquals(List.of(false), results);
        assertNull(cache.getRewardAd());
    }

    @Test
    public void anInterstitialReloadedAtItsShowStillReportsItsOwnClose() {
        List<Boolean> closed = new ArrayList<>();
        InterstitialAdManager2 manager = new InterstitialAdManager2();
        manager.setCallback(closed::add);
        manager.loadAd(activity);
        assertTrue(awaitMain(() -> manager.getAd() != null && manager.getAd().isReady()));
        // Read before showing, since the show reloads the ad; the close report must carry this id,
        // not that of the ad loaded in its place.
        String requestId = String.valueOf(manager.params.get("requestId"));
        assertTrue(manager.showAd(false));
        assertTrue(awaitMain(() -> !closed.isEmpty() && close(serverRule.server.adReports) != null));
        JsonObject close = close(serverRule.server.adReports);
        assertEquals(requestId, close.get("requestId").getAsString());
        assertTrue(close.has("preEcpm"));
        assertTrue(close.get("impress_time").getAsLong() < 60_000);
    }

    /**
     * First report with a "close" key, or null when none has arrived yet.
     */
    private static JsonObject close(List<JsonObject> reports) {
        for (JsonObject report : reports) {
            if (report.has("close")) {
                return report;
            }
        }
        return null;
    }

    @Test
    public void aVideoAskedForTwiceWhileLoadingPlaysOnceWhenReady() {
        List<Boolean> results = new ArrayList<>();
        RewardVideoManager manager = new RewardVideoManager();
        manager.setCloseCallback(results::add);
        manager.requestRewardAd(activity, "code", "if_h2");
        // Both calls come while loading, so neither shows yet; once ready each wrapper plays a
        // single time and reports true once, however often it was asked.
        assertFalse(manager.tryShowRewardAd(activity));
        assertFalse(manager.tryShowRewardAd(activity));
        CacheRewardVideoUtils cache = new CacheRewardVideoUtils();
        cache.setCloseCallback(results::add);
        cache.requestAd(activity, "code", "if_h2");
        assertFalse(cache.showRewardAd(activity));
        assertFalse(cache.showRewardAd(activity));
        assertTrue(awaitMain(() -> results.size() == 2));
        // Past the end of any second wait, which would show again or report a failure.
        for (int second = 0; second < 4; second++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        assertEquals(List.of(true, true), results);
    }

    @Test
    public void aClickCountsOnlyForTheVideoItWasMadeOn() {
        RewardAdUtils utils = new RewardAdUtils();
        utils.loadRewardAd(activity, "code", "qt_jl", 1, false, "", "");
        assertTrue(awaitMain(() -> utils.getRewardAd() != null && utils.getRewardAd().isReady()));
        // The first video is clicked and the second not; both run on the same loaded ad.
        utils.rewardAdListener.onRewardedAdShow();
        utils.rewardAdListener.onRewardClick();
        utils.rewardAdListener.onRewardedAdClosed();
        utils.rewardAdListener.onRewardedAdShow();
        utils.rewardAdListener.onRewardedAdClosed();
        List<JsonObject> closes = new ArrayList<>();
        assertTrue(awaitMain(() -> {
            closes.clear();
            serverRule.server.adReports.stream().filter(r -> r.has("close")).forEach(closes::add);
            return closes.size() == 2;
        }));
        // Reports may arrive in any order, so they are sorted by their click field, "0" before
        // "1".
        closes.sort((a, b) -> a.get("click").getAsString().compareTo(b.get("click").getAsString()));
        assertEquals("0", closes.get(0).get("click").getAsString());
        // The unclicked close still carries its impress_time.
        assertTrue(closes.get(0).has("impress_time"));
        assertEquals("1", closes.get(1).get("click").getAsString());
    }
}
