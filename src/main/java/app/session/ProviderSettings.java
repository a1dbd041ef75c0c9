// Settings of the frame provider behind the router.
package app.session;

public final class ProviderSettings
{
    public final Object owner;
    public Object listener;
    public Object callback;
    public boolean enabled;
    public DefaultStore storage;

    public ProviderSettings(final Object owner) {
        this.owner = owner;
    }
}
