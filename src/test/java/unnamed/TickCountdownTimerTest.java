package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TickCountdownTimerTest {

    @Test
    public void ticksWholeSecondsLeftThenFinishes() {
        List<String> seen = new ArrayList<>();
        // Three seconds in one-second steps: the ticks give 3, 2 and 1 seconds left, then the
        // finish. Four seconds of looper time covers the end.
        TickCountdownTimer timer = new TickCountdownTimer(11, 3000, 1000);
        timer.setListener(new TickCountdownTimer.CountdownListener() {
            public void onTick(String d) { seen.add(d); }
            public void onFinish() { seen.add("end"); }
        });
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(List.of("3", "2", "1", "end"), seen);
    }
}
