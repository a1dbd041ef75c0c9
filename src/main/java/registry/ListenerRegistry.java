// Keeps event listeners, and observers grouped in subscriptions by id.
package registry;

import listeners.EventListener;
import observers.Observer;
import subscriptions.Subscription;

public interface ListenerRegistry
{
    void add(final EventListener listener);

    void remove(final EventListener listener);

    void addEventListener(final int id, final Observer observer);

    void removeEventListener(final int id, final Observer observer);

    Subscription getSubscriptionById(final int id);

    void removeSubscriptionById(final int id);
}
