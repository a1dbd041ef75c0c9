// Parameter checks.
package guards;

/**
 * Throws a NullPointerException carrying the parameter name when the value is null, otherwise
 * returns.
 */
public final class Params
{
    public static void requireNonNull(final Object value, final String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}
