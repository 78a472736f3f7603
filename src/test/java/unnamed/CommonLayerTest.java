package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garlalix.base.BaseApplication;
import com.garlalix.base.eventbus.HomeCountDownEvent;
import com.garlalix.base.eventbus.UpdateDrinkWaterCupEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Countdown and minute-tick behaviour, seen through the events posted to EventBusHelper2 and the
 * values kept in SpUtils.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonLayerTest {

    public static class Listener {
        public final List<Object> events = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onCountDown(HomeCountDownEvent event) {
            events.add(event);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onCup(UpdateDrinkWaterCupEvent event) {
            events.add(event);
        }
    }

    private final Listener listener = new Listener();
    private final TimeZone zone = TimeZone.getDefault();

    /**
     * The listener and the default time zone outlive the test, so both are put back even when an
     * assertion failed.
     */
    @After
    public void tearDown() {
        EventBusHelper2.getInstance().unregister(listener);
        TimeZone.setDefault(zone);
    }

    @Test
    public void finishedCountdownPostsItsTag() {
        EventBusHelper2.getInstance().register(listener);
        // The timer takes 2000 ms in 1000 ms steps. After one second nothing is posted yet. After
        // three seconds in all, the finish has posted an event carrying 11.
        BaseApplication.getInstance().startCountDown(new TickCountdownTimer(11, 2000, 1000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(listener.events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(11, ((HomeCountDownEvent) listener.events.get(0)).getCountDownFrom());
    }

    @Test
    public void theMidnightTickResetsTheWaterCups() {
        EventBusHelper2.getInstance().register(listener);
        SpUtils.putInt("water_cup", 5);
        // Noon must leave the cups alone. Midnight must reset them to 0 and post an
        // UpdateDrinkWaterCupEvent.
        tickAt(12 * 3600_000L);
        assertEquals(5, SpUtils.getInt("water_cup"));
        tickAt(0);
        assertEquals(0, SpUtils.getInt("water_cup"));
        assertTrue(listener.events.get(0) instanceof UpdateDrinkWaterCupEvent);
    }

    /** The minute tick, with the phone's clock set to the given time of day. */
    private static void tickAt(long timeOfDay) {
        // The offset is the wanted time of day minus the current UTC time of day, so local time
        // reads timeOfDay. For example, at 15:00 UTC (54_000_000) asking for noon (43_200_000)
        // gives -10_800_000. The result stays within ±86_400_000, so it fits the int.
        TimeZone.setDefault(new SimpleTimeZone((int) (timeOfDay - System.currentTimeMillis() % 86_400_000L), "tick"));
        BaseApplication.getContext().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
