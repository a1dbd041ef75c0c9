// Gives a transport's default port.
package transport;

public interface PortProvider
{
    int getDefaultPort();
}
