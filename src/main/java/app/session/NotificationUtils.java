/*
 * Static Android helpers that turn on strict-mode detection of unbuffered I/O and build the news
 * notification channel.
 */
package app.session;

import android.app.NotificationChannel;
import android.os.StrictMode;

public abstract class NotificationUtils
{// Unbuffered I/O detection for strict mode
    /**
     * Changes the passed builder in place and returns nothing.
     */
    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder){
        builder.detectUnbufferedIo();
    }


    // News and update notification channel
    public static NotificationChannel createNewsChannel(String id, int importance) {
        // The user-visible name of the channel
        CharSequence name = "News and Announcements";
        // NotificationChannel exists from API 26, so callers must run on that level or higher.
        return new NotificationChannel(id, name, importance);
    }

}
