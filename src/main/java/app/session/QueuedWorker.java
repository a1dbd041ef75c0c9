// Base for workers that run on an executor, keeping it and their flag.
package app.session;

import java.util.concurrent.Executor;

public abstract class QueuedWorker
{
    public final Executor executor;
    public final boolean serial;

    public QueuedWorker(final Executor executor, final boolean serial) {
        this.executor = executor;
        this.serial = serial;
    }
}
