package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garlalix.base.BaseApplication;
import com.garlalix.base.TimeChangeReceiver;
import com.garlalix.base.eventbus.HomeCountDownEvent;
import com.garlalix.base.eventbus.UpdateDrinkWaterCupEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonLayerTest {

    public static class Listener {
        public final List<Object> events = new ArrayList<>();
        public final List<Thread> threads = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onCountDown(HomeCountDownEvent event) {
            events.add(event);
            threads.add(Thread.currentThread());
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onCup(UpdateDrinkWaterCupEvent event) {
            events.add(event);
        }

        @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
        public void onText(String event) {
            events.add(event);
        }
    }

    private final Listener listener = new Listener();

    @After
    public void tearDown() {
        EventBusHelper.unregister(listener);
        EventBusHelper2.getInstance().bus.removeAllStickyEvents();
    }

    @Test
    public void settingsReadDefaultsUntilWritten() {
        SeedUtils.userId = 0; // no login in this process yet
        assertEquals(0, SpUtils.getInt("user_id"));
        assertEquals(30, SpUtils.getIntWithDefault("recall", 30));
        assertTrue(SpUtils.getBoolean("is_audit", true));
        assertFalse(SpUtils.getBoolean("is_agree"));
        assertEquals("", SpUtils.getString("info_imei"));
        assertEquals("0", SpUtils.getStringWithDefault("latitude", "0"));
        SpUtils.putInt("user_id", 7);
        SpUtils.putBoolean("is_audit", false);
        assertEquals(7, SpUtils.getInt("user_id", 1));
        assertFalse(SpUtils.getBoolean("is_audit", true));
        assertEquals(7, SeedUtils.getUserId());
    }

    @Test
    public void busDeliversOnTheMainThreadToProjectSubscribers() throws Exception {
        EventBusHelper.register(listener);
        EventBusHelper.register(listener);
        EventBusHelper.register(new Object());
        Thread poster = new Thread(() -> EventBusHelper2.getDefault().post(new HomeCountDownEvent(2)));
        poster.start();
        poster.join();
        assertTrue(listener.events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, listener.events.size());
        assertSame(Looper.getMainLooper().getThread(), listener.threads.get(0));
        EventBusHelper.unregister(listener);
        EventBusHelper.post(new HomeCountDownEvent(3));
        assertEquals(1, listener.events.size());
    }

    @Test
    public void stickyEventReachesALaterSubscriber() {
        EventBusHelper2.getInstance().postSticky("step");
        EventBusHelper2.getInstance().register(listener);
        assertEquals(List.of("step"), listener.events);
    }

    @Test
    public void finishedCountdownPostsItsTag() {
        EventBusHelper.register(listener);
        BaseApplication.getInstance().startCountDown(new TickCountdownTimer(11, 2000, 1000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(listener.events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(11, ((HomeCountDownEvent) listener.events.get(0)).getCountDownFrom());
    }

    @Test
    public void firstTickOfANewDayResetsTheWaterCups() {
        EventBusHelper.register(listener);
        Intent tick = new Intent(Intent.ACTION_TIME_TICK);
        SpUtils.putInt("water_cup", 5);
        BaseApplication.getContext().sendBroadcast(tick);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, SpUtils.getInt("water_cup"));
        SpUtils.putString(TimeChangeReceiver.KEY_WATER_CUP_DAY, String.valueOf(DateUtils.todayStartMillis() - 86400000L));
        BaseApplication.getContext().sendBroadcast(tick);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, SpUtils.getInt("water_cup"));
        assertTrue(listener.events.get(0) instanceof UpdateDrinkWaterCupEvent);
    }
}
