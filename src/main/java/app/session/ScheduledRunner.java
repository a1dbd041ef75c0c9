/*
 * Frame producer that emits timer frames carrying the current time, the first-run time, an
 * interval, and the caller's extra values.
 */
package app.session;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class ScheduledRunner extends FrameProducer
{
    public long intervalMillis;
    public AtomicLong counter;
    public ArrayList pending;
    public AtomicBoolean running;
    public AtomicLong lastRunTime;
    public long initialRunTime;
    
    public static void scheduleRun(final ScheduledRunner scheduledRunner, final int kind, final int extra, final boolean flag) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Long.MIN_VALUE means the first run was not recorded. The first call stores the current
        // time both in the field and in preferences under initial_run_time, and later calls reuse
        // it.
        if (scheduledRunner.initialRunTime == Long.MIN_VALUE) {
            prefs.Preferences.putLong("initial_run_time", scheduledRunner.initialRunTime = currentTimeMillis);
        }
        long intervalMillis;
        // Only when kind matches 2 is the configured intervalMillis used; every other kind gets a
        // fixed 60000 ms, one minute.
        if (enumutil.EnumOrdinals.matches(kind, 2)) {
            intervalMillis = scheduledRunner.intervalMillis;
        }
        else {
            intervalMillis = 60000L;
        }
        scheduledRunner.emit(new TimerFrame(kind, currentTimeMillis, scheduledRunner.initialRunTime, intervalMillis, extra, flag));
    }
}
