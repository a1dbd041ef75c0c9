// Enum ordinal helpers.
package enumutil;

/**
 * Static helpers: ordinal returns an enum constant's ordinal, and matches compares two ints for
 * equality.
 */
public final class EnumOrdinals
{
    public static int ordinal(final Enum value) {
        return value.ordinal();
    }

    public static boolean matches(final int value, final int expected) {
        return value == expected;
    }
}
