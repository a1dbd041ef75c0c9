// A menu, built on the Android classes' own MenuBuilder.
package menu;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

public class MenuModel extends MenuBuilder
{
    public MenuModel(final Context context) {
        super(context);
    }
}
