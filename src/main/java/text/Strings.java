// String helpers.
package text;

/**
 * join concatenates three strings in order; nameOf returns an enum constant's declared name.
 */
public final class Strings
{
    public static String join(final String first, final String second, final String third) {
        return first + second + third;
    }

    public static String nameOf(final Enum value) {
        return value.name();
    }
}
