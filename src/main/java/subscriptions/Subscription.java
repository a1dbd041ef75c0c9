// The observers subscribed under one id.
package subscriptions;

import java.util.ArrayList;

public final class Subscription
{
    public final int id;
    public final ArrayList observers = new ArrayList();

    public Subscription(final int id) {
        this.id = id;
    }
}
