// A proxy's configuration: its scheme.
package proxy;

public final class ProxyConfig
{
    public final Scheme scheme;

    public ProxyConfig(final Scheme scheme) {
        this.scheme = scheme;
    }

    public enum Scheme
    {
        HTTPS, HTTP
    }
}
