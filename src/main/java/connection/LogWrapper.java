// Writes the connection's debug log through android.util.Log.
package connection;

import android.util.Log;

public final class LogWrapper
{
    public void debug(final Throwable error, final String message, final Object... args) {
        Log.d("Connection", String.format(message, args), error);
    }
}
