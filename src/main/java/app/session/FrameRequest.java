// A report on its way to a handler: target, kind, attributes, timeout and interval.
package app.session;

import java.util.Map;

public final class FrameRequest
{
    public final FrameHandler target;
    public final int kind;
    public final Map attributes;
    public final long timeout;
    public final long interval;

    public FrameRequest(final FrameHandler target, final int kind, final Map attributes, final long timeout, final long interval) {
        this.target = target;
        this.kind = kind;
        this.attributes = attributes;
        this.timeout = timeout;
        this.interval = interval;
    }
}
