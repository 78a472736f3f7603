package com.garlalix.step.lib;

import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's steps from the step-counter sensor, which counts from the last boot. The steps of
 * today's earlier boots are kept in {@link TodayStepData#step}; the current boot adds its counter
 * reading less the baseline it started from. A new day starts from zero at the last reading; a
 * reboot keeps today's steps and counts on from the counter's restart at zero.
 */
public class TodayStepCounter {

    private final SharedPreferences prefs;
    /** Today's steps before the current baseline. */
    private final TodayStepData data = new TodayStepData();
    /** Counter reading that today's current segment started from; -1 until the first reading. */
    private long baseline;
    private long lastReading;

    public TodayStepCounter(SharedPreferences prefs) {
        this.prefs = prefs;
        // Missing keys give a null day, 0 steps and a baseline of -1, so the first reading starts
        // a new segment.
        data.setToday(prefs.getString("today", null));
        data.setDate(prefs.getLong("date", 0));
        data.setStep(prefs.getLong("step", 0));
        baseline = prefs.getLong("baseline", -1);
        lastReading = prefs.getLong("last", 0);
    }

    public static String day(long millis) {
        // Uses the default time zone, so "today" follows the device clock. The US locale keeps the
        // digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    /** A reading of the cumulative step counter. */
    public synchronized void onCounter(long reading, long now) {
        rollDay(now);
        if (baseline < 0) {
            // The first reading only sets the baseline; steps from before it are not counted.
            baseline = reading;
        } else if (reading < lastReading) {
            // The counter went back: the device restarted without our boot notice.
            data.setStep(data.getStep() + lastReading - baseline);
            // The counter is counting from zero again, so each new reading now counts in full.
            baseline = 0;
        }
        lastReading = reading;
        data.setDate(now);
        save();
    }

    /** One step from the step-detector sensor, where there is no counter. */
    public synchronized void onStep(long now) {
        rollDay(now);
        data.setStep(data.getStep() + 1);
        data.setDate(now);
        save();
    }

    /** The device has restarted: its counter counts again from zero. */
    public synchronized void onBoot(long now) {
        rollDay(now);
        if (baseline >= 0) {
            // Banks the finished boot's steps before the counter restarts at zero.
            data.setStep(data.getStep() + lastReading - baseline);
        }
        baseline = 0;
        lastReading = 0;
        save();
    }

    public synchronized int todaySteps(long now) {
        // A day with nothing recorded yet reads as 0, even before a sensor event rolls the day
        // over.
        if (!day(now).equals(data.getToday())) {
            return 0;
        }
        long current = baseline < 0 ? 0 : lastReading - baseline;
        // For example, 3000 banked steps plus a reading of 12500 over a baseline of 12000 gives
        // 3500.
        return (int) (data.getStep() + current);
    }

    private void rollDay(long now) {
        String today = day(now);
        if (!today.equals(data.getToday())) {
            data.setToday(today);
            // The previous day's banked steps are dropped, and the current segment restarts from
            // the last reading.
            data.setStep(0);
            // Steps after the last reading belong to the new day.
            if (baseline >= 0) {
                baseline = lastReading;
            }
        }
    }

    private void save() {
        // All five values go out together in one asynchronous apply, so a restart reloads a
        // matching set.
        prefs.edit()
                .putString("today", data.getToday())
                .putLong("date", data.getDate())
                .putLong("step", data.getStep())
                .putLong("baseline", baseline)
                .putLong("last", lastReading)
                .apply();
    }
}
