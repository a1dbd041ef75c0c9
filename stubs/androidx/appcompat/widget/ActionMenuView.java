// Stand-in for AppCompat's ActionMenuView: its obfuscated holder O and menu callback J.
package androidx.appcompat.widget;

public class ActionMenuView
{
    public o_2 O;
    public menu.MenuCallback J;
}
