// The provider's default storage.
package app.session;

public final class DefaultStore
{
}
