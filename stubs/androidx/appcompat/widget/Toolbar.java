// Stand-in for AppCompat's Toolbar: its obfuscated menu handler U and click relay W, and its overflow state.
package androidx.appcompat.widget;

public class Toolbar
{
    public MenuHandler U;
    public s3_2 W;
    public boolean overflowShowing;

    public boolean isOverflowShowing() {
        return this.overflowShowing;
    }

    public interface MenuHandler
    {
        boolean a();
    }
}
