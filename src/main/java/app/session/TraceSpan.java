/*
 * Mutable record of a timed span: category, label, a start taken from System.nanoTime, a tag map,
 * and an end flag with elapsed and last-event times starting at zero.
 */
package app.session;

import java.util.HashMap;

public final class TraceSpan
{
    public final String category;
    public final String label;
    public final long startNanos;
    public final HashMap tags;
    public boolean ended;
    public long elapsedNanos;
    public long lastEventNanos;
    
    public TraceSpan(final String category, final String label) {
        super();
        this.category = category;
        this.label = label;
        // nanoTime is monotonic, so only differences from this value are meaningful.
        this.startNanos = System.nanoTime();
        this.tags = new HashMap<Object, Object>();
        this.ended = false;
        this.elapsedNanos = 0L;
        this.lastEventNanos = 0L;
    }
}
