// Told of menu item selections and menu mode changes.
package menu;

import android.view.MenuItem;

public interface MenuCallback
{
    boolean onMenuItemSelected(final MenuModel menuModel, final MenuItem menuItem);

    void onMenuModeChange(final MenuModel menuModel);
}
