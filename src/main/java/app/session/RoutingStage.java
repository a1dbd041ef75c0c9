// Pipeline stage in front of the frame router.
package app.session;

public final class RoutingStage
{
    public final FrameRouter router;

    public RoutingStage(final FrameRouter router) {
        this.router = router;
    }
}
