// Example run under Robolectric: does the host's part, then calls a few of the library's methods and prints what they return.
package app.session;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does a host's setup under Robolectric, then prints three results: the first frame a kind 1 timer
 * run hands to a recording root, a SessionInfoEvent's JSON, and a news channel read back from the
 * NotificationManager. Preferences are opened first, as SessionCoreTest reads the first-run time
 * back from them.
 */
@RunWith(RobolectricTestRunner.class)
public class Example
{
    @Test
    public void run() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        prefs.Preferences.init(app);
        final RecordingHandler root = new RecordingHandler(null);
        // The shared runner needs its handler before scheduleRun, since the TimerFrame is expected
        // at root.seen index 0.
        SdkCore.get().runner.handler = root;
        ScheduledRunner.scheduleRun(SdkCore.get().runner, 1, 0, false);
        final TimerFrame frame = (TimerFrame) root.seen.get(0);
        System.out.println("Timer frame: kind " + frame.kind + ", first run " + frame.initialRunTime + ", interval " + frame.intervalMillis);
        // The end of 250 follows the start of 100, so the end time stays in this JSON.
        System.out.println("Session info: " + new SessionInfoEvent(1, 100, 250, 2).toJson());
        final NotificationManager manager = app.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(NotificationUtils.createNewsChannel("news", NotificationManager.IMPORTANCE_DEFAULT));
        final NotificationChannel channel = manager.getNotificationChannel("news");
        System.out.println("News channel: " + channel.getId() + ", " + channel.getName() + ", importance " + channel.getImportance());
    }
}
