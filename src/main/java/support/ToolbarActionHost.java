// A toolbar used as the action bar, with the window callback it reports to.
package support;

import android.view.Window;

public final class ToolbarActionHost
{
    public final DecorToolbar decorToolbar;
    public final Window.Callback windowCallback;

    public ToolbarActionHost(final DecorToolbar decorToolbar, final Window.Callback windowCallback) {
        this.decorToolbar = decorToolbar;
        this.windowCallback = windowCallback;
    }
}
