// Connection to the database server; what it sends is kept in outgoing, as the server is not here.
package connection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class PersistentConnection
{
    public final LogWrapper logger = new LogWrapper();
    public final ArrayList outgoing = new ArrayList();
    public String authToken;
    public boolean connected;

    public boolean isConnected() {
        return this.connected;
    }

    public void sendAction(final String action, final boolean isSensitive, final Map data, final Object onComplete) {
        this.outgoing.add(Map.entry(action, data));
    }

    public void sendAuth(final boolean restoreState) {
        this.sendAction("auth", restoreState, Collections.singletonMap("token", this.authToken), null);
    }
}
