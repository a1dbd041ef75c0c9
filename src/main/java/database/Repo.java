// A database repository over one persistent connection.
package database;

import connection.LogWrapper;
import connection.PersistentConnection;

/**
 * Keeps a PersistentConnection and reuses that connection's LogWrapper as its own logger, so both
 * log through one object.
 */
public final class Repo
{
    public final LogWrapper logger;
    public final PersistentConnection connection;

    public Repo(final PersistentConnection connection) {
        this.connection = connection;
        this.logger = connection.logger;
    }
}
