/*
 * Background task that, when run, sets the shared SdkCore runner's intervalMillis to the timestamp
 * it was given.
 */
package app.session;

public final class SessionTimeoutTask extends BackgroundTask
{
    public final long timestamp;
    
    public SessionTimeoutTask(final long timestamp) {
        this.timestamp = timestamp;
    }
    
    @Override
    public final void execute() {
        SdkCore.get().runner.intervalMillis = this.timestamp;
    }
}
