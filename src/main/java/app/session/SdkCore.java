// The shared core: one instance holding the timer runner, whose first run is not yet recorded.
package app.session;

public final class SdkCore
{
    private static SdkCore instance;
    public final ScheduledRunner runner;

    private SdkCore() {
        this.runner = new ScheduledRunner();
        this.runner.initialRunTime = Long.MIN_VALUE;
    }

    public static synchronized SdkCore get() {
        if (instance == null) {
            instance = new SdkCore();
        }
        return instance;
    }
}
