// Relays a toolbar's menu clicks to its action host.
package shared;

public final class MenuClickRelay implements androidx.appcompat.widget.s3_2
{
    public final Object actionHost;

    public MenuClickRelay(final Object actionHost) {
        this.actionHost = actionHost;
    }
}
