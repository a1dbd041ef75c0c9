// Stand-in for an AppCompat interface known here only by its obfuscated name.
package androidx.appcompat.widget;

public interface r1_2
{
}
