// Base of the frames that travel through the handler chain; queued once a handler holds it back.
package app.session;

public class Frame
{
    public boolean queued;

    public void markQueued() {
        this.queued = true;
    }
}
