/*
 * Background task that reports its attributes to the settings target with the stored timeout and
 * interval, then asks FlushManager to flush, skipping the flush when there were no attributes.
 */
package app.session;

import java.util.HashMap;
import java.util.Map;

public final class CacheFlushTask extends BackgroundTask
{
    public final shared.TaskSettings settings;
    public final Map attributes;
    public final long timeout;
    public final long interval;
    
    public CacheFlushTask(final shared.TaskSettings settings, final HashMap attributes, final long timeout, final long interval) {
        this.settings = settings;
        this.attributes = attributes;
        this.timeout = timeout;
        this.interval = interval;
    }
    
    @Override
    public final void execute() {
        EventReporter.report(this.settings.target, 5, this.attributes, false, false, null, this.timeout, this.interval);
        // The report above runs even for an empty map, but an empty map returns here, so flush is
        // reached only when attributes were sent.
        if (this.attributes.isEmpty()) {
            synchronized (FlushManager.class) {
                return;
            }
        }
        FlushManager.flush();
    }
}
