// A unit of background work.
package app.session;

public abstract class BackgroundTask
{
    public abstract void execute();
}
