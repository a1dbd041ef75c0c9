// Tests of the session core: frames, the handler chain, timer runs, tasks, process types and notifications.
package app.session;

import static org.junit.Assert.*;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.StrictMode;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.CompletionCallback;

/**
 * Exercises the session core under Robolectric through what it leaves behind: SessionInfoEvent
 * JSON, finish, forward and requests on chains of RecordingHandler, timer runs of the shared
 * SdkCore runner, the timeout and cache-flush tasks, ProcessType registration and the notification
 * helpers. The runner, FlushManager.pending and the ProcessType registries are static and outlive
 * a test, so the tests using the runner set its handler and first-run time themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionCoreTest
{
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void openPreferences() {
        // Preferences.putLong dereferences the static field set here, so preferences are opened
        // before every test.
        prefs.Preferences.init(this.app);
    }

    @Test
    public void sessionInfoJsonLeavesOutAnEndBeforeTheStart() throws Exception {
        // The end of 200 follows the start of 100 and is written; an end of 0 before the start of
        // 500 leaves the end key out.
        assertEquals("{\"fl.session.id\":7,\"fl.session.elapsed.start.time\":100,\"fl.session.elapsed.end.time\":200,\"fl.session.id.current.state\":3}",
                new SessionInfoEvent(7, 100, 200, 3).toJson().toString());
        assertEquals("{\"fl.session.id\":7,\"fl.session.elapsed.start.time\":500,\"fl.session.id.current.state\":3}",
                new SessionInfoEvent(7, 500, 0, 3).toJson().toString());
    }

    @Test
    public void finishCompletesFromTheRootDown() {
        final RecordingHandler root = new RecordingHandler(null);
        final RecordingHandler child = new RecordingHandler(root);
        final StringBuilder calls = new StringBuilder();
        // Overriding complete means the null handler is never read; the base complete would
        // dereference it.
        child.finish(new CompletionCallback(null) {
            @Override
            public void complete() {
                calls.append("child completed with the root in state ").append(root.state);
            }
        });
        // The callback runs while the root is still in state 3; the root moves to 4 only after,
        // keeping a listener whose handler is the child.
        assertEquals("child completed with the root in state 3", calls.toString());
        assertSame(child, root.listener.handler);
        assertEquals(4, root.state);
        assertEquals(3, child.state);
    }

    @Test
    public void forwardIsProcessedQueuedOrRefusedByTheParentsState() {
        final RecordingHandler root = new RecordingHandler(null);
        final RecordingHandler middle = new RecordingHandler(root);
        final RecordingHandler child = new RecordingHandler(middle);
        final Frame processed = new Frame();
        child.forward(processed);
        assertEquals(List.of(processed), middle.seen);
        assertFalse(processed.queued);

        // Once middle has finished it holds frames back: forward marks them queued and keeps them
        // in pending instead of processing them.
        middle.finish(null);
        final Frame queued = new Frame();
        child.forward(queued);
        assertTrue(queued.queued);
        assertTrue(middle.pending.contains(queued));

        final Frame refused = new Frame();
        // An enqueue result of 2 is a refusal, so the frame middle forwards to the root is neither
        // processed, kept nor marked.
        assertEquals(2, root.enqueue(refused));
        middle.forward(refused);
        assertTrue(root.seen.isEmpty() && root.pending.isEmpty() && !refused.queued);

        // Child and middle defer to the base handleRequest because they have parents; the request
        // is expected to reach the parentless root, which records it and answers 1.
        final FrameRequest request = new FrameRequest(child, 5, Map.of(), 0, 0);
        assertEquals(1, child.handleRequest(request));
        assertEquals(List.of(request), root.seen);
    }

    @Test
    public void timerRunsRecordTheFirstRunOnceAndReachTheHandler() {
        final ScheduledRunner runner = SdkCore.get().runner;
        // The singleton runner is shared with other tests, so its first-run time is reset to the
        // Long.MIN_VALUE that SdkCore starts it with.
        runner.initialRunTime = Long.MIN_VALUE;
        runner.intervalMillis = 5000;
        final RecordingHandler root = new RecordingHandler(null);
        runner.handler = root;
        // The kind 2 run records its own time as the first run; the kind 1 run afterwards reuses
        // that stored time, not its own.
        ScheduledRunner.scheduleRun(runner, 2, 1, true);
        ScheduledRunner.scheduleRun(runner, 1, 1, true);
        final TimerFrame first = (TimerFrame) root.seen.get(0);
        final TimerFrame second = (TimerFrame) root.seen.get(1);
        final long stored = PreferenceManager.getDefaultSharedPreferences(this.app).getLong("initial_run_time", 0);
        assertEquals(first.time, stored);
        assertEquals(stored, first.initialRunTime);
        assertEquals(stored, second.initialRunTime);
        // Kind 2 carries the runner's 5000 ms interval, while kind 1 reports 60000 regardless.
        assertEquals(5000, first.intervalMillis);
        assertEquals(60000, second.intervalMillis);
    }

    @Test
    public void sessionTimeoutSetsTheNextKindTwoInterval() {
        // The task runs before this test's handler is set; its 1234 becomes the interval of the
        // next kind 2 run.
        new SessionTimeoutTask(1234).execute();
        final RecordingHandler root = new RecordingHandler(null);
        SdkCore.get().runner.handler = root;
        ScheduledRunner.scheduleRun(SdkCore.get().runner, 2, 0, false);
        assertEquals(1234, ((TimerFrame) root.seen.get(0)).intervalMillis);
    }

    @Test
    public void cacheFlushDeliversQueuedReportsOnlyWhenAttributesWereGiven() {
        final RecordingHandler root = new RecordingHandler(null);
        final shared.TaskSettings settings = new shared.TaskSettings(new RecordingHandler(root));
        final HashMap attributes = new HashMap(Map.of("name", "value"));
        new CacheFlushTask(settings, attributes, 10, 20).execute();
        final FrameRequest request = (FrameRequest) root.seen.get(0);
        assertEquals(List.of(5, attributes, 10L, 20L), List.of(request.kind, request.attributes, request.timeout, request.interval));

        // Empty attributes leave the report in the static FlushManager.pending, which is assumed
        // empty at the start; the next task with attributes flushes both in queue order, intervals
        // 40 then 60.
        new CacheFlushTask(settings, new HashMap(), 30, 40).execute();
        assertEquals(1, root.seen.size());
        assertEquals(1, FlushManager.pending.size());
        new CacheFlushTask(settings, attributes, 50, 60).execute();
        assertEquals(40L, ((FrameRequest) root.seen.get(1)).interval);
        assertEquals(60L, ((FrameRequest) root.seen.get(2)).interval);
        assertTrue(FlushManager.pending.isEmpty());
    }

    @Test
    public void processTypesAreRegisteredOnce() {
        assertSame(ProcessType.appType, ProcessType.getOrCreate("APP"));
        // A new name is made once and entered in both registry and fallbackRegistry; later calls
        // return that same object.
        final ProcessType made = ProcessType.getOrCreate("WORKER");
        assertSame(made, ProcessType.registry.get("WORKER"));
        assertSame(made, ProcessType.fallbackRegistry.get("WORKER"));
        assertSame(made, ProcessType.getOrCreate("WORKER"));
    }

    @Test
    public void unbufferedIoDetectionChangesThePolicy() {
        final StrictMode.ThreadPolicy.Builder builder = new StrictMode.ThreadPolicy.Builder();
        NotificationUtils.enableUnbufferedIoDetection(builder);
        // Differing toString output of the built policies is the visible sign that the helper
        // changed the builder.
        assertNotEquals(new StrictMode.ThreadPolicy.Builder().build().toString(), builder.build().toString());
    }

    @Test
    public void newsChannelIsRegisteredWithTheNotificationManager() {
        final NotificationChannel channel = NotificationUtils.createNewsChannel("news", NotificationManager.IMPORTANCE_LOW);
        assertEquals("News and Announcements", channel.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
        final NotificationManager manager = this.app.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);
        assertEquals(channel, manager.getNotificationChannel("news"));
    }
}
