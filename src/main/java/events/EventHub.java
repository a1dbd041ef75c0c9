// The event hub: the listeners added to it and its subscriptions by id.
package events;

import java.util.ArrayList;
import java.util.HashMap;

import listeners.EventListener;
import observers.Observer;
import registry.ListenerRegistry;
import subscriptions.Subscription;

/**
 * Implements ListenerRegistry directly over two public collections: a list of EventListener
 * objects and a map from int id to Subscription. addEventListener makes a Subscription for an
 * unknown id on demand through computeIfAbsent and then appends the observer. For an unknown id,
 * removeEventListener does nothing and getSubscriptionById returns null. Removing an observer
 * leaves its Subscription in the map, even when empty, until removeSubscriptionById drops it. A
 * listener added twice is kept twice, and remove drops one entry at a time; registry returns the
 * hub itself.
 */
public final class EventHub implements ListenerRegistry
{
    public final ArrayList<EventListener> listeners = new ArrayList<>();
    public final HashMap<Integer, Subscription> subscriptions = new HashMap<>();

    public EventHub registry() {
        return this;
    }

    @Override
    public void add(final EventListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void remove(final EventListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void addEventListener(final int id, final Observer observer) {
        this.subscriptions.computeIfAbsent(id, Subscription::new).observers.add(observer);
    }

    @Override
    public void removeEventListener(final int id, final Observer observer) {
        final Subscription subscription = this.subscriptions.get(id);
        if (subscription != null) {
            subscription.observers.remove(observer);
        }
    }

    @Override
    public Subscription getSubscriptionById(final int id) {
        return this.subscriptions.get(id);
    }

    @Override
    public void removeSubscriptionById(final int id) {
        this.subscriptions.remove(id);
    }
}
