// Decor around a toolbar.
package support;

import androidx.appcompat.widget.Toolbar;

/**
 * Holds one androidx Toolbar, fixed at construction, for ToolbarActionHost to reach.
 */
public final class DecorToolbar
{
    public final Toolbar toolbar;

    public DecorToolbar(final Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
