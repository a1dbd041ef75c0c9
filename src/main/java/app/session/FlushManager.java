// Holds queued reports and hands them, in order, to their targets on flush.
package app.session;

import java.util.ArrayList;

public final class FlushManager
{
    static final ArrayList pending = new ArrayList();

    public static synchronized void flush() {
        for (final Object request : FlushManager.pending) {
            ((FrameRequest) request).target.handleRequest((FrameRequest) request);
        }
        FlushManager.pending.clear();
    }
}
