// Pipeline stage holding the collectors, in front of the routing stage.
package app.session;

import java.util.ArrayList;

public final class CollectorStage
{
    public final RoutingStage routing;
    public ArrayList collectors;

    public CollectorStage(final RoutingStage routing) {
        this.routing = routing;
    }
}
