// Queues reports in FlushManager until the next flush.
package app.session;

import java.util.Map;

/**
 * Queues a FrameRequest of target, kind, attributes, timeout and interval on FlushManager.pending
 * under the class lock that flush also holds; delivery waits for flush.
 */
public final class EventReporter
{
    public static void report(final FrameHandler target, final int kind, final Map attributes, final boolean b1, final boolean b2, final Object extra, final long timeout, final long interval) {
        synchronized (FlushManager.class) {
            FlushManager.pending.add(new FrameRequest(target, kind, attributes, timeout, interval));
        }
    }
}
