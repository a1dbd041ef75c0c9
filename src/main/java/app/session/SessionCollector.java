// Collects the session frames; its state is seeded by the pipeline that owns it.
package app.session;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionCollector
{
    public boolean active;
    public Object currentSession;
    public Object lastSession;
    public long startTime;
    public long endTime;
    public long pauseTime;
    public int state;
    public int previousState;
    public support.ObjectRef owner;
    public HashMap frames;
    public AtomicBoolean started;
}
