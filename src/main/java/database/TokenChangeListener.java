// Told when the database auth token changes.
package database;

public interface TokenChangeListener
{
    void onAuthTokenChanged(final String token);
}
