// An observer in an event hub subscription.
package observers;

public interface Observer
{
}
