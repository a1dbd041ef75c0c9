// The app's SharedPreferences, opened once by the host.
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Holds the default SharedPreferences in a static field; init must run first, since putLong
 * dereferences that field and would throw NullPointerException before it. putLong writes through
 * apply.
 */
public final class Preferences
{
    private static SharedPreferences preferences;

    public static void init(final Context context) {
        Preferences.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void putLong(final String key, final long value) {
        Preferences.preferences.edit().putLong(key, value).apply();
    }
}
