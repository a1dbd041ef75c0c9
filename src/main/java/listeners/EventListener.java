// A listener of the event hub.
package listeners;

public interface EventListener
{
}
