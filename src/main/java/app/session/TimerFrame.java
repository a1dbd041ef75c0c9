// Frame of one timer run: its kind, time, first-run time, interval and the caller's extra values.
package app.session;

public final class TimerFrame extends Frame
{
    public final int kind;
    public final long time;
    public final long initialRunTime;
    public final long intervalMillis;
    public final int extra;
    public final boolean flag;

    public TimerFrame(final int kind, final long time, final long initialRunTime, final long intervalMillis, final int extra, final boolean flag) {
        this.kind = kind;
        this.time = time;
        this.initialRunTime = initialRunTime;
        this.intervalMillis = intervalMillis;
        this.extra = extra;
        this.flag = flag;
    }
}
