// Registers the proxy APIs of a bridge.
package bridge;

public final class ProxyApiRegistrar
{
}
